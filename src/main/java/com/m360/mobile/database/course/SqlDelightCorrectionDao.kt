/*
 * Implements CorrectionDao over the given M360Database. It adds no members.
 */
package com.m360.mobile.database.course

import com.m360.mobile.course.data.database.CorrectionDao
import com.m360.mobile.database.M360Database

class SqlDelightCorrectionDao(private val database: M360Database) : CorrectionDao
