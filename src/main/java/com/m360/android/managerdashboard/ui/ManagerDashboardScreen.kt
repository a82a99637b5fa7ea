/*
 * Shows the manager dashboard summary with a bottom sheet of filters. ManagerDashboardScreen gets
 * its presenter through a PresenterViewModel that resolves it from the "filtersScope" Koin scope,
 * then collects the presenter's uiModel. The sheet's route lives in remembered state: the Filters
 * button opens it, and FiltersSheet changes or clears the route through onRoute. Group names reach
 * the sheet only while the model is Content.
 */
package com.m360.android.managerdashboard.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.managerdashboard.R
import com.m360.android.managerdashboard.ui.summary.DashboardSummaryText
import com.m360.android.util.PresenterViewModel
import com.m360.mobile.managerdashboard.ui.dashboard.FiltersNav
import com.m360.mobile.managerdashboard.ui.dashboard.FiltersSheetHeaderRouteContent
import com.m360.mobile.managerdashboard.ui.summary.DashboardSummaryPresenter
import com.m360.mobile.managerdashboard.ui.summary.DashboardSummaryUiModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.mp.KoinPlatformTools

@Composable
fun ManagerDashboardScreen() {
    // Must match the qualifier that managerDashboardModule uses for the presenter's scope.
    val scopeName = named("filtersScope")
    // The builder lambda runs only when the ViewModel store has nothing under this key, so
    // recompositions and configuration changes keep the same presenter.
    val viewModel = viewModel<PresenterViewModel<DashboardSummaryPresenter>>(
        key = DashboardSummaryPresenter::class.qualifiedName,
    ) {
        // The scope id is the qualifier's string form, so every call gets back the same Koin scope
        // rather than a new one.
        val koinScope = KoinPlatformTools.defaultContext().get().getOrCreateScope(scopeName.toString(), scopeName)
        PresenterViewModel(
            presenterFactory = { scope -> koinScope.get<DashboardSummaryPresenter> { parametersOf(scope) } },
            start = { presenter, _ -> presenter.start() },
            savedStateHandle = SavedStateHandle(),
        )
    }
    val uiModel by viewModel.presenter.uiModel.collectAsStateWithLifecycle()
    // Not saveable, so a configuration change closes the sheet.
    var sheetRoute by remember { mutableStateOf<FiltersNav?>(null) }

    Box(Modifier.fillMaxSize().background(M360Theme.colors.backgroundApp)) {
        Column(Modifier.padding(16.dp)) {
            Text(
                stringResource(R.string.managerdashboard_title),
                style = M360Theme.typography.bodyBold,
                color = M360Theme.colors.foregroundNeutralBold,
            )
            (uiModel as? DashboardSummaryUiModel.Content)?.let { DashboardSummaryText(it) }
            TextButton(onClick = { sheetRoute = FiltersNav.Filters }) {
                Text(stringResource(R.string.managerdashboard_filters))
            }
        }
        // Declared after the Column in the same Box, so the sheet draws on top of the content,
        // aligned to the bottom.
        sheetRoute?.let { route ->
            FiltersSheet(
                route = route,
                groupNames = (uiModel as? DashboardSummaryUiModel.Content)?.groupNames.orEmpty(),
                onRoute = { sheetRoute = it },
            )
        }
    }
}

@Composable
private fun BoxScope.FiltersSheet(route: FiltersNav, groupNames: List<String>, onRoute: (FiltersNav?) -> Unit) {
    val header = remember(onRoute) {
        // Dismiss clears the route, which removes the sheet; Back always returns to the Filters
        // route.
        FiltersSheetHeaderRouteContent(onDismiss = { onRoute(null) }, onBack = { onRoute(FiltersNav.Filters) })
    }
    Surface(Modifier.align(Alignment.BottomCenter).fillMaxWidth(), elevation = 8.dp) {
        Column(Modifier.padding(16.dp)) {
            // Only the header animates between routes; the body below switches at once.
            AnimatedContent(targetState = route, label = "filtersSheetHeader") { with(header) { invoke(it) } }
            when (route) {
                FiltersNav.Filters -> Text(
                    stringResource(R.string.managerdashboard_filter_groups),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onRoute(FiltersNav.Groups) }
                        .padding(vertical = 12.dp),
                )
                // Group names are plain text with no click handling.
                FiltersNav.Groups -> groupNames.forEach { Text(it, Modifier.padding(vertical = 8.dp)) }
            }
        }
    }
}
