/*
 * Text button that shows the shared back label in the theme's highlight colour and calls onClick
 * when tapped. Outside M360Theme it falls back to light, uncustomised colours.
 */
package com.m360.android.design.compose

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.m360.android.design.R
import com.m360.android.design.compose.theme.M360Theme

@Composable
fun BackButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(stringResource(R.string.design_back), color = M360Theme.colors.highlight)
    }
}
