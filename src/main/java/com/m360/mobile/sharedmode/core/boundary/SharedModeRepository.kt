/*
 * Boundary for shared mode: whether it is on, syncing its courses from the backend, and the stored
 * course ids, plus two background job schedulers that the interactors trigger.
 */
package com.m360.mobile.sharedmode.core.boundary

import com.m360.mobile.sharedmode.core.entity.SharedModeCourse
import com.m360.mobile.util.Either

interface SharedModeRepository {
    suspend fun isEnabled(): Boolean
    suspend fun setEnabled(enabled: Boolean)
    suspend fun syncCourses(): Either<List<SharedModeCourse>, Throwable>
    suspend fun getCourseIds(): List<String>
}

interface SyncSharedModeContentJobServiceScheduler {
    fun schedule()
}

interface CleanStorageJobServiceScheduler {
    fun schedule()
}
