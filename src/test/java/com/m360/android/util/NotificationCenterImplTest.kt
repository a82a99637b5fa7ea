/*
 * Checks NotificationCenterImpl against Robolectric's notification manager. Its constructor
 * creates two channel groups and five channels and deletes the older download_channel. Its show
 * calls post under fixed ids: the download notifications share 3532415 and info notifications use
 * 3535515, so cancelling downloads leaves info notifications in place.
 */
package com.m360.android.util

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.app.NotificationChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationCenterImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun posted(id: Int): Notification = shadowOf(manager).getNotification(id)

    @Test
    fun createsChannelsInGroupsAndRemovesLegacyOnes() {
        // A channel from an older setup, created first to show that the constructor removes it.
        manager.createNotificationChannel(NotificationChannel("download_channel", "old", NotificationManager.IMPORTANCE_LOW))

        // Only constructed, because all the channel work happens in the constructor.
        NotificationCenterImpl(context)

        assertEquals(setOf("downloads_group", "events_group"), manager.notificationChannelGroups.map { it.id }.toSet())
        assertEquals(
            setOf("downloads_channel", "programs_channel", "challenges_channel", "announcements_channel", "social_channel"),
            manager.notificationChannels.map { it.id }.toSet(),
        )
    }

    @Test
    fun postsProgressAndBigTextThenCancels() {
        val center = NotificationCenterImpl(context)

        // The max and the progress land in the standard progress extras, and the text also becomes
        // the big text.
        center.showDownloadProgressNotification("Downloading", "Onboarding program", 10, 4, false)
        val progress = posted(3532415)
        assertEquals(10, progress.extras.getInt(Notification.EXTRA_PROGRESS_MAX))
        assertEquals(4, progress.extras.getInt(Notification.EXTRA_PROGRESS))
        assertEquals("Onboarding program", progress.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())

        center.showInfoNotification("Done", "Short")
        // Here no big text is set.
        assertNull(posted(3535515).extras.getCharSequence(Notification.EXTRA_BIG_TEXT))

        // Cancels only the download id; the info notification must remain.
        center.cancelDownloadNotification()
        assertNull(shadowOf(manager).getNotification(3532415))
        assertTrue(shadowOf(manager).getNotification(3535515) != null)
    }

    @Test
    fun aMissingChannelFallsBackToAnnouncements() {
        val center = NotificationCenterImpl(context)
        // Deleting the channel after construction makes the next post target a channel that no
        // longer exists, so the center falls back to announcements_channel.
        manager.deleteNotificationChannel("downloads_channel")

        center.showDownloadNotification("Downloaded", null)

        // showDownloadNotification posts under the same id as the progress notification, which is
        // why it is read from 3532415.
        assertEquals("announcements_channel", posted(3532415).channelId)
    }
}
