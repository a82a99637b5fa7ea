/*
 * Post HTML together with the users mentioned in it.
 */
package com.m360.mobile.forum.ui.forum.model

data class PostContentUiModel(val contentHtml: String, val mentions: List<MentionUiModel>)

data class MentionUiModel(val userId: String, val name: String)
