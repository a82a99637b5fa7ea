/*
 * Builds the detail screen for one work section. It injects three navigators from Koin with the
 * current activity as a parameter, gets a presenter through a view model, and renders
 * MyWorkDetailView from the presenter's UI model. The presenter's navigation stream flows into
 * each navigator, while the view's selection and refresh callbacks call back into the presenter.
 * Navigation collection and the start call are launched when the screen enters composition.
 */
package com.m360.android.mytrainings.ui.detail

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.m360.android.util.PresenterViewModel
import com.m360.mobile.course.navigation.CourseNavigator
import com.m360.mobile.mytrainings.core.entity.MyWorkSectionId
import com.m360.mobile.mytrainings.ui.section.MyWorkDetailPresenter
import com.m360.mobile.path.navigation.PathNavigator
import com.m360.mobile.program.navigation.ProgramNavigator
import com.m360.mobile.util.extensions.collect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

@Composable
fun MyWorkDetailScreen(
    sectionId: MyWorkSectionId,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
) {
    val activity = LocalActivity.current
    // The lambda is rebuilt only when the activity changes, so each navigator receives the current
    // activity as its injection parameter.
    val parameters = remember(activity) { { parametersOf(activity) } }

    val courseNavigator: CourseNavigator = koinInject(parameters = parameters)
    val pathNavigator: PathNavigator = koinInject(parameters = parameters)
    val programNavigator: ProgramNavigator = koinInject(parameters = parameters)

    // Asks Koin's root scope for a presenter, passing the given coroutine scope as its parameter;
    // the lambda is kept across recompositions.
    val presenterFactory = remember { { koin: Koin, scope: CoroutineScope ->
        koin.scopeRegistry.rootScope.get<MyWorkDetailPresenter> { parametersOf(scope) }
    } }
    val startFunction: (MyWorkDetailPresenter, SavedStateHandle) -> Unit =
        remember(sectionId) { { presenter, _ -> presenter.start(sectionId) } }
    val collectFunctions = listOf<suspend (MyWorkDetailPresenter) -> Unit>(
        { it.navigation.collect(courseNavigator) },
        { it.navigation.collect(pathNavigator) },
        { it.navigation.collect(programNavigator) },
    )

    // The presenter lives in a view model keyed by its class name, so it survives recomposition
    val koin = KoinPlatformTools.defaultContext().get()
    val presenterViewModel: PresenterViewModel<MyWorkDetailPresenter> =
        viewModel(key = MyWorkDetailPresenter::class.qualifiedName) {
            PresenterViewModel(
                { scope: CoroutineScope -> presenterFactory(koin, scope) },
                startFunction,
                SavedStateHandle(),
            )
        }

    // Navigation is collected in the composition scope, then the presenter is started
    val coroutineScope = rememberCoroutineScope()
    collectFunctions.forEach { collect ->
        LaunchedEffect(Unit) {
            coroutineScope.launch { collect(presenterViewModel.presenter) }
        }
    }
    LaunchedEffect(Unit) {
        startFunction(presenterViewModel.presenter, SavedStateHandle())
    }
    val presenter = presenterViewModel.presenter

    MyWorkDetailView(
        sectionId = sectionId,
        uiModel = presenter.uiModel.collectAsStateWithLifecycle().value,
        onTrainingSelected = remember(presenter) { presenter::onTrainingSelected },
        onRefresh = remember(presenter) { presenter::onRefresh },
        onBack = onBack,
        modifier = modifier,
    )
}
