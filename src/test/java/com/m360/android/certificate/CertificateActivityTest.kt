/*
 * Launches CertificateActivity for the stubbed certificate cert-leaders and checks that its title,
 * path name, delivery and expiry dates and Expired status are displayed. An empty compose rule is
 * used because ActivityScenario starts the activity, and use closes the scenario afterwards.
 */
package com.m360.android.certificate

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.m360.android.certificate.ui.user.CertificateActivity
import com.m360.android.testing.StubBackendRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CertificateActivityTest {
    @get:Rule(order = 0)
    val stub = StubBackendRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun showsTheCertificateWithItsPathDatesAndExpiredStatus() {
        val intent = CertificateActivity.createIntent(ApplicationProvider.getApplicationContext(), "cert-leaders")
        ActivityScenario.launch<CertificateActivity>(intent).use {
            // Waits up to 10 seconds for the certificate title, which appears once the stub's
            // answer is shown.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Team leader").fetchSemanticsNodes().isNotEmpty() }
            // The date texts assume the default Robolectric locale formats dates as in "Jun 30,
            // 2024".
            listOf("Leadership path", "Delivered on Jun 30, 2024", "Expired on Jun 30, 2025", "Expired").forEach {
                compose.onNodeWithText(it).assertIsDisplayed()
            }
        }
    }
}
