/*
 * Shows the catalog discover screen for one group and connects it to a DiscoverPresenter held in a
 * ViewModel, so the presenter outlives recomposition. DiscoverScreen resolves navigators bound to
 * the current activity through Koin and builds the presenter inside PresenterViewModel. It then
 * starts one collector per navigator on the presenter's navigation flow, starts the presenter with
 * the current id and passes its uiModel and callbacks to DiscoverView. ShowAlerts draws over the
 * bottom of that view, copying the presenter's alert flow into local state and showing a banner
 * that can copy a link and may hide itself after a delay.
 */
package com.m360.android.catalog.ui.discover

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.m360.android.design.compose.Banner
import com.m360.android.design.compose.BannerStyle
import com.m360.android.util.PresenterViewModel
import com.m360.android.util.navigator.AndroidExternalNavigator
import com.m360.mobile.catalog.ui.presenter.DiscoverPresenter
import com.m360.mobile.course.navigation.CourseNavigator
import com.m360.mobile.group.core.entity.Group
import com.m360.mobile.path.navigation.PathNavigator
import com.m360.mobile.program.navigation.ProgramNavigator
import com.m360.mobile.search.navigation.SearchNavigator
import com.m360.mobile.util.Id
import com.m360.mobile.util.ui.Strings
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

@Composable
fun DiscoverScreen(
    id: Id<Group>,
    onRedirectToHomeGroup: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier, Arrangement.Top, Alignment.Start) {
        val activity = LocalActivity.current
        // Each navigator gets the hosting activity as a Koin parameter, so navigation runs against
        // the activity currently showing this screen.
        val courseNavigator = koinInject<CourseNavigator> { parametersOf(activity) }
        val programNavigator = koinInject<ProgramNavigator> { parametersOf(activity) }
        val pathNavigator = koinInject<PathNavigator> { parametersOf(activity) }
        val searchNavigator = koinInject<SearchNavigator> { parametersOf(activity) }
        val externalNavigator = koinInject<AndroidExternalNavigator> { parametersOf(activity) }
        // The scope comes from PresenterViewModel, so the presenter's coroutine work is tied to
        // that scope and not to this composition.
        val createPresenter: (Koin, CoroutineScope) -> DiscoverPresenter =
            { koin, scope -> koin.scopeRegistry.rootScope.get<DiscoverPresenter> { parametersOf(scope) } }
        // The lambda captures the id of the composition that created it, and the true flag is
        // passed through unchanged.
        val startPresenter: (DiscoverPresenter, SavedStateHandle) -> Unit =
            { presenter, _ -> presenter.start(id, true) }
        val collectEffects = listOf<suspend (DiscoverPresenter) -> Unit>(
            { presenter -> presenter.navigation.collect { courseNavigator.navigate(it) } },
            { presenter -> presenter.navigation.collect { pathNavigator.navigate(it) } },
            { presenter -> presenter.navigation.collect { programNavigator.navigate(it) } },
            { presenter -> presenter.navigation.collect { externalNavigator.navigate(it) } },
            { presenter -> presenter.navigation.collect { searchNavigator.navigate(it) } },
        )
        // The presenter is held by a ViewModel keyed by the presenter's class name
        val koin = KoinPlatformTools.defaultContext().get()
        // Because the key ignores id, a change of group reuses the same presenter, and only the
        // LaunchedEffect keyed on id switches it to the new group.
        val presenterViewModel = viewModel(key = DiscoverPresenter::class.qualifiedName) {
            PresenterViewModel<DiscoverPresenter>(
                { scope: CoroutineScope -> createPresenter(koin, scope) },
                startPresenter,
                SavedStateHandle(),
            )
        }
        val coroutineScope = rememberCoroutineScope()
        // Five collectors run on the same navigation flow, one for each navigator, and each
        // navigator receives whatever its own collector gets.
        collectEffects.forEach { collect ->
            LaunchedEffect(Unit) {
                // Launching into the remembered scope lets the effect return at once, while
                // collection continues until this composable leaves composition and that scope is
                // cancelled.
                coroutineScope.launch { collect(presenterViewModel.presenter) }
            }
        }
        // This runs on every entry into composition and whenever the id changes, so a retained
        // presenter is started again with the current id. The handle argument is ignored by
        // startPresenter.
        LaunchedEffect(id) { startPresenter(presenterViewModel.presenter, SavedStateHandle()) }
        val presenter = presenterViewModel.presenter
        // Collection pauses while the lifecycle is below STARTED, so the screen keeps the last
        // model it received until it is visible again.
        val uiModel by presenter.uiModel.collectAsStateWithLifecycle()
        // Bottom-centre alignment places the alert banner over the lower edge of the full-size
        // list.
        Box(contentAlignment = Alignment.BottomCenter) {
            DiscoverView(
                uiModel = uiModel,
                onSearchSelected = presenter::onSearchSelected,
                onTraining = presenter::onTrainingClick,
                onCarouselNavigation = presenter::onCarouselNavigation,
                onSeeAll = presenter::onSeeAllClick,
                onRedirectToHomeGroup = onRedirectToHomeGroup,
                onRefresh = presenter::onRefresh,
                modifier = Modifier.fillMaxSize()
            )
            ShowAlerts(presenter, modifier = Modifier.fillMaxWidth().padding(16.dp))
        }
    }
}

@Composable
private fun ShowAlerts(
    presenter: DiscoverPresenter,
    modifier: Modifier = Modifier
) {
    // An alert with empty text counts as no alert, because visibility below checks only that the
    // text is not empty.
    var alert by remember { mutableStateOf(DiscoverPresenter.Alert("")) }
    val clipboard = LocalClipboardManager.current
    // The effect restarts only if the alert flow instance changes, since the second key never
    // changes.
    LaunchedEffect(presenter.alert, EmptyCoroutineContext) {
        coroutineScope { presenter.alert.collect { alert = it } }
    }
    AnimatedVisibility(
        visible = alert.alert.isNotEmpty(),
        modifier = modifier,
        enter = slideInVertically { it } + fadeIn(),
        exit = slideOutVertically { it } + fadeOut(),
    ) {
        val style = BannerStyle.informal()
        // The copy action shows only for alerts with a url, and clicking it puts that url on the
        // clipboard as plain text.
        val buttonLabel = if (alert.url != null) Strings.get("copy_link_action") else null
        val onButtonClick: () -> Unit = {
            alert.url?.let { clipboard.setText(AnnotatedString(it)) }
        }
        Banner(
            message = alert.alert,
            actionLabel = buttonLabel,
            onActionClick = onButtonClick,
            style = style
        )
        // This effect runs inside the animated content and is keyed on the alert, so each new
        // alert restarts the timer. If the duration holds no successful value, the banner stays
        // until another alert replaces it.
        LaunchedEffect(alert) {
            alert.duration.onSuccess { duration ->
                delay(duration)
                // Resetting the alert to empty text makes visible false, which plays the slide-out
                // and fade-out exit.
                alert = DiscoverPresenter.Alert("")
            }
        }
    }
}
