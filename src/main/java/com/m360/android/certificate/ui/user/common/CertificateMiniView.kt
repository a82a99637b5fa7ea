/*
 * Draws a compact certificate summary card: a rounded white surface with a text column (name,
 * optional path and session names, delivery date, optional expiry date, status) and a trailing
 * chevron. The public composable owns the clickable surface and the row. The private RowScope
 * helper fills the column and takes the row's spare width. Passing null for onClick gives a static
 * card with no chevron.
 */
package com.m360.android.certificate.ui.user.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.m360.android.design.compose.theme.M360Theme
import com.m360.mobile.certificate.ui.user.CertificateSummaryUiModel

@Composable
fun CertificateMiniView(
    certificate: CertificateSummaryUiModel,
    modifier: Modifier = Modifier,
    style: TextStyle = M360Theme.typography.label,
    onClick: (() -> Unit)? = null
) {
    // A click lambda is always passed, but enabled tracks whether onClick is null, so without a
    // handler the card takes no taps and shows no ripple.
    Surface(
        onClick = { onClick?.invoke() },
        modifier = modifier,
        enabled = onClick != null,
        shape = RoundedCornerShape(8.dp),
        color = M360Theme.colors.backgroundWhite
    ) {
        // The end padding is smaller than the start because the 20dp chevron sits at that edge.
        // spacedBy puts 4dp between the column and the chevron.
        Row(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .padding(start = 16.dp, end = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CertificateMiniViewDetail(model = certificate, style = style)

            // The chevron appears only when the card is clickable, matching the enabled flag
            // above.
            if (onClick != null) {
                Icon(
                    painter = painterResource(com.m360.mobile.certificate.R.drawable.ic_chevron),
                    contentDescription = stringResource(com.m360.android.certificate.R.string.certificate_summary_content_description),
                    modifier = Modifier.size(20.dp)
                )
            }
        }
    }
}

/**
 * Declared on RowScope so weight(1f) can give the column all the width the chevron leaves, keeping
 * the chevron visible at the end.
 */
@Composable
private fun RowScope.CertificateMiniViewDetail(
    model: CertificateSummaryUiModel,
    style: TextStyle
) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The name uses the caller's style, label by default, while every other line uses fixed
        // theme typography.
        Text(
            text = model.name,
            color = M360Theme.colors.foregroundNeutralBold,
            style = style
        )

        // Null fields emit nothing, so spacedBy adds gaps only between lines that are shown. The
        // path name is cut to one line with an ellipsis, but the session name below can wrap.
        model.pathName?.let {
            Text(
                text = it,
                color = M360Theme.colors.foregroundNeutralDefault,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = M360Theme.typography.bodyBold
            )
        }

        model.sessionName?.let {
            Text(
                text = it,
                color = M360Theme.colors.foregroundNeutralDefault,
                style = M360Theme.typography.bodyRegular
            )
        }
        Text(
            text = model.deliveryDate,
            color = M360Theme.colors.foregroundNeutralSubtle,
            style = M360Theme.typography.mediumCaptionRegular
        )

        model.expiryDate?.let {
            Text(
                text = it,
                color = M360Theme.colors.foregroundNeutralSubtle,
                style = M360Theme.typography.mediumCaptionRegular
            )
        }

        // This 4dp adds to the column's 4dp spacing, setting the status further from the dates.
        PathCertificateStatus(
            model.certificationStatus,
            modifier = Modifier.padding(top = 4.dp),
        )
    }
}

@Preview
@Composable
private fun CertificateMiniViewPreview() {
    M360Theme {
    }
}
