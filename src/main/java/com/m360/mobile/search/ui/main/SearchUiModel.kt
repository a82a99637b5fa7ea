package com.m360.mobile.search.ui.main

import com.m360.mobile.search.core.entity.SearchSort

/**
 * filterValue is the format the results are narrowed to, or null for every format.
 * removeKeyboard asks the screen to hide the keyboard, once a full search is run.
 */
data class SearchUiModel(
    val query: String = "",
    val sort: SearchSort = SearchSort.Relevance,
    val filterValue: String? = null,
    val removeKeyboard: Boolean = false,
    val content: Content = Content.Loading,
) {
    sealed interface Content {
        data object Loading : Content

        /**
         * The first results of every format, while the query is typed.
         */
        data class QuickSearch(val results: List<SearchResultUiModel>) : Content

        /**
         * error is a failed next page, shown over the results until dismissed or retried.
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
 * With seeMore, the section shows its first results and offers the rest in a search of its own;
 * without it, the section loads its next page until it holds all total results.
 */
data class SearchResultSectionUiModel(
    val type: SearchResultSectionType,
    val results: List<SearchResultUiModel>,
    val total: Int,
    val seeMore: Boolean,
)

data class SearchResultUiModel(val name: String, val navigation: SearchResultNavigation)
