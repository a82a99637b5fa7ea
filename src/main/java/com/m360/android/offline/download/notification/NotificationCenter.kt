/*
 * Declares how download code posts user notifications, including a progress form with a maximum, a
 * current value and an indeterminate flag.
 */
package com.m360.android.offline.download.notification

interface NotificationCenter {
    fun showInfoNotification(title: String, message: String?)
    fun showDownloadNotification(title: String, message: String?)
    fun showDownloadProgressNotification(title: String, message: String?, max: Int, progress: Int, indeterminate: Boolean)
    fun cancelDownloadNotification()
    fun showDownloadDebugNotification(title: String, message: String?)
}
