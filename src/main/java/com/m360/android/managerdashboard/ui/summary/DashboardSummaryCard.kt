/*
 * Renders the manager dashboard summary as a card. Hidden renders nothing, Content makes the whole
 * card open the dashboard, and Error shows the message with a retry button. DashboardSummaryText
 * formats the three counts and is also used by ManagerDashboardScreen.
 */
package com.m360.android.managerdashboard.ui.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.managerdashboard.R
import com.m360.mobile.managerdashboard.ui.summary.DashboardSummaryUiModel

@Composable
fun DashboardSummaryCard(uiModel: DashboardSummaryUiModel, onDashboard: () -> Unit, onRetry: () -> Unit) {
    // Returning early emits no layout, so the card takes up no space.
    if (uiModel == DashboardSummaryUiModel.Hidden) return
    Column(
        Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(M360Theme.colors.backgroundWhite)
            .then(if (uiModel is DashboardSummaryUiModel.Content) Modifier.clickable(onClick = onDashboard) else Modifier)
            .padding(16.dp),
    ) {
        Text(
            stringResource(R.string.managerdashboard_title),
            style = M360Theme.typography.bodyBold,
            color = M360Theme.colors.foregroundNeutralBold,
        )
        when (uiModel) {
            is DashboardSummaryUiModel.Content -> DashboardSummaryText(uiModel)
            is DashboardSummaryUiModel.Error -> {
                Text(uiModel.error.message, color = M360Theme.colors.foregroundNeutralDefault)
                TextButton(onClick = onRetry) { Text(stringResource(R.string.managerdashboard_retry)) }
            }
            DashboardSummaryUiModel.Hidden -> Unit
        }
    }
}

@Composable
fun DashboardSummaryText(uiModel: DashboardSummaryUiModel.Content) {
    Text(
        stringResource(R.string.managerdashboard_summary, uiModel.learnerCount, uiModel.assignedCount, uiModel.startedCount),
        style = M360Theme.typography.bodyRegular,
        color = M360Theme.colors.foregroundNeutralDefault,
    )
}
