package com.m360.mobile.workspace.data

import com.m360.mobile.util.Either
import com.m360.mobile.workspace.core.entity.Workspace

interface WorkspaceDao {
    /**
     * The stored workspace, or a failure when none is stored for this user.
     */
    fun get(userId: String): Either<Workspace, Throwable>

    /**
     * Stores the workspace in place of the user's previous one.
     */
    fun store(workspace: Workspace)

    /**
     * The stored workspace, else a new empty one, stored as never synced.
     */
    fun getOrCreate(userId: String): Either<Workspace, Throwable>
}
