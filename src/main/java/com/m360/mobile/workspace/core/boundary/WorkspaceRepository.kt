package com.m360.mobile.workspace.core.boundary

import com.m360.mobile.util.Either
import com.m360.mobile.workspace.core.entity.Workspace
import kotlin.time.Duration

interface WorkspaceRepository {
    /**
     * The user's workspace: the stored one if it was synced within freshness, else the backend's.
     */
    suspend fun get(userId: String, freshness: Duration): Either<Workspace, Throwable>

    /**
     * The user's workspace of any age; an empty one when none is stored and the backend fails.
     */
    suspend fun getOrCreate(userId: String): Either<Workspace, Throwable>
}
