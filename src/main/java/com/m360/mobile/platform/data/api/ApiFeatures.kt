/*
 * Serializable set of feature flags; each flag defaults to false when missing from the decoded
 * input.
 */
package com.m360.mobile.platform.data.api

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiFeatures(
    val fieldTraining: Boolean = false,
    val noProgram: Boolean = false,
    val skillSolutionEnabledForGroup: Boolean = false,
    val forumAutomatedTranslationEnabled: Boolean = false,
)
