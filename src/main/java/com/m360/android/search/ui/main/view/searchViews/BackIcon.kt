/*
 * Draws the search screen's back chevron as an Icon, with the design module's localized back label
 * so screen readers can announce it.
 */
package com.m360.android.search.ui.main.view.searchViews

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.m360.android.design.compose.autoMirrored
import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.search.R

@Composable
internal fun BackIcon() {
    // The drawable is mirrored through autoMirrored before padding is applied, and its tint is
    // read from the current M360Theme colours.
    Icon(
        modifier = Modifier
            .autoMirrored()
            .padding(0.dp),
        painter = painterResource(R.drawable.chevron_left_search),
        contentDescription = stringResource(com.m360.android.design.R.string.back),
        tint = M360Theme.colors.onBackgroundStar
    )
}
