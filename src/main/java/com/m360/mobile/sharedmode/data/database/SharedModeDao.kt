package com.m360.mobile.sharedmode.data.database

/** The course ids are null while shared mode is off. */
interface SharedModeDao {
    fun getCourseIds(): List<String>?
    fun store(courseIds: List<String>?)
}
