/*
 * Navigation to the quick search screen, with a group id and optional presets for format, sort,
 * catalog and skills.
 */
package com.m360.mobile.search.navigation

import com.m360.mobile.util.navigation.Navigation

sealed interface SearchNavigation : Navigation {
    data class Quick(
        val groupId: String?,
        val format: String? = null,
        val sortBy: String? = null,
        val catalogId: String? = null,
        val skillIds: List<String>? = null,
    ) : SearchNavigation
}
