/*
 * Tests deep links to classroom slots. One test resolves slot URLs to a ClassroomSlotRoute
 * directly. The other opens DeepLinkActivity for a program slot, a path slot and an invalid id
 * against the stub backend, and checks the started intent or the error message. Started activities
 * are read from the application's shadow, which records them.
 */
package com.m360.android.deeplink

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.m360.android.testing.StubBackendRule
import com.m360.mobile.deeplink.route.ClassroomSlotRoute
import com.m360.mobile.util.Id
import io.ktor.http.Url
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClassroomSlotDeepLinkTest {
    @get:Rule(order = 0)
    val stub = StubBackendRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Builds a slot URL on a fixed host with the id as the path segment after slots.
     */
    private fun slotUrl(id: String) = "https://acme.m360.com/classrooms/slots/$id/context/home"

    /**
     * setup() takes the activity through create, start and resume, so the link handling starts
     * right away.
     */
    private fun open(id: String) = Robolectric.buildActivity(DeepLinkActivity::class.java, DeepLinkActivity.createIntent(app, slotUrl(id))).setup()

    @Test
    fun resolvesASlotUrlToItsIdAndRefusesAnIdOfTheWrongLength() {
        val resolver = ClassroomSlotRoute.Provider.getResolver()
        assertEquals(ClassroomSlotRoute(Id(PROGRAM_SLOT)), resolver.resolve(Url(slotUrl(PROGRAM_SLOT))))
        assertNull(resolver.resolve(Url(slotUrl(PROGRAM_SLOT.drop(1)))))
    }

    @Test
    fun aProgramSlotOpensItsSessionAPathSlotItsPathAndABadSlotAMessage() {
        // Each slot is opened in turn, and the loop polls every 20 ms for up to 10 seconds, idling
        // the main looper so the stub's answers are delivered.
        val opened = listOf(PROGRAM_SLOT, PATH_SLOT).map {
            open(it)
            val deadline = System.currentTimeMillis() + 10_000
            while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // Consuming the started intent here leaves the recorder empty for the next slot.
            // toUri(0) puts the component and extras into one comparable string.
            shadowOf(app).nextStartedActivity.toUri(0)
        }
        // The program slot opens ProgramActivity with its session id, and the path slot opens
        // PathDescriptionActivity with its path id.
        assertEquals(
            listOf(
                "#Intent;component=com.m360.android/.ui.program.main.ProgramActivity;S.sessionId=s-onboarding-spring;end",
                "#Intent;component=com.m360.android/.path.ui.description.PathDescriptionActivity;S.pathId=pa-sales;end",
            ),
            opened,
        )
        // This id is not a valid slot, so the activity shows a message and starts nothing, as the
        // null check confirms.
        open("not-a-slot")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("This link can't be opened in the app.").fetchSemanticsNodes().isNotEmpty() }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    companion object {
        /**
         * Ids of slots that the stub backend answers for.
         */
        const val PROGRAM_SLOT = "5f1a2b3c4d5e6f7a8b9c0d1e"
        const val PATH_SLOT = "6a7b8c9d0e1f2a3b4c5d6e7f"
    }
}
