/*
 * Fetches inbox notifications as a JSON list of title, message and link entries, returned as
 * either the list or a Throwable.
 */
package com.m360.mobile.inbox.data.api

import com.m360.mobile.util.Either
import com.m360.mobile.util.network.ApiClient
import kotlinx.serialization.Serializable

class InboxApi(private val client: ApiClient) {
    suspend fun getNotifications(): Either<List<ApiInboxNotification>, Throwable> = client.get("inbox/notifications")
}

@Serializable
data class ApiInboxNotification(val title: String, val message: String, val link: String)
