/*
 * States of the summary section: Hidden for non-managers and before any load, Content with the
 * counts, or Error with display text.
 */
package com.m360.mobile.managerdashboard.ui.summary

import com.m360.mobile.design.ErrorUiModel

sealed interface DashboardSummaryUiModel {
    data object Hidden : DashboardSummaryUiModel

    data class Content(
        val learnerCount: Int,
        val assignedCount: Int,
        val startedCount: Int,
        val groupNames: List<String>,
    ) : DashboardSummaryUiModel

    data class Error(val error: ErrorUiModel) : DashboardSummaryUiModel
}
