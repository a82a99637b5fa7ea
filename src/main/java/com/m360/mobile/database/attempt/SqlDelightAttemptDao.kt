/*
 * Implements the attempt, attempt-options and course-context DAO contracts in one class over the
 * given M360Database.
 */
package com.m360.mobile.database.attempt

import com.m360.mobile.attempt.data.database.AttemptDao
import com.m360.mobile.attempt.data.database.AttemptOptionsDao
import com.m360.mobile.attempt.data.database.CourseContextDao
import com.m360.mobile.database.M360Database

class SqlDelightAttemptDao(private val database: M360Database) :
    AttemptDao,
    AttemptOptionsDao,
    CourseContextDao
