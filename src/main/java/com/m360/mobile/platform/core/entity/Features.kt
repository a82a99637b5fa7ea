/*
 * Holds four platform feature flags, built by ApiPlatformRepository from the API response.
 */
package com.m360.mobile.platform.core.entity

data class Features(
    val fieldTraining: Boolean,
    val noProgram: Boolean,
    val skillSolutionEnabledForGroup: Boolean,
    val forumAutomatedTranslationEnabled: Boolean
)
