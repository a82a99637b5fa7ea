/*
 * From HomeActivity as the "alice-token" user, checks the My work section. Assigned shows at most
 * four cards with its full count of 6. Started follows below it with a count of 3. See all starts
 * MyWorkDetailActivity for Assigned. After the backend stops, a pull to refresh shows an offline
 * banner while the saved cards stay. The inSection helper scopes text lookups to one section by
 * its test tag.
 */
package com.m360.android.mytrainings

import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.m360.android.home.HomeActivity
import com.m360.android.mytrainings.ui.detail.MyWorkDetailActivity
import com.m360.android.testing.StubBackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1000dp")
class MyWorkTest {
    @get:Rule(order = 0)
    val stub = StubBackendRule("alice-token")

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<HomeActivity>()

    /**
     * Matches text only inside the subtree tagged with the section name, so a title shown in both
     * sections, such as "Product tour", is found once per section.
     */
    private fun inSection(section: String, text: String) = compose.onNode(hasText(text) and hasAnyAncestor(hasTestTag(section)))

    private fun waitFor(text: String) = compose.waitUntil(30_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun showsAssignedThenStartedAtMostFourCardsWithTheFullCountAndTheBadge() {
        waitFor("Closing deals")
        waitFor("Onboarding program")
        // "6" is the count badge. Only four of the six assigned titles appear, so the fifth,
        // "Security at work", must not exist.
        listOf("Sales onboarding path", "Customer care", "Product tour", "Closing deals", "6").forEach {
            inSection("Assigned", it).assertExists()
        }
        compose.onNodeWithText("Security at work").assertDoesNotExist()
        listOf("Onboarding program", "Product tour", "Managing your time", "3").forEach {
            inSection("Started", it).assertExists()
        }
        // Assigned must be laid out above Started, which is checked by the top edges of their
        // tagged nodes.
        assertTrue(compose.onNodeWithTag("Assigned").getBoundsInRoot().top < compose.onNodeWithTag("Started").getBoundsInRoot().top)
        compose.onNodeWithText("My work (6)").assertExists()

        inSection("Assigned", "See all").performClick()
        val detail = shadowOf(compose.activity).nextStartedActivity
        assertEquals(MyWorkDetailActivity::class.java.name, detail.component?.className)
        // The section id is passed as the string "Assigned" in the detail intent's extra.
        assertEquals("Assigned", detail.getStringExtra(MyWorkDetailActivity.EXTRA_SECTION_ID))

        // Stopping the backend makes the next refresh fail, so the screen must fall back to saved
        // data.
        stub.backend.stop()
        // Swiping down on the tagged list triggers pull to refresh.
        compose.onNodeWithTag("mywork_list").performTouchInput { swipeDown() }
        waitFor("Offline: this is your saved work")
        inSection("Assigned", "Sales onboarding path").assertExists()
    }
}
