package com.m360.android.design.list

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * What a list or screen shows in place of its content: an empty state or an error, as text.
 */
class PlaceholderView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
