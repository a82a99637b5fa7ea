/*
 * Registers Koin factories for the session-workspace and workspace APIs and binds each repository
 * interface to its cached implementation.
 */
package com.m360.mobile.workspace.di

import com.m360.mobile.workspace.core.boundary.SessionWorkspaceRepository
import com.m360.mobile.workspace.core.boundary.WorkspaceRepository
import com.m360.mobile.workspace.data.CachedSessionWorkspaceRepository
import com.m360.mobile.workspace.data.CachedWorkspaceRepository
import com.m360.mobile.workspace.data.api.SessionWorkspaceApi
import com.m360.mobile.workspace.data.api.WorkspaceApi
import org.koin.core.module.Module
import org.koin.dsl.module

fun workspaceCommonModule(): Module = module {
    // A factory builds a new instance on every lookup, so nothing registered here is shared
    // between injections.
    factory { SessionWorkspaceApi(get()) }
    factory<SessionWorkspaceRepository> {
        CachedSessionWorkspaceRepository(get(), get())
    }

    factory { WorkspaceApi(get()) }
    // Each get() resolves its argument by type from the Koin graph and fails when that graph is
    // resolved if no matching definition is registered.
    factory<WorkspaceRepository> {
        CachedWorkspaceRepository(get(), get())
    }
}
