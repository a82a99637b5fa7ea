package com.m360.mobile.workspace.data.api

import com.m360.mobile.util.Either
import com.m360.mobile.util.network.ApiClient

/**
 * The signed-in user's workspace on the backend.
 */
class WorkspaceApi(private val client: ApiClient) {
    /** The trainings the user started, the most recent first. */
    suspend fun getWorkspaceStarted(): Either<List<ApiTrainingId>, Throwable> = client.get("workspace/started")

    /** The ids of the paths assigned to the user. */
    suspend fun getWorkspaceAssigned(): Either<List<ApiPathId>, Throwable> = client.get("workspace/assigned")
}
