/*
 * Builds the Koin module for shared-mode offline content on Android. It binds a notification
 * center that uses the app context, then includes the common shared-mode module. That module
 * receives factories for the download center and for an empty program offline repository, plus two
 * single coroutine schedulers. One scheduler runs the content sync interactor, and the other
 * deletes downloaded course folders whose ids the shared-mode repository no longer returns.
 */
package com.m360.android.offline.di

import com.m360.android.offline.download.AndroidDownloadCenter
import com.m360.android.offline.download.CoroutineJobScheduler
import com.m360.android.offline.download.notification.NotificationCenter
import com.m360.android.util.NotificationCenterImpl
import com.m360.mobile.offline.core.boundary.ProgramOfflineRepository
import com.m360.mobile.sharedmode.core.boundary.SharedModeRepository
import com.m360.mobile.sharedmode.core.interactor.SyncSharedModeContentInteractor
import com.m360.mobile.sharedmode.di.sharedModeCommonModule
import com.m360.mobile.sharedmode.util.DownloadCenter
import com.m360.mobile.util.di.Factory
import com.m360.mobile.util.di.Single
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

fun sharedModeAppModule() = module {
    // Bound here because the download center factory below resolves its notification center with
    // get().
    single<NotificationCenter> { NotificationCenterImpl(androidContext()) }
    includes(
        sharedModeCommonModule(
            Factory({ AndroidDownloadCenter(androidContext(), get(), get()) }),
            Factory({ object : ProgramOfflineRepository {} }),
            Single({ CoroutineJobScheduler { get<SyncSharedModeContentInteractor>().execute() } }),
            Single({ CoroutineJobScheduler { get<DownloadCenter>().keepOnly(get<SharedModeRepository>().getCourseIds()) } }),
        ),
    )
}
