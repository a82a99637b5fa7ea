/*
 * Renders the search screen by placing a content area inside SearchLayout and choosing that
 * content from the current state of the ui model. Layout and list events are forwarded to the
 * caller's lambdas, and analytics events are recorded for filter taps, sort taps and result
 * selection. Filter and sort open as dialog fragments on the host activity's support fragment
 * manager, so the screen must be hosted in a FragmentActivity. Focus is cleared before a full
 * search or before either dialog opens.
 */
package com.m360.android.search.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.fragment.app.FragmentActivity

import com.m360.android.search.ui.filter.FilterDialogFragment
import com.m360.android.search.ui.main.view.searchViews.FullSearchResultsListView
import com.m360.android.search.ui.main.view.searchViews.QuickSearchResultsListView
import com.m360.android.search.ui.main.view.searchViews.SearchEmptyView
import com.m360.android.search.ui.main.view.searchViews.SearchErrorView
import com.m360.android.search.ui.main.view.searchViews.SearchLayout
import com.m360.android.search.ui.main.view.searchViews.SearchLoadingView
import com.m360.android.search.ui.sort.SortDialogFragment
import com.m360.android.util.extensions.accessibilityId
import com.m360.mobile.search.ui.main.SearchAnalytics
import com.m360.mobile.search.ui.main.SearchResultNavigation
import com.m360.mobile.search.ui.main.SearchResultSectionType
import com.m360.mobile.search.ui.main.SearchUiModel

/**
 * filterValue is used only to build the filter dialog, and onBack may be null; it is passed to
 * SearchLayout as is.
 */
@Composable
fun SearchScreen(
    uiModel: SearchUiModel,
    onSearchQueryChanged: (String) -> Unit,
    onBack: (() -> Unit)?,
    onFullSearch: (query: String) -> Unit,
    onClearSearch: () -> Unit,
    onSearchResultSelected: (SearchResultNavigation) -> Unit,
    onSeeMoreTapped: (SearchResultSectionType) -> Unit,
    onErrorBannerClosed: () -> Unit,
    onRetry: () -> Unit,
    onLoadNextPage: () -> Unit,
    filterValue: String?,
    analytics: SearchAnalytics,
    modifier: Modifier = Modifier,
) {
    // The cast throws a ClassCastException during composition if the local context is not a
    // FragmentActivity, for example when it is only a wrapper around one.
    val activity = LocalContext.current as FragmentActivity
    val focusManager = LocalFocusManager.current

    // The lambdas below are rebuilt on each recomposition, so uiModel.query and uiModel.sort are
    // read from the model of the latest composition when a tap happens.
    SearchLayout(
        uiModel,
        onSearchQueryChanged = onSearchQueryChanged,
        onPerformSearch = {
            onFullSearch(uiModel.query)
            focusManager.clearFocus()
        },
        onFilterButtonTapped = {
            analytics.filterButtonTapped()
            focusManager.clearFocus()
            FilterDialogFragment.newInstance(
                query = uiModel.query,
                filterValue = filterValue,
            ).show(
                activity.supportFragmentManager,
                "FilterBottomSheet"
            )
        },
        onSortButtonTapped = {
            focusManager.clearFocus()
            analytics.sortButtonTapped()
            SortDialogFragment.newInstance(uiModel.sort).show(
                activity.supportFragmentManager,
                "SortBottomSheet"
            )
        },
        onBack = onBack,
        onClearSearchFilters = onClearSearch,
        modifier = modifier.accessibilityId("search_bar"),
    ) {
        // Binding content lets each branch receive the smart-cast subtype. Selection callbacks
        // call navigation first and analytics second. Empty receives the trailing lambda's
        // receiver scope, and the error view shares onRetry with the full-search list.
        when (val content = uiModel.content) {
            is SearchUiModel.Content.Loading -> SearchLoadingView()
            is SearchUiModel.Content.QuickSearch -> QuickSearchResultsListView(
                content = content,
                onSearchResultSelected = {
                    onSearchResultSelected(it)
                    analytics.quickSearchResultSelected()
                }
            )

            is SearchUiModel.Content.FullSearch -> FullSearchResultsListView(
                content = content,
                onItemClicked = {
                    onSearchResultSelected(it)
                    analytics.fullSearchResultSelected()
                },
                onFullSearchDisplay = onSeeMoreTapped,
                onDismissSearchError = onErrorBannerClosed,
                onRetry = onRetry,
                onLoadNextPage = onLoadNextPage,
            )

            is SearchUiModel.Content.Empty -> SearchEmptyView(this, uiModel.query)
            is SearchUiModel.Content.Error -> SearchErrorView(content.error, onRetry = onRetry)
        }
    }
}
