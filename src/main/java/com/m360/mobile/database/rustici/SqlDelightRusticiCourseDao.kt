/*
 * Declares the SQLDelight-backed RusticiDao, which holds the injected M360Database.
 */
package com.m360.mobile.database.rustici

import com.m360.mobile.database.M360Database
import com.m360.mobile.rustici.data.database.RusticiDao

class SqlDelightRusticiCourseDao(private val database: M360Database) : RusticiDao
