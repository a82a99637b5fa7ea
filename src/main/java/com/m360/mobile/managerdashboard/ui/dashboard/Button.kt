package com.m360.mobile.managerdashboard.ui.dashboard

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

/**
 * A text button of the filters sheet's header.
 */
@Composable
internal fun Button(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(text) }
}
