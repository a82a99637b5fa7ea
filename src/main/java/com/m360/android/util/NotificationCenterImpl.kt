/*
 * Posts, updates and cancels local notifications for downloads and general info through the system
 * NotificationManager, and on Android O and later sets up the channel groups and channels they go
 * to. Construction removes old channel ids and creates the current ones, so channels exist before
 * any post. Every show method funnels into one builder routine. That routine picks a channel,
 * falling back when it is missing, applies shared styling and posts under a fixed id, so a later
 * post with the same id replaces the earlier one.
 */
package com.m360.android.util

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.m360.android.R
import com.m360.android.offline.download.notification.NotificationCenter

class NotificationCenterImpl(
    private val context: Context,
) : NotificationCenter {
    /**
     * Looked up on first use; on O and later the init block below already triggers it.
     */
    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Channels only exist from API 26, so older devices skip setup and post without them.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels()
        }
    }

    companion object Factory {
        const val PUSH_CHANNEL_EXTRA = "from_push_channel"

        /**
         * Progress and plain download notifications share this id, so each post replaces the
         * previous one and cancelDownloadNotification removes either; info notifications use a
         * separate id and can stand beside them.
         */
        private const val DOWNLOAD_NOTIFICATION_ID = 3532415
        private const val INFO_NOTIFICATION_ID = 3535515

        private const val DOWNLOADS_GROUP = "downloads_group"
        private const val EVENTS_GROUP = "events_group"

        private const val ANNOUNCEMENTS_CHANNEL_ID = "announcements_channel"
        private const val DOWNLOADS_CHANNEL_ID = "downloads_channel"
        private const val CHALLENGES_CHANNEL_ID = "challenges_channel"
        private const val PROGRAMS_CHANNEL_ID = "programs_channel"
        private const val SOCIAL_CHANNEL_ID = "social_channel"

        /**
         * Ids of channels that setup deletes; nothing here creates them again.
         */
        private const val LEGACY_DOWNLOAD_CHANNEL_ID = "download_channel"
        private const val LEGACY_DEBUG_CHANNEL_ID = "download_channel_debug"
        private const val LEGACY_INFO_CHANNEL_ID = "info_channel"
    }

    /**
     * Posted to the downloads channel but under its own id, so it does not overwrite download
     * progress.
     */
    override fun showInfoNotification(title: String, message: String?) {
        showNotification(
            channelId = DOWNLOADS_CHANNEL_ID,
            notificationId = INFO_NOTIFICATION_ID,
            title = title,
            message = message,
        )
    }

    override fun showDownloadNotification(title: String, message: String?) {
        showNotification(
            channelId = DOWNLOADS_CHANNEL_ID,
            notificationId = DOWNLOAD_NOTIFICATION_ID,
            title = title,
            message = message,
        )
    }

    override fun showDownloadProgressNotification(
        title: String,
        message: String?,
        max: Int,
        progress: Int,
        indeterminate: Boolean,
    ) {
        // The block adds a progress bar: with max 100 and progress 40 it shows 40 percent, while
        // indeterminate true shows an animated bar instead of the ratio.
        showNotification(
            channelId = DOWNLOADS_CHANNEL_ID,
            notificationId = DOWNLOAD_NOTIFICATION_ID,
            title = title,
            message = message,
            block = {
                it.setProgress(max, progress, indeterminate)
            },
        )
    }

    override fun cancelDownloadNotification() {
        notificationManager.cancel(DOWNLOAD_NOTIFICATION_ID)
    }

    /**
     * Debug messages reuse the normal download path, so they share its channel and id and replace
     * any download notification shown.
     */
    override fun showDownloadDebugNotification(title: String, message: String?) {
        showDownloadNotification(title, message)
    }

    private fun showNotification(
        channelId: String,
        notificationId: Int,
        title: String,
        message: String?,
        block: (NotificationCompat.Builder) -> Unit = {},
    ) {
        val builder =
            NotificationCompat
                .Builder(context, getExistingChannelId(channelId))
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.notification_app_icon)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)

        // Messages longer than 15 characters get the expandable big-text style, so a 40-character
        // message can show in full when expanded; a null or shorter message keeps the single-line
        // text.
        message?.let {
            if (message.length > 15) {
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
            }
        }
        // The caller's block runs after the defaults, so it can add to or override any of them
        // before build.
        block(builder)
        // Posting with an id already on screen updates that notification rather than adding a new
        // one.
        notificationManager.notify(notificationId, builder.build())
    }

    // Falls back to the announcements channel when the requested channel does not exist
    private fun getExistingChannelId(channelId: String): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager.notificationChannels.none { it.id == channelId }
        ) {
            // Setup creates the announcements channel, so the fallback normally points at a real
            // channel.
            ANNOUNCEMENTS_CHANNEL_ID
        } else {
            // Below Android O the requested id is returned unchanged because there are no channels
            // to check.
            channelId
        }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannels() {
        // Legacy ids are deleted first, so users do not see old and new channels side by side.
        deleteLegacyChannels(notificationManager)
        // Each group is registered before the channels that name it in their group field.
        notificationManager.createNotificationChannelGroup(
            NotificationChannelGroup(DOWNLOADS_GROUP, context.getString(R.string.notification_group_downloads)),
        )
        notificationManager.createNotificationChannel(makeDownloadsChannel())

        notificationManager.createNotificationChannelGroup(
            NotificationChannelGroup(EVENTS_GROUP, context.getString(R.string.notification_group_events)),
        )
        notificationManager.createNotificationChannel(makeProgramsChannel())
        notificationManager.createNotificationChannel(makeChallengesChannel())
        // Creating a channel that already exists only refreshes its name and description, so
        // running this on every construction keeps the user's own importance and sound choices.
        notificationManager.createNotificationChannel(makeAnnouncementsChannel())
        notificationManager.createNotificationChannel(makeSocialChannel())
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun deleteLegacyChannels(manager: NotificationManager) {
        manager.deleteNotificationChannel(LEGACY_INFO_CHANNEL_ID)
        manager.deleteNotificationChannel(LEGACY_DOWNLOAD_CHANNEL_ID)
        manager.deleteNotificationChannel(LEGACY_DEBUG_CHANNEL_ID)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun makeDownloadsChannel(): NotificationChannel {
        val channelName = context.getString(R.string.notification_channel_downloads)
        val channelDescription = context.getString(R.string.notification_channel_downloads_description)
        // High importance lets download updates pop up, while setSound(null, null) keeps them
        // silent.
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel =
            NotificationChannel(DOWNLOADS_CHANNEL_ID, channelName, importance).apply {
                setSound(null, null)
                description = channelDescription
                group = DOWNLOADS_GROUP
            }
        return channel
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun makeChallengesChannel(): NotificationChannel {
        val channelName = context.getString(R.string.notification_channel_challenges)
        val channelDescription = context.getString(R.string.notification_channel_challenges_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel =
            NotificationChannel(CHALLENGES_CHANNEL_ID, channelName, importance).apply {
                description = channelDescription
                group = EVENTS_GROUP
            }
        return channel
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun makeProgramsChannel(): NotificationChannel {
        val channelName = context.getString(R.string.notification_channel_programs)
        val channelDescription = context.getString(R.string.notification_channel_programs_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel =
            NotificationChannel(PROGRAMS_CHANNEL_ID, channelName, importance).apply {
                description = channelDescription
                group = EVENTS_GROUP
            }
        return channel
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun makeSocialChannel(): NotificationChannel {
        val channelName = context.getString(R.string.notification_channel_social)
        val channelDescription = context.getString(R.string.notification_channel_social_description)
        // Low importance: shown without sound.
        val importance = NotificationManager.IMPORTANCE_LOW
        val channel =
            NotificationChannel(SOCIAL_CHANNEL_ID, channelName, importance).apply {
                description = channelDescription
                group = EVENTS_GROUP
            }
        return channel
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun makeAnnouncementsChannel(): NotificationChannel {
        val channelName = context.getString(R.string.notification_channel_announcements)
        val channelDescription = context.getString(R.string.notification_channel_announcements_description)
        // Low importance also applies to anything redirected here by the missing-channel fallback.
        val importance = NotificationManager.IMPORTANCE_LOW
        val channel =
            NotificationChannel(ANNOUNCEMENTS_CHANNEL_ID, channelName, importance).apply {
                description = channelDescription
                group = EVENTS_GROUP
            }
        return channel
    }
}
