/*
 * Renders the localized search bar hint as Text, taking both its colour and caption style from the
 * current M360Theme values.
 */
package com.m360.android.search.ui.main.view.searchViews

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.search.R

@Composable
internal fun SearchBarPlaceholder() {
    Text(
        text = stringResource(R.string.search_bar_placeholder),
        color = M360Theme.colors.onBackgroundBairro,
        style = M360Theme.typography.mediumCaptionRegular,
    )
}
