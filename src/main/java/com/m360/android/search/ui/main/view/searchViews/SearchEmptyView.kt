/*
 * Shows a centered message saying the query found nothing, with the query formatted into the
 * string resource.
 */
package com.m360.android.search.ui.main.view.searchViews

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.search.R

@Composable
internal fun SearchEmptyView(scope: ColumnScope, query: String) {
    // The caller's ColumnScope is entered because Modifier.align, used here to center the text
    // horizontally, only exists inside that scope.
    with(scope) {
        Text(
            text = stringResource(R.string.search_empty, query),
            color = M360Theme.colors.foregroundNeutralDefault,
            style = M360Theme.typography.bodyRegular,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(32.dp),
        )
    }
}
