/*
 * Serializable wrapper around a list of feature key strings, with a companion list of known keys.
 */
package com.m360.mobile.platform.data.api

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiFeatureKeys(
    val featureKeys: List<String>,
) {
    companion object {
        /**
         * Same four names as the ApiFeatures flags.
         */
        val allKeys = listOf(
            "fieldTraining",
            "noProgram",
            "skillSolutionEnabledForGroup",
            "forumAutomatedTranslationEnabled",
        )
    }
}
