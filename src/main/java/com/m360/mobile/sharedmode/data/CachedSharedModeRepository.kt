/*
 * Keeps shared mode state in the DAO, where a null id list means off and any list, even an empty
 * one, means on. Courses are fetched through SharedModeApi.
 */
package com.m360.mobile.sharedmode.data

import com.m360.mobile.sharedmode.core.boundary.SharedModeRepository
import com.m360.mobile.sharedmode.core.entity.SharedModeCourse
import com.m360.mobile.sharedmode.data.api.SharedModeApi
import com.m360.mobile.sharedmode.data.database.SharedModeDao
import com.m360.mobile.util.Either

class CachedSharedModeRepository(private val sharedModeApi: SharedModeApi, private val sharedModeDao: SharedModeDao) :
    SharedModeRepository {
    override suspend fun isEnabled() = sharedModeDao.getCourseIds() != null

    /**
     * Enabling stores the current ids, which is an empty list when mode was off, so isEnabled
     * turns true. Disabling stores null.
     */
    override suspend fun setEnabled(enabled: Boolean) = sharedModeDao.store(if (enabled) getCourseIds() else null)

    /**
     * Synced ids are stored only while the mode is enabled, so a sync never switches it on. A
     * failure is passed through unchanged.
     */
    override suspend fun syncCourses(): Either<List<SharedModeCourse>, Throwable> =
        when (val either = sharedModeApi.getCourses()) {
            is Either.First -> Either.first(either.value.map { SharedModeCourse(it._id, it.files) })
                .also { if (isEnabled()) sharedModeDao.store(either.value.map { it._id }) }
            is Either.Second -> either
        }

    override suspend fun getCourseIds() = sharedModeDao.getCourseIds().orEmpty()
}
