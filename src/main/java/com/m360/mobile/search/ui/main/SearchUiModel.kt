/*
 * Holds the search screen state: the query, sort and format filter that the presenter reads when
 * it builds requests, a keyboard flag, and content. Content is exactly one of loading, quick
 * results, full sections, empty or error.
 */
package com.m360.mobile.search.ui.main

import com.m360.mobile.search.core.entity.SearchSort

data class SearchUiModel(
    val query: String = "",
    val sort: SearchSort = SearchSort.Relevance,
    val filterValue: String? = null,
    val removeKeyboard: Boolean = false,
    val content: Content = Content.Loading,
) {
    sealed interface Content {
        data object Loading : Content

        data class QuickSearch(val results: List<SearchResultUiModel>) : Content

        /**
         * error is a failed next-page load shown over the sections already loaded. Error below
         * replaces the content instead.
         */
        data class FullSearch(
            val sections: List<SearchResultSectionUiModel>,
            val error: Throwable? = null,
        ) : Content

        data object Empty : Content

        data class Error(val error: Throwable) : Content
    }
}

/**
 * total is the server's count for the section, so it can exceed results.size until more pages are
 * loaded.
 */
data class SearchResultSectionUiModel(
    val type: SearchResultSectionType,
    val results: List<SearchResultUiModel>,
    val total: Int,
    val seeMore: Boolean,
)

data class SearchResultUiModel(val name: String, val navigation: SearchResultNavigation)
