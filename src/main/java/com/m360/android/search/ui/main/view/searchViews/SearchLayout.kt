/*
 * Builds the search screen scaffold: a top row with an optional back button and the search field,
 * a row of filter and sort buttons, then the caller's content slot. It owns the FocusRequester
 * that a placeholder tap uses to focus the field, and it hides the software keyboard when the UI
 * model asks. All user actions are forwarded to callbacks.
 */
package com.m360.android.search.ui.main.view.searchViews

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.search.R
import com.m360.mobile.search.ui.main.SearchUiModel

@Composable
internal fun SearchLayout(
    uiModel: SearchUiModel,
    onSearchQueryChanged: (String) -> Unit,
    onPerformSearch: () -> Unit,
    onFilterButtonTapped: () -> Unit,
    onSortButtonTapped: () -> Unit,
    onBack: (() -> Unit)?,
    onClearSearchFilters: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so the field's focusRequester
    // modifier and the placeholder tap refer to the same object.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The effect restarts only when removeKeyboard changes, so a model that stays true hides the
    // keyboard once, not on every recomposition; a null controller makes this do nothing.
    LaunchedEffect(uiModel.removeKeyboard) {
        if (uiModel.removeKeyboard) keyboardController?.hide()
    }
    Column(modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(8.dp)) {
            // A null onBack omits the back button entirely.
            if (onBack != null) {
                IconButton(onClick = onBack) { BackIcon() }
            }
            // The clear icon is bound to onClearSearchFilters, so resetting the query is up to
            // that callback.
            SearchField(
                focusRequester = focusRequester,
                text = uiModel.query,
                onPlaceholderClick = { focusRequester.requestFocus() },
                onClearSearchClick = onClearSearchFilters,
                onSearchChange = onSearchQueryChanged,
                modifier = Modifier.weight(1f),
                onSearch = onPerformSearch,
            )
        }
        Row(modifier = Modifier.padding(horizontal = 8.dp)) {
            TextButton(onClick = onFilterButtonTapped) {
                Text(stringResource(R.string.search_filter), color = M360Theme.colors.highlight)
            }
            TextButton(onClick = onSortButtonTapped) {
                Text(stringResource(R.string.search_sort), color = M360Theme.colors.highlight)
            }
        }
        // content runs in this Column's scope, which lets children such as SearchEmptyView use
        // align.
        content()
    }
}
