/*
 * Implements SessionWorkspaceRepository, which declares no members, with a DAO and an API passed
 * in at construction.
 */
package com.m360.mobile.workspace.data

import com.m360.mobile.workspace.core.boundary.SessionWorkspaceRepository
import com.m360.mobile.workspace.data.api.SessionWorkspaceApi

class CachedSessionWorkspaceRepository(
    private val dao: SessionWorkspaceDao,
    private val api: SessionWorkspaceApi,
) : SessionWorkspaceRepository
