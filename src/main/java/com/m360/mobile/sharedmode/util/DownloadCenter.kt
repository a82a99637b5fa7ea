/*
 * Downloads shared mode course files. keepOnly takes a list of course ids.
 */
package com.m360.mobile.sharedmode.util

import com.m360.mobile.sharedmode.core.entity.SharedModeCourse

interface DownloadCenter {
    suspend fun download(courses: List<SharedModeCourse>)
    fun keepOnly(courseIds: List<String>)
}
