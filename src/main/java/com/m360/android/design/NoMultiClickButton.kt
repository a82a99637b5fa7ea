/*
 * Button view built from the usual context and attribute set, adding no behaviour of its own to
 * AppCompatButton.
 */
package com.m360.android.design

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class NoMultiClickButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
