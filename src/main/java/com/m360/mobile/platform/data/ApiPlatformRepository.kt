/*
 * Implements PlatformRepository by calling PlatformApi and converting each API model into its core
 * entity. Every public method follows one pattern: await the API call, convert an Either.First
 * value with a private extension, and pass an Either.Second throwable through unchanged. The API
 * object is the only state, so the methods are independent and need no call order.
 */
package com.m360.mobile.platform.data

import com.m360.mobile.group.core.entity.Group
import com.m360.mobile.platform.core.PlatformRepository
import com.m360.mobile.platform.core.entity.Features
import com.m360.mobile.platform.core.entity.GroupFeatures
import com.m360.mobile.platform.core.entity.Platform
import com.m360.mobile.platform.core.entity.PlatformInitInfo
import com.m360.mobile.platform.core.entity.PlatformNotifs
import com.m360.mobile.platform.data.api.ApiFeatureKeys
import com.m360.mobile.platform.data.api.ApiFeatures
import com.m360.mobile.platform.data.api.ApiGroupFeatureKeys
import com.m360.mobile.platform.data.api.ApiPlatform
import com.m360.mobile.platform.data.api.ApiPlatformInitInfo
import com.m360.mobile.platform.data.api.ApiPlatformNotifs
import com.m360.mobile.platform.data.api.PlatformApi
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.toId

/**
 * No results are cached, so each call goes to platformApi again.
 */
class ApiPlatformRepository(private val platformApi: PlatformApi) : PlatformRepository {
    /**
     * Errors come back as a value, not thrown; only the media and video direct-download base URLs
     * are kept on success.
     */
    override suspend fun getPlatformInitInfo(): Either<PlatformInitInfo, Throwable> =
        when (val either = platformApi.getPlatformInitInfo()) {
            is Either.First -> Either.first(either.value.toPlatformInfo())
            is Either.Second -> Either.second(either.value)
        }

    override suspend fun getPlatform(): Either<Platform, Throwable> =
        when (val either = platformApi.getPlatform()) {
            is Either.First -> Either.first(either.value.toPlatform())
            is Either.Second -> Either.second(either.value)
        }

    override suspend fun getPlatformNotifs(): Either<PlatformNotifs, Throwable> =
        when (val either = platformApi.getPlatformNotifs()) {
            is Either.First -> Either.first(either.value.toPlatformNotifs())
            is Either.Second -> Either.second(either.value)
        }

    // Asks the API for every known feature key
    override suspend fun getActiveFeatures(): Either<Features, Throwable> =
        when (val either = platformApi.computeActiveFeatures(ApiFeatureKeys(ApiFeatureKeys.allKeys))) {
            is Either.First -> Either.first(either.value.toFeatures())
            is Either.Second -> Either.second(either.value)
        }

    /**
     * Works like getActiveFeatures, but is scoped to groupId and requests every group feature key.
     */
    override suspend fun getGroupActiveFeatures(groupId: Id<Group>): Either<GroupFeatures, Throwable> =
        when (val either = platformApi.computeGroupActiveFeatures(groupId, ApiGroupFeatureKeys(ApiGroupFeatureKeys.allKeys))) {
            is Either.First -> Either.first(either.value.mapToGroupFeatures())
            is Either.Second -> Either.second(either.value)
        }

    private fun ApiPlatformInitInfo.toPlatformInfo(): PlatformInitInfo =
        PlatformInitInfo(mediaBaseUrl, videoDirectDownloadBaseUrl)

    /**
     * Fields are passed by position, so they must stay in the Features constructor order or flags
     * would be swapped.
     */
    private fun ApiFeatures.toFeatures(): Features =
        Features(fieldTraining, noProgram, skillSolutionEnabledForGroup, forumAutomatedTranslationEnabled)

    /**
     * Arguments are passed by position and must follow the Platform constructor order; only
     * rootGroupId is converted, via toId.
     */
    private fun ApiPlatform.toPlatform(): Platform =
        Platform(
            isAdminOrOwnerOfAtLeastOneGroup,
            isAuthor,
            isCoach,
            isManager,
            isTutor,
            isInstructor,
            isOwner,
            rootGroupId.toId()
        )

    /**
     * Copies the three to-do counts unchanged, in constructor order.
     */
    private fun ApiPlatformNotifs.toPlatformNotifs(): PlatformNotifs =
        PlatformNotifs(nbAssessmentsTodo, nbCorrectionsTodo, nbQuestionsToRetry)
}
