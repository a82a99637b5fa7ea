package com.m360.android.design

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The button of an action that is sent once, such as an answer.
 */
class NoMultiClickButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
