/*
 * Wire models for the platform endpoints. Most fields have defaults, so missing JSON keys decode
 * as false, zero, null or empty. mediaBaseUrl, rootGroupId and featureKeys are required.
 */
package com.m360.mobile.platform.data.api

import com.m360.mobile.platform.core.entity.GroupFeatures
import kotlinx.serialization.Serializable

@Serializable
data class ApiPlatformInitInfo(val mediaBaseUrl: String, val videoDirectDownloadBaseUrl: String? = null)

@Serializable
data class ApiPlatform(
    val isAdminOrOwnerOfAtLeastOneGroup: Boolean = false,
    val isAuthor: Boolean = false,
    val isCoach: Boolean = false,
    val isManager: Boolean = false,
    val isTutor: Boolean = false,
    val isInstructor: Boolean = false,
    val isOwner: Boolean = false,
    val rootGroupId: String,
)

@Serializable
data class ApiPlatformNotifs(val nbAssessmentsTodo: Int = 0, val nbCorrectionsTodo: Int = 0, val nbQuestionsToRetry: Int = 0)

@Serializable
data class ApiGroupFeatureKeys(val featureKeys: List<String>) {
    companion object {
        /**
         * A fixed list of three feature keys that can be used to build a request body.
         */
        val allKeys = listOf("forum", "catalog", "managerDashboard")
    }
}

@Serializable
data class ApiGroupFeatures(val features: Map<String, Boolean> = emptyMap()) {
    /**
     * Passes the map through as is. A feature absent from the response has no entry, rather than a
     * false one.
     */
    fun mapToGroupFeatures(): GroupFeatures = GroupFeatures(features)
}
