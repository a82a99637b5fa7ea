/*
 * TextView subclass with no behaviour of its own.
 */
package com.m360.android.forum.ui.forum.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class LikeView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
