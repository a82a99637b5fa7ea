/*
 * Domain models of platform data: role flags with the root group id, media base URLs, pending
 * counts and one group's feature switches keyed by name.
 */
package com.m360.mobile.platform.core.entity

import com.m360.mobile.group.core.entity.Group
import com.m360.mobile.util.Id

data class Platform(
    val isAdminOrOwnerOfAtLeastOneGroup: Boolean,
    val isAuthor: Boolean,
    val isCoach: Boolean,
    val isManager: Boolean,
    val isTutor: Boolean,
    val isInstructor: Boolean,
    val isOwner: Boolean,
    val rootGroupId: Id<Group>,
)

/**
 * videoDirectDownloadBaseUrl may be null, while mediaBaseUrl is always present.
 */
data class PlatformInitInfo(val mediaBaseUrl: String, val videoDirectDownloadBaseUrl: String?)

data class PlatformNotifs(val nbAssessmentsTodo: Int, val nbCorrectionsTodo: Int, val nbQuestionsToRetry: Int)

data class GroupFeatures(val features: Map<String, Boolean>)
