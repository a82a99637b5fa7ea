/*
 * Fetches the started training ids and the assigned path ids from the two workspace paths. A
 * failed call returns its error in Second.
 */
package com.m360.mobile.workspace.data.api

import com.m360.mobile.util.Either
import com.m360.mobile.util.network.ApiClient

class WorkspaceApi(private val client: ApiClient) {
    suspend fun getWorkspaceStarted(): Either<List<ApiTrainingId>, Throwable> = client.get("workspace/started")

    suspend fun getWorkspaceAssigned(): Either<List<ApiPathId>, Throwable> = client.get("workspace/assigned")
}
