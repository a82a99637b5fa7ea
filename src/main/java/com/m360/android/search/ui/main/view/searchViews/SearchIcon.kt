/*
 * Draws the search_icon drawable as a plain Image; its null contentDescription marks it as
 * decorative for accessibility services.
 */
package com.m360.android.search.ui.main.view.searchViews

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.m360.android.search.R

@Composable
internal fun SearchIcon() {
    Image(
        painter = painterResource(R.drawable.search_icon),
        contentDescription = null
    )
}
