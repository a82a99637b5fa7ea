package com.m360.android.util.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Names a composable for accessibility and UI automation tools.
 */
fun Modifier.accessibilityId(id: String): Modifier = testTag(id)
