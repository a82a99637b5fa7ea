/*
 * Drives the manager dashboard summary section. It starts Hidden and runs
 * GetDashboardSummaryInteractor on start, retry or refresh. The response maps to Hidden, to
 * Content, or to an Error built by ErrorUiModelMapper. Every load cancels the previous load job
 * before launching. Dashboard taps go out as ManagerDashboardNavigation on the navigation flow.
 */
package com.m360.mobile.managerdashboard.ui.summary

import com.m360.mobile.design.ErrorUiModelMapper
import com.m360.mobile.managerdashboard.core.interactor.GetDashboardSummaryInteractor
import com.m360.mobile.managerdashboard.navigation.ManagerDashboardNavigation
import com.m360.mobile.util.coroutines.KmpFlow
import com.m360.mobile.util.coroutines.KmpStateFlow
import com.m360.mobile.util.navigation.Navigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DashboardSummaryPresenter(
    uiScope: CoroutineScope,
    private val getDashboardSummaryInteractor: GetDashboardSummaryInteractor,
    private val errorUiModelMapper: ErrorUiModelMapper,
) : CoroutineScope by uiScope {
    private val _uiModel = MutableStateFlow<DashboardSummaryUiModel>(DashboardSummaryUiModel.Hidden)
    val uiModel = KmpStateFlow(_uiModel)
    /**
     * This flow has no replay and no buffer. An emit with no collector is dropped, and with a
     * collector the emit waits until the value is delivered.
     */
    private val _navigation = MutableSharedFlow<Navigation>()
    val navigation = KmpFlow(_navigation)
    private var loadJob: Job? = null

    fun start() {
        // A load still in flight is left alone; once it has finished, start loads again.
        if (loadJob?.isActive != true) load()
    }

    fun onDashboard() {
        launch { _navigation.emit(ManagerDashboardNavigation) }
    }

    fun onRetry() {
        load()
    }

    fun onRefresh() {
        load()
    }

    private fun load() {
        // Cancelling first keeps an earlier, slower load from overwriting the newer result.
        loadJob?.cancel()
        loadJob = launch {
            _uiModel.value = when (val response = getDashboardSummaryInteractor.load()) {
                GetDashboardSummaryInteractor.Response.NotManager -> DashboardSummaryUiModel.Hidden
                is GetDashboardSummaryInteractor.Response.Success -> with(response.summary) {
                    DashboardSummaryUiModel.Content(learnerCount, assignedCount, startedCount, groupNames)
                }
                is GetDashboardSummaryInteractor.Response.Failure ->
                    errorUiModelMapper.mapForEmptySection(response.error, DashboardSummaryUiModel::Error)
            }
        }
    }
}
