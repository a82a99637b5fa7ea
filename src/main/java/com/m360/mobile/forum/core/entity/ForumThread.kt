/*
 * Domain model of a forum thread: the opening post, its list of replies, and each post's author,
 * timestamp, HTML body and mentioned users.
 */
package com.m360.mobile.forum.core.entity

import com.m360.mobile.util.Timestamp

data class ForumThread(val post: ForumPost, val replies: List<ForumPost>)

data class ForumPost(
    val author: ForumAuthor,
    val date: Timestamp,
    val contentHtml: String,
    val mentions: List<Mention>,
)

data class ForumAuthor(val name: String, val pictureUrl: String?)

data class Mention(val userId: String, val name: String)
