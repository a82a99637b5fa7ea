package com.m360.mobile.search.navigation

import com.m360.mobile.util.navigation.Navigation

sealed interface SearchNavigation : Navigation {
    /**
     * Opens the search with these filters set.
     */
    data class Quick(
        val groupId: String?,
        val format: String? = null,
        val sortBy: String? = null,
        val catalogId: String? = null,
        val skillIds: List<String>? = null,
    ) : SearchNavigation
}
