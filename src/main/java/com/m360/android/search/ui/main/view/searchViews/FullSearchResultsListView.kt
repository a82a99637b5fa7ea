/*
 * Renders full search results as a lazy list. It shows an optional error banner with retry and
 * dismiss actions, then, for each section, a title with its total and its result rows. After the
 * rows comes either a see-more action or a loading row that asks for the next page. Paging is
 * driven by composition: the loading row appears only while a section shows fewer results than its
 * total and no error is set. It requests the next page when first composed and again whenever that
 * section's result count changes.
 */
package com.m360.android.search.ui.main.view.searchViews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.search.R
import com.m360.mobile.search.ui.main.SearchResultNavigation
import com.m360.mobile.search.ui.main.SearchResultSectionType
import com.m360.mobile.search.ui.main.SearchUiModel

@Composable
internal fun FullSearchResultsListView(
    content: SearchUiModel.Content.FullSearch,
    onItemClicked: (SearchResultNavigation) -> Unit,
    onFullSearchDisplay: (SearchResultSectionType) -> Unit,
    onDismissSearchError: () -> Unit,
    onRetry: () -> Unit,
    onLoadNextPage: () -> Unit,
) {
    LazyColumn {
        // The same error that shows this banner also suppresses the paging row below, so no page
        // is requested until the error is cleared.
        if (content.error != null) {
            item {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(M360Theme.colors.backgroundApp)
                        .padding(start = 16.dp),
                ) {
                    Text(
                        stringResource(R.string.search_error_banner),
                        color = M360Theme.colors.foregroundNeutralBold,
                        style = M360Theme.typography.mediumCaptionRegular,
                        modifier = Modifier.weight(1f),
                    )
                    TextButton(onClick = onRetry) { Text(stringResource(R.string.search_retry)) }
                    TextButton(onClick = onDismissSearchError) { Text(stringResource(R.string.search_dismiss)) }
                }
            }
        }
        // Titles are keyed by section type and rows by navigation id, so result ids must be unique
        // across all sections; LazyColumn throws on duplicate keys.
        content.sections.forEach { section ->
            item(key = section.type) {
                Text(
                    stringResource(R.string.search_section_title, stringResource(section.type.sectionRes), section.total),
                    color = M360Theme.colors.foregroundNeutralBold,
                    style = M360Theme.typography.bodyBold,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                )
            }
            items(section.results, key = { it.navigation.id }) { SearchResultItem(it, onItemClicked) }
            // seeMore takes precedence: a section flagged with it never shows the loader, even
            // when it has fewer results than its total.
            if (section.seeMore) {
                item {
                    TextButton(onClick = { onFullSearchDisplay(section.type) }, modifier = Modifier.padding(horizontal = 8.dp)) {
                        Text(stringResource(R.string.search_see_more), color = M360Theme.colors.highlight)
                    }
                }
            } else if (section.results.size < section.total && content.error == null) {
                // Example: with 20 of 45 results shown and no error this row appears; when the
                // next page brings the count to 40, the effect restarts and asks again, and at 45
                // the row is gone.
                item {
                    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                    // Keyed on the result count, so a recomposition with the same count does not
                    // request another page.
                    LaunchedEffect(section.results.size) { onLoadNextPage() }
                }
            }
        }
    }
}
