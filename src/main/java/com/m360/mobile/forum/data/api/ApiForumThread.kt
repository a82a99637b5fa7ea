/*
 * JSON shapes for forum responses. Missing replies or mentions decode to empty lists, and a
 * missing picture decodes to null. A user's id is read from the _id key, including for mentions.
 */
package com.m360.mobile.forum.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiForumThread(val post: ApiForumPost, val replies: List<ApiForumPost> = emptyList())

@Serializable
data class ApiForumPost(
    val author: ApiForumUser,
    val date: String,
    val contentHtml: String,
    val mentions: List<ApiForumUser> = emptyList(),
)

@Serializable
data class ApiForumUser(@SerialName("_id") val id: String, val name: String, val picture: String? = null)

@Serializable
data class ApiAutomatedTranslationSetting(val enabled: Boolean)
