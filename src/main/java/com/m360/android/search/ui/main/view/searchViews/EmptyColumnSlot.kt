/*
 * Supplies a ColumnScope content slot that draws nothing and returns Unit.
 */
package com.m360.android.search.ui.main.view.searchViews

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
internal fun ColumnScope.EmptyColumnSlot() = Unit
