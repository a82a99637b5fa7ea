/*
 * Implements ForumRepository on top of ForumApi. Failures pass through unchanged, and successful
 * API responses are converted into domain entities. Thread conversion maps the opening post and
 * every reply with the same toPost. toPost turns the date string into epoch milliseconds and each
 * mentioned API user into a Mention.
 */
package com.m360.mobile.forum.data

import com.m360.mobile.forum.core.ForumRepository
import com.m360.mobile.forum.core.entity.ForumAuthor
import com.m360.mobile.forum.core.entity.ForumPost
import com.m360.mobile.forum.core.entity.ForumThread
import com.m360.mobile.forum.core.entity.Mention
import com.m360.mobile.forum.data.api.ApiAutomatedTranslationSetting
import com.m360.mobile.forum.data.api.ApiForumPost
import com.m360.mobile.forum.data.api.ApiForumThread
import com.m360.mobile.forum.data.api.ForumApi
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.Timestamp
import java.time.Instant

class ApiForumRepository(private val forumApi: ForumApi) : ForumRepository {
    override suspend fun getThread(threadId: Id<ForumThread>): Either<ForumThread, Throwable> =
        when (val either = forumApi.getThread(threadId.raw)) {
            is Either.First -> Either.first(either.value.toThread())
            is Either.Second -> Either.second(either.value)
        }

    override suspend fun getAutomatedTranslationEnabled(): Either<Boolean, Throwable> =
        when (val either = forumApi.getAutomatedTranslationSetting()) {
            is Either.First -> Either.first(either.value.enabled)
            is Either.Second -> Either.second(either.value)
        }

    /**
     * The result is the enabled flag from the server's response, not the value that was requested.
     */
    override suspend fun setAutomatedTranslationEnabled(isEnabled: Boolean): Either<Boolean, Throwable> =
        when (val either = forumApi.putAutomatedTranslationSetting(ApiAutomatedTranslationSetting(isEnabled))) {
            is Either.First -> Either.first(either.value.enabled)
            is Either.Second -> Either.second(either.value)
        }

    private fun ApiForumThread.toThread(): ForumThread = ForumThread(post.toPost(), replies.map { it.toPost() })

    /**
     * Instant.parse accepts only an ISO-8601 instant. Any other date string throws
     * DateTimeParseException from this mapping.
     */
    private fun ApiForumPost.toPost(): ForumPost =
        ForumPost(
            ForumAuthor(author.name, author.picture),
            Timestamp(Instant.parse(date).toEpochMilli()),
            contentHtml,
            mentions.map { Mention(it.id, it.name) },
        )
}
