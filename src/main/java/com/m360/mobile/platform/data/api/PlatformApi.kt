/*
 * Thin client for the platform endpoints. Three GETs are decoded into their wire models, and two
 * POSTs send feature keys and return which features are active: one platform-wide, one scoped to a
 * group.
 */
package com.m360.mobile.platform.data.api

import com.m360.mobile.group.core.entity.Group
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.network.ApiClient

class PlatformApi(private val client: ApiClient) {
    suspend fun getPlatformInitInfo(): Either<ApiPlatformInitInfo, Throwable> = client.get("platform/init")

    suspend fun getPlatform(): Either<ApiPlatform, Throwable> = client.get("platform")

    suspend fun getPlatformNotifs(): Either<ApiPlatformNotifs, Throwable> = client.get("platform/notifs")

    internal suspend fun computeActiveFeatures(keys: ApiFeatureKeys): Either<ApiFeatures, Throwable> =
        client.post("platform/features", keys)

    /**
     * The group id's raw value goes into the path, giving groups/<raw>/features.
     */
    suspend fun computeGroupActiveFeatures(groupId: Id<Group>, keys: ApiGroupFeatureKeys): Either<ApiGroupFeatures, Throwable> =
        client.post("groups/${groupId.raw}/features", keys)
}
