/*
 * Downloads shared-mode course files into one folder per course under the app's private files
 * directory, and prunes folders for courses that are no longer wanted. download walks each
 * course's file URLs in order and posts a progress notification before each request. When all
 * courses are done it posts a single result notification. keepOnly removes course folders by id.
 */
package com.m360.android.offline.download

import android.content.Context
import com.m360.android.R
import com.m360.android.offline.download.notification.NotificationCenter
import com.m360.mobile.sharedmode.core.entity.SharedModeCourse
import com.m360.mobile.sharedmode.util.DownloadCenter
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.readRawBytes
import io.ktor.http.isSuccess
import java.io.File

class AndroidDownloadCenter(
    private val context: Context,
    private val httpClient: HttpClient,
    private val notificationCenter: NotificationCenter,
) : DownloadCenter {
    private val root = File(context.filesDir, "shared-mode")

    override suspend fun download(courses: List<SharedModeCourse>) {
        // total counts every file, but done only grows for files actually attempted. With 2
        // courses of 3 files and a failure on the first course's second file, progress reads 0/6
        // and 1/6, then continues at 2/6 with the second course, so it never reaches 6/6.
        val total = courses.sumOf { it.files.size }
        var done = 0
        // failed holds the courses that did not fully download. all stops at the first failing
        // file, so the rest of that course is skipped. The course's folder is then deleted, so no
        // partial set of files is kept.
        val failed = courses.filterNot { course ->
            val folder = File(root, course.id)
            course.files.all { url ->
                val title = context.getString(R.string.shared_mode_downloading)
                notificationCenter.showDownloadProgressNotification(title, "$done/$total", total, done++, false)
                // A non-success status throws inside runCatching, as does any network error, so
                // both become null and count as a failed file; files are named after the last path
                // segment of their URL.
                runCatching { httpClient.get(url).apply { check(status.isSuccess()) }.readRawBytes() }.getOrNull()
                    ?.let { File(folder.apply { mkdirs() }, url.substringAfterLast('/')).writeBytes(it) } != null
            }.also { if (!it) folder.deleteRecursively() }
        }
        // A single failed course gives the failure message, and an empty course list gives the
        // success message.
        val result = if (failed.isEmpty()) R.string.shared_mode_downloaded else R.string.shared_mode_failed
        notificationCenter.showDownloadNotification(context.getString(result), null)
    }

    /**
     * Deletes every entry under root whose name is not in courseIds, so an empty list removes all
     * folders; if root does not exist, listFiles returns null and nothing is deleted.
     */
    override fun keepOnly(courseIds: List<String>) =
        root.listFiles().orEmpty().filter { it.name !in courseIds }.forEach { it.deleteRecursively() }
}
