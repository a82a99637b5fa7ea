/*
 * Launches InboxActivity against the stub backend. It waits for the notification list and checks
 * that tapping the "Role-play session" notification starts an activity whose data is that
 * notification's link.
 */
package com.m360.android.inbox

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.m360.android.testing.StubBackendRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InboxActivityTest {
    /**
     * Order 0 puts the stub backend and its system properties in place before the compose rule, at
     * order 1, launches the activity.
     */
    @get:Rule(order = 0)
    val stub = StubBackendRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<InboxActivity>()

    @Test
    fun listsTheUsersNotificationsAndATapOpensItsLink() {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Your slot is booked.").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Role-play session").performClick()
        // The expected data string appends the slot path directly to stub.backend.url, so the link
        // is built on the backend's base URL.
        assertEquals(
            "${stub.backend.url}classrooms/slots/6a7b8c9d0e1f2a3b4c5d6e7f/context/home",
            shadowOf(compose.activity).nextStartedActivity.dataString,
        )
    }
}
