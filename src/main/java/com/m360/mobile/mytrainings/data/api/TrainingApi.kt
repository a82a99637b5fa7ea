/*
 * Fetches one training from the API. The request path is built from the id's type and raw id, so a
 * Path id with raw value x requests paths/x.
 */
package com.m360.mobile.mytrainings.data.api

import com.m360.mobile.util.Either
import com.m360.mobile.util.network.ApiClient
import com.m360.mobile.workspace.core.entity.TrainingId
import kotlinx.serialization.Serializable

@Serializable
data class ApiTraining(val _id: String, val name: String)

class TrainingApi(private val client: ApiClient) {
    suspend fun getTraining(id: TrainingId): Either<ApiTraining, Throwable> =
        client.get("${id.type.collection}/${id.id.raw}")

    /**
     * Gives each TrainingId type its collection segment. As a when expression with no else branch,
     * it must cover every type to compile.
     */
    private val TrainingId.Type.collection
        get() = when (this) {
            TrainingId.Type.Program -> "programs"
            TrainingId.Type.Path -> "paths"
            TrainingId.Type.Course -> "courses"
        }
}
