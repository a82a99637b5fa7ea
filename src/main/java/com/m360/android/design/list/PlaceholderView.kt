/*
 * Text view for list placeholders, adding nothing of its own to AppCompatTextView.
 */
package com.m360.android.design.list

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class PlaceholderView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
