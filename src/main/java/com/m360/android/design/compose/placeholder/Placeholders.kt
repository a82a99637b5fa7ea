/*
 * Centred empty-state and error views plus a loading spinner, all drawn with theme colours. The
 * error view reuses the generic placeholder with no illustration and a retry button.
 */
package com.m360.android.design.compose.placeholder

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.m360.android.design.R
import com.m360.android.design.compose.theme.M360Theme
import com.m360.mobile.design.ErrorUiModel

@Composable
fun PlaceholderView(title: String, message: String, illustration: Int?, actionTitle: String?, onAction: () -> Unit) {
    Column(Modifier.padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // illustration is a drawable resource id, and null skips the image. The image has no
        // content description, so accessibility services treat it as decorative.
        illustration?.let { Image(painterResource(it), null) }
        Text(title, style = M360Theme.typography.bodyBold, color = M360Theme.colors.foregroundNeutralBold)
        Text(message, Modifier.padding(vertical = 12.dp), M360Theme.colors.foregroundNeutralDefault)
        // A null actionTitle hides the button, so onAction is never called in that case.
        actionTitle?.let { Button(onAction) { Text(it) } }
    }
}

@Composable
fun ErrorPlaceholderView(error: ErrorUiModel, onRetry: () -> Unit) =
    PlaceholderView(error.title, error.message, null, stringResource(R.string.design_retry), onRetry)

@Composable
fun LoadingView() = CircularProgressIndicator(color = M360Theme.colors.highlight)
