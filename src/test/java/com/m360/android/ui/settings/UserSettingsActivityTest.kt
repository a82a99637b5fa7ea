/*
 * Drives the settings screen under Robolectric against the stub backend and checks its labels, the
 * shared-mode switch with its download, cleanup and notifications, the translation dialog and the
 * back button. Recorder replaces the notification manager's shadow, so each posted notification is
 * flattened to a "title: text" string and appended to the shared posted list. The init block
 * clears that list for every test instance, so each test's assertions see only its own
 * notifications.
 */
package com.m360.android.ui.settings

import android.app.Notification
import android.app.Notification.EXTRA_TEXT
import android.app.Notification.EXTRA_TITLE
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import com.m360.android.R
import com.m360.android.testing.StubBackendRule
import com.m360.android.testing.waitFor
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNotificationManager

/**
 * Installs Recorder as the NotificationManager shadow for every test in this class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UserSettingsActivityTest.Recorder::class])
class UserSettingsActivityTest {
    /**
     * JUnit reads rules only from public members, which is why the rule is exposed through its
     * getter.
     */
    @get:Rule
    val stub = StubBackendRule()

    /**
     * setup() takes the activity through create, start, resume and visible before returning the
     * controller.
     */
    private fun launch() = Robolectric.buildActivity(UserSettingsActivity::class.java).setup()

    @Test
    fun showsVersionSwitchesSharedModeOnWhichDownloadsAndCleansUpOpensTranslationGoesBack() {
        launch().use {
            val activity = it.get()
            fun view(id: Int) = activity.requireViewById<TextView>(id)
            // A folder with no matching download; the shared-mode download is expected to delete
            // it, which the wait after the click checks along with the label.
            val unlisted = File(activity.filesDir, "shared-mode/c-old").apply { mkdirs() }
            assertEquals("Settings / Version 8.23.0 (90169)", "${view(R.id.title).text} / ${view(R.id.versionText).text}")
            waitFor { "${view(R.id.sharedMode).text}" == "Shared mode: off" }
            view(R.id.sharedMode).performClick()
            waitFor { "${view(R.id.sharedMode).text}" == "Shared mode: on" && !unlisted.exists() }
            // Exactly three progress posts, 0/3 to 2/3, then the done message; comparing the whole
            // list also proves nothing else was posted.
            assertEquals((0..2).map { "Downloading shared mode: $it/3" } + "Shared mode downloaded", posted)
            // After cleanup, only the two downloaded folders remain where c-old was.
            assertEquals(listOf("c-time", "c-welcome"), unlisted.parentFile!!.list()!!.sorted())
            view(R.id.automatedTranslation).performClick()
            waitFor { activity.supportFragmentManager.findFragmentByTag("AutomatedTranslationSettingDialog") != null }
            activity.requireViewById<View>(R.id.back).performClick()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun aFailingSharedModeDownloadGivesItsNotification() {
        // The token is set before launch so it is already in place when the download starts; with
        // it, the download is expected to end in the failure notification.
        System.setProperty("m360.token", "carol-token")
        launch().use {
            it.get().requireViewById<View>(R.id.sharedMode).performClick()
            waitFor { posted.lastOrNull() == "Shared mode download failed" }
        }
    }

    @Implements(NotificationManager::class)
    class Recorder : ShadowNotificationManager() {
        @Implementation
        override fun notify(tag: String?, id: Int, notification: Notification) {
            // A missing title or text is dropped rather than printed, so a notification with only
            // a title records just the title.
            posted += notification.extras.run { listOfNotNull(getCharSequence(EXTRA_TITLE), getCharSequence(EXTRA_TEXT)) }.joinToString(": ")
            // Calls super so the base shadow still records the notification.
            super.notify(tag, id, notification)
        }
    }

    companion object {
        /**
         * Kept in the companion because Robolectric creates shadow instances itself and Recorder
         * cannot be handed a list; the copy-on-write list lets the test read it while other
         * threads append.
         */
        val posted = CopyOnWriteArrayList<String>()
    }

    init {
        // JUnit builds a new instance for each test, so this empties the shared list before every
        // test.
        posted.clear()
    }
}
