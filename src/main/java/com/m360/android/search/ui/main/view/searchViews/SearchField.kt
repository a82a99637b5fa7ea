/*
 * Draws a single-line, rounded search box whose text is fully controlled by the caller: each
 * keystroke goes to onSearchChange, and the field shows whatever text is passed back. The
 * decoration box lays out a search icon, then the editable area with a tappable placeholder while
 * empty, then a clear icon once text exists. The IME action is set to Search, so the keyboard's
 * action key calls onSearch.
 */
package com.m360.android.search.ui.main.view.searchViews

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.m360.android.design.compose.theme.M360Theme

@Composable
internal fun SearchField(
    focusRequester: FocusRequester,
    text: String,
    onPlaceholderClick: () -> Unit,
    onClearSearchClick: () -> Unit,
    onSearchChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onSearch: () -> Unit = {},
) {
    BasicTextField(
        value = text,
        onValueChange = onSearchChange,
        modifier = modifier.focusRequester(focusRequester),
        textStyle = M360Theme.typography.bodyRegular.copy(color = M360Theme.colors.foregroundNeutralBold),
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch() }),
        decorationBox = { innerTextField ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .background(M360Theme.colors.backgroundApp, RoundedCornerShape(8.dp))
                    .padding(8.dp),
            ) {
                SearchIcon()
                Spacer(Modifier.width(8.dp))
                // weight(1f) gives the text area all the width left between the icons, which keeps
                // the clear icon at the trailing edge.
                Box(Modifier.weight(1f)) {
                    // The placeholder exists only while the text is empty and shares this Box with
                    // innerTextField, so both cover the same area.
                    if (text.isEmpty()) {
                        Box(Modifier.clickable(onClick = onPlaceholderClick)) { SearchBarPlaceholder() }
                    }
                    innerTextField()
                }
                // Any text, even a single space, shows the clear icon; its tap is handed to
                // onClearSearchClick instead of clearing the text here.
                if (text.isNotEmpty()) {
                    Box(Modifier.clickable(onClick = onClearSearchClick)) { ClearSearchIcon() }
                }
            }
        },
    )
}
