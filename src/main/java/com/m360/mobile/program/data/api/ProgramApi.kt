/*
 * Fetches a program or a session by raw string id and decodes each into its wire model.
 */
package com.m360.mobile.program.data.api

import com.m360.mobile.util.Either
import com.m360.mobile.util.network.ApiClient
import kotlinx.serialization.Serializable

@Serializable
data class ApiUser(val _id: String, val name: String, val picture: String? = null)

/**
 * Only _id and name are required. A missing author decodes as null, members as empty and started
 * as false.
 */
@Serializable
data class ApiProgram(
    val _id: String,
    val name: String,
    val picture: String? = null,
    val author: ApiUser? = null,
    val members: List<ApiUser> = emptyList(),
    val currentCourseId: String? = null,
    val started: Boolean = false,
)

@Serializable
data class ApiSession(val _id: String, val programId: String? = null, val pathId: String? = null)

class ProgramApi(private val client: ApiClient) {
    suspend fun getProgram(id: String): Either<ApiProgram, Throwable> = client.get("programs/$id")

    suspend fun getSession(id: String): Either<ApiSession, Throwable> = client.get("sessions/$id")
}
