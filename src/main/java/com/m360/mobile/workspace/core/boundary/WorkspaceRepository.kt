/*
 * Loads a user's workspace, returning failures in Second. get takes a Duration freshness, while
 * getOrCreate takes none.
 */
package com.m360.mobile.workspace.core.boundary

import com.m360.mobile.util.Either
import com.m360.mobile.workspace.core.entity.Workspace
import kotlin.time.Duration

interface WorkspaceRepository {
    suspend fun get(userId: String, freshness: Duration): Either<Workspace, Throwable>

    suspend fun getOrCreate(userId: String): Either<Workspace, Throwable>
}
