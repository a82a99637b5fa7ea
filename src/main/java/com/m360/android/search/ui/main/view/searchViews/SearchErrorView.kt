/*
 * Shows a search failure message above a retry button in a padded, horizontally centered column,
 * with one message for network failures and another for every other error.
 */
package com.m360.android.search.ui.main.view.searchViews

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.search.R
import com.m360.mobile.util.error.M360Error

@Composable
internal fun SearchErrorView(error: Throwable, onRetry: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp),
    ) {
        // Only an M360Error.Network picks the network message; any other Throwable gets the server
        // message.
        Text(
            text = stringResource(if (error is M360Error.Network) R.string.search_error_network else R.string.search_error_server),
            color = M360Theme.colors.foregroundNeutralDefault,
            style = M360Theme.typography.bodyRegular,
        )
        // The button only calls onRetry; the caller decides how a retry happens.
        TextButton(onClick = onRetry) {
            Text(stringResource(R.string.search_retry), color = M360Theme.colors.highlight)
        }
    }
}
