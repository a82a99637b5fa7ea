/*
 * Fetches the shared mode course list from the sharedmode/courses path through ApiClient.
 */
package com.m360.mobile.sharedmode.data.api

import com.m360.mobile.util.Either
import com.m360.mobile.util.network.ApiClient
import kotlinx.serialization.Serializable

class SharedModeApi(private val client: ApiClient) {
    suspend fun getCourses(): Either<List<ApiSharedModeCourse>, Throwable> = client.get("sharedmode/courses")
}

/**
 * _id matches the JSON field name. CachedSharedModeRepository maps it to SharedModeCourse.
 */
@Serializable
data class ApiSharedModeCourse(val _id: String, val files: List<String>)
