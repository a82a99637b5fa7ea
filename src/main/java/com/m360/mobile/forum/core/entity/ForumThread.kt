package com.m360.mobile.forum.core.entity

import com.m360.mobile.util.Timestamp

/**
 * A forum thread: the post that opened it and the replies, oldest first.
 */
data class ForumThread(val post: ForumPost, val replies: List<ForumPost>)

/**
 * A post or a reply. Its HTML marks each mention; mentions lists them in the order they appear.
 */
data class ForumPost(
    val author: ForumAuthor,
    val date: Timestamp,
    val contentHtml: String,
    val mentions: List<Mention>,
)

data class ForumAuthor(val name: String, val pictureUrl: String?)

data class Mention(val userId: String, val name: String)
