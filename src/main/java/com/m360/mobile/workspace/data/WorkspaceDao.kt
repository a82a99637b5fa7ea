/*
 * Local workspace storage keyed by user id. get and getOrCreate return failures in Second, and
 * store saves a workspace.
 */
package com.m360.mobile.workspace.data

import com.m360.mobile.util.Either
import com.m360.mobile.workspace.core.entity.Workspace

interface WorkspaceDao {
    fun get(userId: String): Either<Workspace, Throwable>

    fun store(workspace: Workspace)

    fun getOrCreate(userId: String): Either<Workspace, Throwable>
}
