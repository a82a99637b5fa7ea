/*
 * Opens path "pa-sales" in PathDescriptionActivity and taps each content entry, then the
 * certificate link. Each tap must start exactly one intent. For app screens, the intent's URI form
 * names the target activity and the id extra. For the external handbook, it is the link itself.
 * The scenario is closed by use once the checks finish.
 */
package com.m360.android.path

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.m360.android.path.ui.description.PathDescriptionActivity
import com.m360.android.testing.StubBackendRule
import com.m360.mobile.path.navigation.PathNavigation
import com.m360.mobile.util.navigation.HomeTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PathDescriptionActivityTest {
    @get:Rule(order = 0)
    val stub = StubBackendRule()

    /**
     * The empty rule launches nothing, so the test starts the activity itself with a path
     * navigation intent.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun showsThePathAndOpensEachContentAndItsCertificateOnItsOwnScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = PathDescriptionActivity.createIntent(app, PathNavigation.Path("pa-sales", HomeTab.MyWork))
        ActivityScenario.launch<PathDescriptionActivity>(intent).use {
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Sales onboarding path").fetchSemanticsNodes().isNotEmpty() }
            // Each step clicks, waits for idle, then takes the next started intent from the
            // application shadow. The list therefore holds one intent per tap, in tap order.
            val opened = listOf("Welcome to Acme", "Onboarding program", "Leadership path", "Sales handbook", "See the path's certificate").map {
                compose.onNodeWithText(it).performClick()
                compose.waitForIdle()
                // toUri(0) turns each intent into one string, so a single comparison covers both
                // the target and its id.
                shadowOf(app).nextStartedActivity.toUri(0)
            }
            assertEquals(
                listOf(
                    "#Intent;component=com.m360.android/.player.CoursePlayerActivity;S.courseId=c-welcome;end",
                    "#Intent;component=com.m360.android/.ui.program.main.ProgramActivity;S.programId=p-onboarding;end",
                    "#Intent;component=com.m360.android/.path.ui.description.PathDescriptionActivity;S.pathId=pa-leaders;end",
                    "https://example.com/sales-handbook",
                    "#Intent;component=com.m360.android/.certificate.ui.user.CertificateActivity;S.certificateId=cert-sales;end",
                ),
                opened,
            )
            // No intent is left in the queue, so no tap started a second activity.
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }
}
