/*
 * Use cases for shared mode: reading whether it is on, switching it, and syncing its content.
 * Enabling it schedules a sync job, and a successful sync downloads the courses and then schedules
 * a storage clean-up job.
 */
package com.m360.mobile.sharedmode.core.interactor

import com.m360.mobile.sharedmode.core.boundary.CleanStorageJobServiceScheduler
import com.m360.mobile.sharedmode.core.boundary.SharedModeRepository
import com.m360.mobile.sharedmode.core.boundary.SyncSharedModeContentJobServiceScheduler
import com.m360.mobile.sharedmode.util.DownloadCenter
import com.m360.mobile.util.getOrNull

class GetSharedModeStatusInteractor(private val sharedModeRepository: SharedModeRepository) {
    suspend fun isEnabled() = sharedModeRepository.isEnabled()
}

class SetSharedModeEnabledInteractor(
    private val sharedModeRepository: SharedModeRepository,
    private val syncSharedModeContentJobServiceScheduler: SyncSharedModeContentJobServiceScheduler,
) {
    suspend fun execute(enabled: Boolean) {
        // The state is stored before the sync is scheduled. Disabling schedules nothing.
        sharedModeRepository.setEnabled(enabled)
        if (enabled) syncSharedModeContentJobServiceScheduler.schedule()
    }
}

class SyncSharedModeContentInteractor(
    private val sharedModeRepository: SharedModeRepository,
    private val downloadCenter: DownloadCenter,
    private val cleanStorageJobServiceScheduler: CleanStorageJobServiceScheduler,
) {
    suspend fun execute() {
        // A failed sync returns here, so nothing is downloaded and no clean-up is scheduled. On
        // success the clean-up is scheduled only after the downloads complete.
        downloadCenter.download(sharedModeRepository.syncCourses().getOrNull() ?: return)
        cleanStorageJobServiceScheduler.schedule()
    }
}

class GetIsCourseDownloadedHelper
