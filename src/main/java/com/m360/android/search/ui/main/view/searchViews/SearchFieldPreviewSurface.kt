/*
 * Wraps SearchFieldPreview in M360Theme and a Surface, so the field's theme lookups resolve and it
 * is drawn over a surface background.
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
private fun SearchFieldPreviewSurface() {
    M360Theme {
        Surface {
            SearchFieldPreview()
        }
    }
}
