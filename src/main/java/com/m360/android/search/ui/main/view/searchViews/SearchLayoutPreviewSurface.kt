/*
 * Renders SearchLayoutPreview inside M360Theme and a Surface, so the layout's theme lookups
 * resolve and it gets a surface background.
 */
package com.m360.android.search.ui.main.view.searchViews

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.m360.android.design.compose.theme.M360Theme

@Composable
@Preview(
    showBackground = true,
)
private fun SearchLayoutPreviewSurface() {
    M360Theme {
        Surface {
            SearchLayoutPreview()
        }
    }
}
