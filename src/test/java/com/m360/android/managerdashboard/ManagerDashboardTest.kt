/*
 * Signed in as "bob-token", these tests check that the home screen shows the manager's team
 * summary and that tapping it starts ManagerDashboardActivity. They also check that the
 * dashboard's filter screens show Cancel on the filter list and Back inside a filter's values.
 */
package com.m360.android.managerdashboard

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.m360.android.home.HomeActivity
import com.m360.android.managerdashboard.ui.ManagerDashboardActivity
import com.m360.android.testing.StubBackendRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManagerDashboardTest {
    @get:Rule(order = 0)
    val stub = StubBackendRule("bob-token")

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val summary = "3 learners · 6 assigned · 3 started"

    /**
     * Uses onAllNodes so the wait keeps polling while no matching node exists yet, for up to 30
     * seconds.
     */
    private fun waitFor(text: String) = compose.waitUntil(30_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun myWorkShowsTheManagersTeamSummaryWhichOpensTheDashboard() {
        val scenario = ActivityScenario.launch(HomeActivity::class.java)
        waitFor(summary)
        compose.onNodeWithText(summary).performClick()
        // nextStartedActivity is read from the home activity's shadow and removes that intent from
        // the queue.
        scenario.onActivity {
            assertEquals(ManagerDashboardActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun filtersHeaderIsCancelOnTheFiltersAndBackOnAFiltersValues() {
        ActivityScenario.launch(ManagerDashboardActivity::class.java)
        waitFor(summary)
        compose.onNodeWithText("Filters").performClick()
        compose.onNodeWithText("Groups").performClick()
        waitFor("Sales team")
        // Inside the Groups values the header shows Back instead of Cancel.
        compose.onNodeWithText("Cancel").assertDoesNotExist()
        compose.onNodeWithText("Back").performClick()
        // Back returns to the filter list, so the group values are gone.
        compose.onNodeWithText("Sales team").assertDoesNotExist()
        // Cancel on the filter list closes the filters entirely, so "Groups" disappears too.
        compose.onNodeWithText("Cancel").performClick()
        compose.onNodeWithText("Groups").assertDoesNotExist()
    }
}
