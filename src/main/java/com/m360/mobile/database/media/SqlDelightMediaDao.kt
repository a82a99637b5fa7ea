/*
 * Implements MediaDao on top of the given M360Database. It adds no members.
 */
package com.m360.mobile.database.media

import com.m360.mobile.database.M360Database
import com.m360.mobile.media.data.MediaDao

class SqlDelightMediaDao(private val database: M360Database) : MediaDao
