package com.m360.mobile.forum.ui.forum.model

/**
 * A post's message as HTML, with its mentions in the order they appear in it.
 */
data class PostContentUiModel(val contentHtml: String, val mentions: List<MentionUiModel>)

data class MentionUiModel(val userId: String, val name: String)
