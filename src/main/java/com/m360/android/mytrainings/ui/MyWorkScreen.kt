/*
 * Builds the "my work" screen from two presenters, a MyWorkPresenter and a
 * DashboardSummaryPresenter, each held in a PresenterViewModel so it is kept across recompositions
 * and configuration changes. Navigators built from the current activity get the navigation events
 * each presenter emits, through coroutines launched once when the screen enters composition. Each
 * presenter is started in its own LaunchedEffect, and its uiModel flow is collected with lifecycle
 * awareness. The two states and the presenters' callbacks then go to MyWorkView.
 */
package com.m360.android.mytrainings.ui

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.m360.android.util.PresenterViewModel
import com.m360.mobile.course.navigation.CourseNavigator
import com.m360.mobile.home.navigation.HomeNavigator
import com.m360.mobile.managerdashboard.navigation.ManagerDashboardNavigator
import com.m360.mobile.managerdashboard.ui.summary.DashboardSummaryPresenter
import com.m360.mobile.mytrainings.navigation.MyWorkNavigator
import com.m360.mobile.mytrainings.ui.MyWorkPresenter
import com.m360.mobile.path.navigation.PathNavigator
import com.m360.mobile.program.navigation.ProgramNavigator
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.mp.KoinPlatformTools

@Composable
fun MyWorkScreen(
    modifier: Modifier = Modifier,
    onBadgeCountUpdate: (Int) -> Unit,
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val activity = LocalActivity.current
        // Every navigator is resolved with the current activity as its Koin parameter.
        val courseNavigator = koinInject<CourseNavigator> { parametersOf(activity) }
        val pathNavigator = koinInject<PathNavigator> { parametersOf(activity) }
        val programNavigator = koinInject<ProgramNavigator> { parametersOf(activity) }
        val homeNavigator = koinInject<HomeNavigator> { parametersOf(activity) }
        val myWorkNavigator = koinInject<MyWorkNavigator> { parametersOf(activity) }
        val managerDashboardNavigator = koinInject<ManagerDashboardNavigator> { parametersOf(activity) }

        // The SavedStateHandle argument is ignored; starting only calls start() on the presenter.
        val startPresenter: (MyWorkPresenter, SavedStateHandle) -> Unit = { presenter, _ -> presenter.start() }

        // The factory lambda below is not composable, so it cannot call koinInject and resolves
        // through the global Koin context instead.
        val koin = KoinPlatformTools.defaultContext().get()

        // The class-name key gives one instance per ViewModelStoreOwner, and the factory lambda
        // runs only when no instance exists yet.
        val viewModel = viewModel<PresenterViewModel<MyWorkPresenter>>(
            key = MyWorkPresenter::class.qualifiedName,
        ) {
            PresenterViewModel(
                presenterFactory = { scope -> koin.get<MyWorkPresenter> { parametersOf(scope) } },
                start = startPresenter,
                savedStateHandle = SavedStateHandle(),
            )
        }
        val scope = rememberCoroutineScope()

        // Each lambda forwards the presenter's navigation events to one navigator. Since collect
        // suspends for as long as the flow runs, each lambda needs its own coroutine.
        listOf<suspend (MyWorkPresenter) -> Unit>(
            {
                it.navigation.collect {
                    courseNavigator.navigate(it)
                }
            },
            {
                it.navigation.collect {
                    pathNavigator.navigate(it)
                }
            },
            {
                it.navigation.collect {
                    programNavigator.navigate(it)
                }
            },
            {
                it.navigation.collect {
                    homeNavigator.navigate(it)
                }
            },
            {
                it.navigation.collect {
                    myWorkNavigator.navigate(it)
                }
            },
        ).forEach { function ->
            LaunchedEffect(Unit) {
                scope.launch {
                    function(viewModel.presenter)
                }
            }
        }
        LaunchedEffect(Unit) {
            startPresenter(viewModel.presenter, SavedStateHandle())
        }
        val presenter = viewModel.presenter

        // Collection pauses while the lifecycle is below STARTED and resumes afterwards.
        val uiModel by presenter.uiModel.collectAsStateWithLifecycle()

        // Dashboard presenter lives in the shared "filtersScope" Koin scope
        val dashboardScopeName = named("filtersScope")
        val startDashboardPresenter: (DashboardSummaryPresenter, SavedStateHandle) -> Unit =
            { presenter, _ -> presenter.start() }
        // getOrCreateScope returns the existing scope for this id if there is one, so other
        // callers using the same id share its instances.
        val dashboardKoinScope = koin.getOrCreateScope(dashboardScopeName.toString(), dashboardScopeName)
        // A separate key keeps this ViewModel from colliding with the MyWorkPresenter one in the
        // same store.
        val dashboardViewModel = viewModel<PresenterViewModel<DashboardSummaryPresenter>>(
            key = DashboardSummaryPresenter::class.qualifiedName,
        ) {
            PresenterViewModel(
                presenterFactory = { scope -> dashboardKoinScope.get<DashboardSummaryPresenter> { parametersOf(scope) } },
                start = startDashboardPresenter,
                savedStateHandle = SavedStateHandle(),
            )
        }
        val dashboardScope = rememberCoroutineScope()

        // The single-entry list uses the same launch pattern as above, forwarding the dashboard's
        // navigation events to the manager dashboard navigator.
        listOf<suspend (DashboardSummaryPresenter) -> Unit>(
            {
                it.navigation.collect {
                    managerDashboardNavigator.navigate(it)
                }
            },
        ).forEach { function ->
            LaunchedEffect(Unit) {
                dashboardScope.launch {
                    function(dashboardViewModel.presenter)
                }
            }
        }
        LaunchedEffect(Unit) {
            startDashboardPresenter(dashboardViewModel.presenter, SavedStateHandle())
        }
        val dashboardPresenter = dashboardViewModel.presenter

        val dashboardUiModel by dashboardPresenter.uiModel.collectAsStateWithLifecycle()

        // The arguments are positional, so their order must match MyWorkView's parameter list.
        MyWorkView(
            uiModel,
            presenter::onTrainingSelected,
            presenter::onSeeAll,
            presenter::onRefresh,
            presenter::onEmptyActionSelected,
            dashboardUiModel,
            dashboardPresenter::onDashboard,
            dashboardPresenter::onRetry,
            dashboardPresenter::onRefresh,
            onBadgeCountUpdate,
        )
    }
}
