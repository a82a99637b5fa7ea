/*
 * A Material TextButton that shows the given text and calls onClick on each press.
 */
package com.m360.mobile.managerdashboard.ui.dashboard

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

@Composable
internal fun Button(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(text) }
}
