/*
 * Previews SearchLayout with a SearchUiModel whose content is Empty and whose removeKeyboard flag
 * is false, passing an empty composable as its column content.
 */
package com.m360.android.search.ui.main.view.searchViews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.m360.mobile.search.ui.main.SearchUiModel

@Preview(
    showBackground = true
)
@Composable
internal fun SearchLayoutPreview() {
    // Empty content with the keyboard kept. Every callback is a no-op.
    SearchLayout(
        uiModel = SearchUiModel(
            removeKeyboard = false,
            content = SearchUiModel.Content.Empty,
        ),
        onSearchQueryChanged = {},
        onPerformSearch = {},
        onFilterButtonTapped = {},
        onSortButtonTapped = {},
        onBack = {},
        onClearSearchFilters = {},
    ) {
        // The trailing lambda fills SearchLayout's ColumnScope slot; SearchLayoutPreviewContent
        // draws nothing, so everything visible comes from SearchLayout itself.
        SearchLayoutPreviewContent()
    }
}
