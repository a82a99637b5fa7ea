/*
 * Screen states for a forum thread (loading, content or an error message), plus the display fields
 * of each post.
 */
package com.m360.mobile.forum.ui.forum.model

sealed class ForumThreadUiModel {
    data object Loading : ForumThreadUiModel()
    data class Content(val post: ForumPostUiModel, val replies: List<ForumPostUiModel>) : ForumThreadUiModel()
    data class Error(val message: String) : ForumThreadUiModel()
}

data class ForumPostUiModel(
    val authorName: String,
    val authorImageUrl: String?,
    val date: String,
    val content: PostContentUiModel,
    val isAutomatedTranslationMenuVisible: Boolean,
)
