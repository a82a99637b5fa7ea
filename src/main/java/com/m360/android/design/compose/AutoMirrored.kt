/*
 * Modifier that flips content horizontally in right-to-left layouts by scaling x by -1, and
 * returns the modifier unchanged otherwise.
 */
package com.m360.android.design.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/**
 * Reads LocalLayoutDirection, so it must be called during composition.
 */
@Composable
fun Modifier.autoMirrored(): Modifier =
    if (LocalLayoutDirection.current == LayoutDirection.Rtl) scale(scaleX = -1f, scaleY = 1f) else this
