/*
 * Builds a Koin module that wires the shared mode feature. Four platform-dependent collaborators
 * come in as caller-supplied definitions and are registered with the caller's qualifier and
 * lifetime. The API, repository, interactors and helper are registered here as factories.
 * factoryOf resolves constructor arguments from the same graph whenever an instance is requested,
 * so everything these classes need must come from this module or from another module loaded with
 * it.
 */
package com.m360.mobile.sharedmode.di

import com.m360.mobile.offline.core.boundary.ProgramOfflineRepository
import com.m360.mobile.sharedmode.core.boundary.CleanStorageJobServiceScheduler
import com.m360.mobile.sharedmode.core.boundary.SharedModeRepository
import com.m360.mobile.sharedmode.core.boundary.SyncSharedModeContentJobServiceScheduler
import com.m360.mobile.sharedmode.core.interactor.GetIsCourseDownloadedHelper
import com.m360.mobile.sharedmode.core.interactor.GetSharedModeStatusInteractor
import com.m360.mobile.sharedmode.core.interactor.SetSharedModeEnabledInteractor
import com.m360.mobile.sharedmode.core.interactor.SyncSharedModeContentInteractor
import com.m360.mobile.sharedmode.data.CachedSharedModeRepository
import com.m360.mobile.sharedmode.data.api.SharedModeApi
import com.m360.mobile.sharedmode.util.DownloadCenter
import com.m360.mobile.util.di.DependencyDefinition
import com.m360.mobile.util.di.Factory
import com.m360.mobile.util.di.Single

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Each parameter is a DependencyDefinition carrying a qualifier and a definition lambda. A Single
 * also carries createdAtStart, which asks Koin to build the instance eagerly when Koin starts
 * instead of on first request.
 */
fun sharedModeCommonModule(
    downloadCenter: DependencyDefinition<DownloadCenter>,
    programOfflineRepository: DependencyDefinition<ProgramOfflineRepository>,
    syncSharedModeContentJobServiceScheduler: DependencyDefinition<SyncSharedModeContentJobServiceScheduler>,
    cleanStorageJobServiceScheduler: DependencyDefinition<CleanStorageJobServiceScheduler>,
): Module = module {
    // Externally provided dependencies are registered as factories or singletons, as requested by the caller
    when (programOfflineRepository) {
        is Factory -> factory(programOfflineRepository.qualifier, programOfflineRepository.definition)
        is Single -> single(
            programOfflineRepository.qualifier,
            programOfflineRepository.createdAtStart,
            programOfflineRepository.definition,
        )
    }
    // With Factory, every injection gets a fresh DownloadCenter; with Single, all consumers share
    // one instance.
    when (downloadCenter) {
        is Factory -> factory(downloadCenter.qualifier, downloadCenter.definition)
        is Single -> single(downloadCenter.qualifier, downloadCenter.createdAtStart, downloadCenter.definition)
    }
    when (syncSharedModeContentJobServiceScheduler) {
        is Factory -> factory(
            syncSharedModeContentJobServiceScheduler.qualifier,
            syncSharedModeContentJobServiceScheduler.definition,
        )
        is Single -> single(
            syncSharedModeContentJobServiceScheduler.qualifier,
            syncSharedModeContentJobServiceScheduler.createdAtStart,
            syncSharedModeContentJobServiceScheduler.definition,
        )
    }
    when (cleanStorageJobServiceScheduler) {
        is Factory -> factory(
            cleanStorageJobServiceScheduler.qualifier,
            cleanStorageJobServiceScheduler.definition,
        )
        is Single -> single(
            cleanStorageJobServiceScheduler.qualifier,
            cleanStorageJobServiceScheduler.createdAtStart,
            cleanStorageJobServiceScheduler.definition,
        )
    }

    // factoryOf builds a new instance on every request, so state held in one of these objects is
    // not shared with other injection sites.
    factoryOf(::SharedModeApi)
    // bind also makes requests for the SharedModeRepository interface resolve to
    // CachedSharedModeRepository, not only requests for the concrete type.
    factoryOf(::CachedSharedModeRepository) bind SharedModeRepository::class
    factoryOf(::GetSharedModeStatusInteractor)
    factoryOf(::SetSharedModeEnabledInteractor)
    factoryOf(::SyncSharedModeContentInteractor)
    factoryOf(::GetIsCourseDownloadedHelper)
}
