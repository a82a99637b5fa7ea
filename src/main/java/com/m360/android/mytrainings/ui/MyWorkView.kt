/*
 * Builds the My work tab. MyWorkView stacks the dashboard card, an offline banner and the section
 * list under one pull-to-refresh that reloads both My work and the dashboard. It also reports a
 * badge count upward. MyWorkList chooses what the list shows for each state.
 */
package com.m360.android.mytrainings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.managerdashboard.ui.summary.DashboardSummaryCard
import com.m360.android.mytrainings.R
import com.m360.android.mytrainings.ui.components.MyWorkPlaceholder
import com.m360.android.mytrainings.ui.components.MyWorkSection
import com.m360.android.util.extensions.accessibilityId
import com.m360.mobile.design.TrainingId
import com.m360.mobile.managerdashboard.ui.summary.DashboardSummaryUiModel
import com.m360.mobile.mytrainings.core.entity.MyWorkSectionId
import com.m360.mobile.mytrainings.ui.MyWorkUiModel

@Composable
fun MyWorkView(
    uiModel: MyWorkUiModel,
    onTrainingSelected: (TrainingId) -> Unit,
    onSeeAll: (MyWorkSectionId) -> Unit,
    onRefresh: () -> Unit,
    onEmptyActionSelected: () -> Unit,
    dashboardUiModel: DashboardSummaryUiModel,
    onDashboard: () -> Unit,
    onDashboardRetry: () -> Unit,
    onDashboardRefresh: () -> Unit,
    onBadgeCountUpdate: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Null means "do not report". For example, Content with assignedCount 4 followed by Loading
    // reports nothing new, so the tab label keeps showing 4.
    val badgeCount = when (uiModel) {
        is MyWorkUiModel.Content -> uiModel.assignedCount
        MyWorkUiModel.Empty -> 0
        else -> null
    }
    // Keyed on the count, so the callback fires only when the value changes, not on every
    // recomposition.
    LaunchedEffect(badgeCount) { badgeCount?.let(onBadgeCountUpdate) }

    // The spinner follows only the My work refresh; the dashboard's loading state has no effect on
    // it.
    val isRefreshing = (uiModel as? MyWorkUiModel.Content)?.isRefreshing ?: false
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            onRefresh()
            onDashboardRefresh()
        },
    )
    // The summary and the offline header stay above the list: inside it, one arriving after the
    // sections would be kept above the first visible section, out of view.
    Box(modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        Column {
            // Hidden emits nothing, so the banner or the list moves up into its place.
            DashboardSummaryCard(dashboardUiModel, onDashboard, onDashboardRetry)
            // Shown only for Content with isOffline true.
            if ((uiModel as? MyWorkUiModel.Content)?.isOffline == true) {
                Text(
                    stringResource(R.string.mywork_offline),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(M360Theme.colors.onBackgroundBairro)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    style = M360Theme.typography.mediumCaptionRegular,
                    color = M360Theme.colors.foregroundNeutralBold,
                )
            }
            MyWorkList(uiModel, onTrainingSelected, onSeeAll, onRefresh, onEmptyActionSelected)
        }
        // Declared after the Column, so the indicator draws above the content.
        PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

@Composable
private fun MyWorkList(
    uiModel: MyWorkUiModel,
    onTrainingSelected: (TrainingId) -> Unit,
    onSeeAll: (MyWorkSectionId) -> Unit,
    onRefresh: () -> Unit,
    onEmptyActionSelected: () -> Unit,
) {
    LazyColumn(Modifier.fillMaxSize().accessibilityId("mywork_list")) {
        when (uiModel) {
            MyWorkUiModel.Loading -> item {
                Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
            is MyWorkUiModel.Content -> items(uiModel.sections, key = { it.id.name }) { section ->
                MyWorkSection(section, onTrainingSelected, onSeeAll = { onSeeAll(section.id) })
            }
            MyWorkUiModel.Empty -> item {
                MyWorkPlaceholder(
                    title = stringResource(R.string.mywork_empty_title),
                    message = stringResource(R.string.mywork_empty_message),
                    actionTitle = stringResource(R.string.mywork_empty_action),
                    onAction = onEmptyActionSelected,
                )
            }
            is MyWorkUiModel.Error -> item {
                MyWorkPlaceholder(
                    title = uiModel.error.title,
                    message = uiModel.error.message,
                    actionTitle = stringResource(R.string.mywork_retry),
                    onAction = onRefresh,
                )
            }
        }
    }
}
