/*
 * Implements ClassroomDao on top of the given M360Database. It adds no members.
 */
package com.m360.mobile.database.classroom

import com.m360.mobile.classroom.data.database.ClassroomDao
import com.m360.mobile.database.M360Database

class SqlDelightClassroomDao(private val database: M360Database) : ClassroomDao
