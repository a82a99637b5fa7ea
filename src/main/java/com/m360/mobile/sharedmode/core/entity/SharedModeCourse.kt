/*
 * A course available in shared mode, together with the file list handed to DownloadCenter.
 */
package com.m360.mobile.sharedmode.core.entity

data class SharedModeCourse(val id: String, val files: List<String>)
