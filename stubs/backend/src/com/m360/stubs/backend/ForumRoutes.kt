/*
 * Stub backend: forum threads, their authors and mentions read from the users, and the signed-in
 * user's automated-translation setting.
 */
package com.m360.stubs.backend

import java.util.WeakHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

private val MENTIONED_USER_ID = Regex("""<span[^>]*\bdata-user-id="([\w-]+)"""")

private val savedTranslationSettings = WeakHashMap<StubBackend, MutableMap<String, Boolean>>()

val forumRoutes = routes {
    get("api/forum/threads/([\\w-]+)") {
        val thread = backend.item("forumThreads", param(1))
        mapOf("post" to forumPost(thread["post"]!!.jsonObject), "replies" to thread.objects("replies").map { forumPost(it) })
    }
    get("api/forum/settings/automatedTranslation") {
        val userId = (user ?: throw HttpError(401, "Not signed in")).string("_id")!!
        val saved = synchronized(savedTranslationSettings) { savedTranslationSettings[backend]?.get(userId) }
        val setting = backend.items("forumSettings").firstOrNull { it.string("_id") == userId }
        mapOf("enabled" to (saved ?: setting?.bool("automatedTranslation") ?: false))
    }
    put("api/forum/settings/automatedTranslation") {
        val userId = (user ?: throw HttpError(401, "Not signed in")).string("_id")!!
        val enabled = body!!.jsonObject["enabled"]!!.jsonPrimitive.boolean
        synchronized(savedTranslationSettings) { savedTranslationSettings.getOrPut(backend) { mutableMapOf() }[userId] = enabled }
        mapOf("enabled" to enabled)
    }
}

private fun Call.forumPost(post: JsonObject) = mapOf(
    "author" to forumUser(post.string("authorId")!!),
    "date" to post.string("date"),
    "contentHtml" to post.string("contentHtml"),
    "mentions" to MENTIONED_USER_ID.findAll(post.string("contentHtml")!!).map { forumUser(it.groupValues[1]) }.toList(),
)

private fun Call.forumUser(id: String) = backend.item("users", id).let {
    mapOf("_id" to it.string("_id"), "name" to it.string("name"), "picture" to it.string("picture"))
}
