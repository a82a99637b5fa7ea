/*
 * Shows the cross for clearing a search, labelled by the search_clear string; no tint is given, so
 * Icon falls back to its default content colour.
 */
package com.m360.android.search.ui.main.view.searchViews

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.m360.android.search.R

@Composable
internal fun ClearSearchIcon() {
    Icon(
        painter = painterResource(R.drawable.clear_search_cross),
        contentDescription = stringResource(R.string.search_clear)
    )
}
