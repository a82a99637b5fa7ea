/*
 * Opens MyWorkDetailActivity for the Assigned section as the "alice-token" user. It checks that
 * every training of the section is listed, that tapping one starts PathDescriptionActivity, and
 * that Back finishes the activity. An empty compose rule is used because the activity is launched
 * with its own intent.
 */
package com.m360.android.mytrainings

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.m360.android.mytrainings.ui.detail.MyWorkDetailActivity
import com.m360.android.path.ui.description.PathDescriptionActivity
import com.m360.android.testing.StubBackendRule
import com.m360.mobile.mytrainings.core.entity.MyWorkSectionId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MyWorkDetailTest {
    @get:Rule(order = 0)
    val stub = StubBackendRule("alice-token")

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun showsEveryTrainingOfTheSectionOpensOneAndGoesBack() {
        val scenario = ActivityScenario.launch<MyWorkDetailActivity>(
            MyWorkDetailActivity.createIntent(ApplicationProvider.getApplicationContext(), MyWorkSectionId.Assigned),
        )
        // "Giving feedback" is used only as the sign that the list has loaded, and is not among
        // the names checked below.
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Giving feedback")).fetchSemanticsNodes().isNotEmpty() }
        // "Security at work" is in this list, while MyWorkTest shows it absent from the home
        // Assigned cards, so the detail screen lists more than the home section.
        listOf("Sales onboarding path", "Customer care", "Product tour", "Closing deals", "Security at work").forEach {
            compose.onNodeWithText(it).assertExists()
        }
        compose.onNodeWithText("Security at work").performClick()
        scenario.onActivity {
            assertEquals(PathDescriptionActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className)
        }
        compose.onNodeWithText("Back").performClick()
        // Back must finish this activity instead of starting another one.
        scenario.onActivity { assertTrue(it.isFinishing) }
    }
}
