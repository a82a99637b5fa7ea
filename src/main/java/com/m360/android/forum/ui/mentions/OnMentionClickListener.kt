/*
 * Callback that receives the model of a tapped mention span. As a fun interface it can be
 * implemented with a lambda.
 */
package com.m360.android.forum.ui.mentions

import com.m360.mobile.forum.ui.forum.model.MentionUiModel

fun interface OnMentionClickListener {
    fun onMentionClick(mention: MentionUiModel)
}
