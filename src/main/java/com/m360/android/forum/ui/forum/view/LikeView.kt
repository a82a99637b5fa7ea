package com.m360.android.forum.ui.forum.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * The like control of a post or a reply.
 */
class LikeView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
