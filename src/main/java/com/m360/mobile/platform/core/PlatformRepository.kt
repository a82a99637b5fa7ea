/*
 * Boundary for platform-wide data: init info, role flags, pending counts, active features and the
 * features active for one group. Each call returns the value as First or the error as Second.
 */
package com.m360.mobile.platform.core

import com.m360.mobile.group.core.entity.Group
import com.m360.mobile.platform.core.entity.Features
import com.m360.mobile.platform.core.entity.GroupFeatures
import com.m360.mobile.platform.core.entity.Platform
import com.m360.mobile.platform.core.entity.PlatformInitInfo
import com.m360.mobile.platform.core.entity.PlatformNotifs
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id

interface PlatformRepository {
    suspend fun getPlatformInitInfo(): Either<PlatformInitInfo, Throwable>
    suspend fun getPlatform(): Either<Platform, Throwable>
    suspend fun getPlatformNotifs(): Either<PlatformNotifs, Throwable>
    suspend fun getActiveFeatures(): Either<Features, Throwable>
    suspend fun getGroupActiveFeatures(groupId: Id<Group>): Either<GroupFeatures, Throwable>
}
