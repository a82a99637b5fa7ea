/*
 * Exercises SearchActivity against the stub backend for group "g-root". The tests cover quick
 * results while typing, sectioned full results on submit, an empty query result, narrowing by
 * format, paging through SearchPresenter directly, and recovery from a stopped backend with Retry.
 * Activities are launched through ActivityScenario beside an empty compose rule and recorded in
 * scenarios, so close can end each of them after the test.
 */
package com.m360.android.search

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.m360.android.search.ui.main.SearchActivity
import com.m360.android.testing.StubBackendRule
import com.m360.android.ui.program.main.ProgramActivity
import com.m360.mobile.search.navigation.SearchNavigation
import com.m360.mobile.search.ui.main.SearchPresenter
import com.m360.mobile.search.ui.main.SearchUiModel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @get:Rule
    val stub = StubBackendRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each launched scenario is kept here so close can end it after each test.
     */
    private val scenarios = mutableListOf<ActivityScenario<SearchActivity>>()

    private fun launch(navigation: SearchNavigation.Quick): ActivityScenario<SearchActivity> =
        ActivityScenario.launch<SearchActivity>(SearchActivity.createIntent(ApplicationProvider.getApplicationContext(), navigation))
            .also { scenarios += it }

    @After
    fun close() = scenarios.forEach { it.close() }

    /**
     * Substring matching lets "Courses (" stand for a courses header with any count.
     */
    private fun isShown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String) = compose.waitUntil(timeoutMillis = 10_000) { isShown(text) }

    /**
     * The search field is the node offering a set-text action; this assumes there is only one.
     */
    private fun field() = compose.onNode(hasSetTextAction())

    @Test
    fun typingShowsQuickResultsAndSubmittingShowsSectionsWhoseResultsOpenTheirTraining() {
        val scenario = launch(SearchNavigation.Quick(groupId = "g-root"))
        waitFor("Courses (4)")
        field().performTextInput("lead")
        // Typing swaps the section headers for quick results. The wait needs the courses header
        // gone and a quick result shown, so stale headers cannot satisfy it.
        compose.waitUntil(timeoutMillis = 10_000) { !isShown("Courses (") && isShown("Leadership circle") }
        assertTrue(isShown("Leading effective meetings") && isShown("Team leadership path"))

        // The IME action submits the query, which turns quick results into counted sections.
        field().performImeAction()
        waitFor("Programs (1)")
        assertTrue(isShown("Courses (1)") && isShown("Paths (1)"))
        compose.onNodeWithText("Leadership circle").performClick()
        compose.waitForIdle()
        scenario.onActivity {
            assertEquals(ProgramActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun aQueryMatchingNothingIsEmpty() {
        launch(SearchNavigation.Quick(groupId = "g-root"))
        field().performTextInput("zzz")
        // The empty message quotes the query inside curly quotes.
        waitFor("No training matches “zzz”")
    }

    @Test
    fun theFormatOfTheQuickNavigationNarrowsTheResults() {
        launch(SearchNavigation.Quick(groupId = "g-root", format = "PATH"))
        // With format PATH only paths are counted: two before typing, one after submitting "lead".
        waitFor("Paths (2)")
        field().performTextInput("lead")
        field().performImeAction()
        waitFor("Paths (1)")
        // Neither the course nor the program that matched "lead" in the first test may appear.
        assertFalse(isShown("Leading effective meetings") || isShown("Leadership circle"))
    }

    @Test
    fun theNextPageIsAppended() = runBlocking {
        // Takes the presenter from Koin, passing this runBlocking scope as its parameter, so its
        // coroutines run inside this test.
        val presenter = GlobalContext.get().get<SearchPresenter> { parametersOf(this) }
        // Waits up to 10 seconds for a FullSearch model whose single section holds count results,
        // then returns their names in order.
        suspend fun results(count: Int) = withTimeout(10_000) {
            presenter.uiModel.first { (it.content as? SearchUiModel.Content.FullSearch)?.sections?.single()?.results?.size == count }
        }.let { (it.content as SearchUiModel.Content.FullSearch).sections.single().results.map { it.name } }

        presenter.start(SearchNavigation.Quick(groupId = "g-root", format = "COURSE"))
        val firstPage = results(3)
        // One more result is expected after paging: the first three names followed by "Security
        // awareness", four in all.
        presenter.onLoadNextPage()
        assertEquals(firstPage + "Security awareness", results(4))
        // Cancels the presenter's coroutines so runBlocking can return.
        coroutineContext.cancelChildren()
    }

    @Test
    fun aBackendThatIsDownGivesAnErrorAndRetryRecovers() {
        // The backend is stopped before launch, so the first request fails.
        stub.backend.stop()
        launch(SearchNavigation.Quick(groupId = "g-root"))
        waitFor("could not reach the server")
        // Restarting before Retry lets the retried request reach the backend and show the four
        // courses.
        stub.backend.start()
        compose.onNodeWithText("Retry").performClick()
        waitFor("Courses (4)")
    }
}
