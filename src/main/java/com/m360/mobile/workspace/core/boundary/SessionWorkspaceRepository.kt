/*
 * An interface that declares no members. CachedSessionWorkspaceRepository implements it.
 */
package com.m360.mobile.workspace.core.boundary

interface SessionWorkspaceRepository
