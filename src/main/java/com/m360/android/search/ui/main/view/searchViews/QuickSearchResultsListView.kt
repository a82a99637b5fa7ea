/*
 * Renders quick-search results as a lazily composed vertical list, with each row drawn by
 * SearchResultItem and taps forwarded to the caller.
 */
package com.m360.android.search.ui.main.view.searchViews

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable

import com.m360.mobile.search.ui.main.SearchResultNavigation
import com.m360.mobile.search.ui.main.SearchUiModel

@Composable
internal fun QuickSearchResultsListView(
    content: SearchUiModel.Content.QuickSearch,
    onSearchResultSelected: (SearchResultNavigation) -> Unit,
) {
    LazyColumn {
        // Rows are keyed by navigation id, so the ids within one result list must be unique.
        items(content.results, key = { it.navigation.id }) { SearchResultItem(it, onSearchResultSelected) }
    }
}
