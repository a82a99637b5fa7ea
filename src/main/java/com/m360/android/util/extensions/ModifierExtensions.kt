/*
 * Exposes an id to UI tests by setting the Compose test tag.
 */
package com.m360.android.util.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

fun Modifier.accessibilityId(id: String): Modifier = testTag(id)
