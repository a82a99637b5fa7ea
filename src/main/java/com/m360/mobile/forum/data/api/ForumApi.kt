/*
 * Calls the forum endpoints through ApiClient. Two GETs are decoded into the API models, and a PUT
 * sends the translation setting and returns the setting decoded from the response.
 */
package com.m360.mobile.forum.data.api

import com.m360.mobile.util.Either
import com.m360.mobile.util.network.ApiClient
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class ForumApi(private val client: ApiClient) {
    suspend fun getThread(threadId: String): Either<ApiForumThread, Throwable> = client.get("forum/threads/$threadId")

    suspend fun getAutomatedTranslationSetting(): Either<ApiAutomatedTranslationSetting, Throwable> =
        client.get(AUTOMATED_TRANSLATION_PATH)

    // ApiClient has no put: the request is built here and answered through its call
    suspend fun putAutomatedTranslationSetting(
        setting: ApiAutomatedTranslationSetting,
    ): Either<ApiAutomatedTranslationSetting, Throwable> = with(client) {
        call {
            // The URL is apiUrl followed directly by the relative path; no separator is inserted
            // between them.
            httpClient.put(urlConfigProvider.urlConfig.apiUrl + AUTOMATED_TRANSLATION_PATH) {
                prepare(emptyArray())
                // Declares the request body as JSON before setBody adds the setting.
                contentType(ContentType.Application.Json)
                setBody(setting)
            }
        }
    }

    private companion object {
        const val AUTOMATED_TRANSLATION_PATH = "forum/settings/automatedTranslation"
    }
}
