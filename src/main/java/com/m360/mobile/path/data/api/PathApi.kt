/*
 * Requests a path from paths/<raw id> and decodes the response into ApiPath.
 */
package com.m360.mobile.path.data.api

import com.m360.mobile.path.core.entity.Path
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.network.ApiClient
import kotlinx.serialization.Serializable

class PathApi(private val client: ApiClient) {
    suspend fun getPath(pathId: Id<Path>): Either<ApiPath, Throwable> = client.get("paths/${pathId.raw}")
}

/**
 * Only _id and name are required. A missing description decodes as empty text, missing contents as
 * an empty list and a missing certificateId as null.
 */
@Serializable
data class ApiPath(
    val _id: String,
    val name: String,
    val description: String = "",
    val contents: List<ApiPathContent> = emptyList(),
    val certificateId: String? = null,
)

@Serializable
data class ApiPathContent(val type: String, val name: String, val id: String? = null, val url: String? = null)
