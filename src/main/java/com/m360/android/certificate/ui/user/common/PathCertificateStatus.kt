/*
 * Renders a certification status as a short label, choosing both the text and the colour from the
 * status. Each Colors entry holds a light and a dark value, and the system dark theme setting
 * picks between them.
 */
package com.m360.android.certificate.ui.user.common

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.m360.android.certificate.R
import com.m360.android.design.compose.theme.M360Theme
import com.m360.mobile.certificate.ui.user.CertificationStatus
import com.m360.mobile.design.Colors

@Composable
fun PathCertificateStatus(status: CertificationStatus, modifier: Modifier = Modifier) {
    // Both when expressions cover the two statuses without an else branch. A new status therefore
    // fails to compile until it is given a colour and a text here.
    val color = when (status) {
        CertificationStatus.Valid -> Colors.success
        CertificationStatus.Expired -> Colors.error
    }
    Text(
        text = stringResource(
            when (status) {
                CertificationStatus.Valid -> R.string.certificate_status_valid
                CertificationStatus.Expired -> R.string.certificate_status_expired
            },
        ),
        color = Color(if (isSystemInDarkTheme()) color.dark else color.light),
        style = M360Theme.typography.label,
        modifier = modifier,
    )
}
