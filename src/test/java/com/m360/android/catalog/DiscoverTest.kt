/*
 * Robolectric tests of the Discover screen and its presenter against a stubbed backend.
 * StubBackendRule has the lower order, so it wraps the compose rule that launches HomeActivity.
 * Some tests drive the UI by visible text and check which activity a click starts. Others fetch
 * DiscoverPresenter and GetDiscoverInteractor from Koin's global context and read their flows
 * directly. Backend answers are delivered on the main looper, so every wait idles it between
 * checks.
 */
package com.m360.android.catalog

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.m360.android.catalog.ui.discover.DiscoverScreen
import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.home.HomeActivity
import com.m360.android.player.CoursePlayerActivity
import com.m360.android.testing.StubBackendRule
import com.m360.android.ui.program.main.ProgramActivity
import com.m360.mobile.catalog.core.interactor.GetDiscoverInteractor
import com.m360.mobile.catalog.ui.model.DiscoverSectionUiModel
import com.m360.mobile.catalog.ui.model.DiscoverUiModel
import com.m360.mobile.catalog.ui.presenter.DiscoverPresenter
import com.m360.mobile.group.core.entity.Group
import com.m360.mobile.search.navigation.SearchNavigation.Quick
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.CoroutineStart.UNDISPATCHED
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1600dp")
class DiscoverTest {
    @get:Rule(order = 0)
    val stub = StubBackendRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<HomeActivity>()

    // Answers arrive on the main looper
    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(30_000) {
        // Robolectric's main looper does not run posted work on its own, so without this idle the
        // condition could never turn true. The wait fails after 30 seconds.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * Fetching nodes returns an empty list instead of failing an assertion, which lets waitUntil
     * poll for text.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Clicks the text, waits for an activity start to be recorded, then consumes it and returns
     * its class name. Because it consumes the start, the next open sees only its own.
     */
    private fun open(text: String): String? {
        compose.onNodeWithText(text).performClick()
        waitUntil { shadowOf(compose.activity).peekNextStartedActivity() != null }
        return shadowOf(compose.activity).nextStartedActivity.component?.className
    }

    @Test
    fun showsTheRootGroupsSlidesAndSectionsFillsTheirTrainingsAndFollowsThem() {
        // Opens the Discover tab and waits for a known training title before checking the Programs
        // section.
        compose.onNodeWithText("Discover").performClick()
        waitUntil { shows("Negotiation basics") }
        assertTrue(shows("Programs"))
        assertEquals(CoursePlayerActivity::class.java.name, open("Security awareness"))
        assertEquals(ProgramActivity::class.java.name, open("Kick-off workshop"))
        // This link does not start an activity here. The test waits for the Copy link text and
        // then checks the URL is shown.
        compose.onNodeWithText("Our blog").performClick()
        waitUntil { shows("Copy link") }
        assertTrue(shows("https://blog.example.com/learning"))
    }

    @Test
    fun backendDownGivesTheErrorRetryRecoversEachSeeAllOpensItsSearchAndADayOldCatalogueIsKept() = runBlocking {
        // The backend is stopped before start, so the first load fails and the presenter reaches
        // its Error state.
        stub.backend.stop()
        // The runBlocking scope is the Koin parameter, so the presenter's coroutines run as
        // children of this test.
        val presenter = GlobalContext.get().get<DiscoverPresenter> { parametersOf(this) }
        presenter.start(Id("g-root"), true)
        // Returns the first state that matches, failing after 10 seconds.
        suspend fun await(test: (DiscoverUiModel) -> Boolean) = withTimeout(10_000) { presenter.uiModel.first(test) }
        assertEquals("No connection", (await { it is DiscoverUiModel.Error } as DiscoverUiModel.Error).error.title)
        stub.backend.start()
        presenter.onRefresh()
        val sections = (await { it is DiscoverUiModel.Content } as DiscoverUiModel.Content).sections
            .filterIsInstance<DiscoverSectionUiModel.Trainings>()
        // Started undispatched so the collector subscribes before the clicks below emit. take
        // stops after one event per Trainings section.
        val navigations = async(start = UNDISPATCHED) { presenter.navigation.take(sections.size).toList() }
        sections.forEach(presenter::onSeeAllClick)
        // Each of the four sections maps to a Quick search for g-root: the first with sortBy
        // MostRecent, the others with one format each.
        assertEquals(listOf(Quick("g-root", sortBy = "MostRecent"), Quick("g-root", "COURSE"), Quick("g-root", "PATH"), Quick("g-root", "PROGRAM")), navigations.await())
        // With the backend down again, a one-day freshness is answered from the catalogue loaded
        // above, while Duration.ZERO requires fresh data and fails.
        stub.backend.stop()
        val interactor = GlobalContext.get().get<GetDiscoverInteractor>()
        val request = { freshness: Duration -> GetDiscoverInteractor.Request.ByGroup(Id("g-root"), freshness) }
        assertTrue(interactor.load(request(1.days)) is Either.First)
        assertTrue(interactor.load(request(Duration.ZERO)) is Either.Second)
    }

    @Test
    fun aGroupStartedWhileAnotherStillLoadsIsTheOneShown() = runBlocking {
        val presenter = GlobalContext.get().get<DiscoverPresenter> { parametersOf(this) }
        // Joins every coroutine started in this runBlocking scope, which includes the loads the
        // presenter launched.
        suspend fun loadsDone() = coroutineContext.job.children.forEach { it.join() }
        presenter.start(Id("g-sales"), false)
        loadsDone()
        val sales = presenter.uiModel.value
        // g-root is being fetched when g-sales, answered from the cache, is started: g-root comes last
        presenter.start(Id("g-root"), true)
        // yield lets the g-root load start and suspend on the network before g-sales is started
        // again.
        yield()
        presenter.start(Id("g-sales"), false)
        loadsDone()
        // The final state equals the first g-sales state, so the later g-root answer did not
        // overwrite it.
        assertEquals(sales, presenter.uiModel.value)
    }

    @Test
    fun theScreenGivenAnotherGroupShowsThatGroup() {
        // Backed by Compose state, so assigning id below recomposes DiscoverScreen with the new
        // group.
        var id by mutableStateOf(Id<Group>("g-root"))
        compose.activity.setContent { M360Theme { DiscoverScreen(id, onRedirectToHomeGroup = {}) } }
        waitUntil { shows("Negotiation basics") }
        id = Id("g-sales")
        // Waiting for the g-root title to disappear shows that the screen reloaded for g-sales.
        waitUntil { !shows("Negotiation basics") }
    }
}
