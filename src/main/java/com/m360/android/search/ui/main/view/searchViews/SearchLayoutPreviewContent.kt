/*
 * Provides an empty ColumnScope composable used as SearchLayoutPreview's content slot.
 */
package com.m360.android.search.ui.main.view.searchViews

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
internal fun ColumnScope.SearchLayoutPreviewContent() = Unit
