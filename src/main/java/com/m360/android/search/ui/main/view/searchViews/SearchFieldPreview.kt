/*
 * Previews SearchField with a local text state and empty handlers for the placeholder and clear
 * clicks, so typing can be tried in the preview.
 */
package com.m360.android.search.ui.main.view.searchViews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.tooling.preview.Preview

@Preview(
    showBackground = true,
)
@Composable
internal fun SearchFieldPreview() {
    // The text survives recompositions and starts empty; onSearchChange writes each new value back
    // here, which redraws the field with it.
    var text: String by remember { mutableStateOf("") }

    SearchField(
        focusRequester = FocusRequester(),
        text = text,
        onPlaceholderClick = {},
        onClearSearchClick = {},
        onSearchChange = { text = it }
    )
}
