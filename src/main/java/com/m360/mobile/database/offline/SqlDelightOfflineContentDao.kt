/*
 * Implements OfflineContentDao over the given M360Database. It adds no members.
 */
package com.m360.mobile.database.offline

import com.m360.mobile.database.M360Database
import com.m360.mobile.offline.data.database.OfflineContentDao

class SqlDelightOfflineContentDao(private val database: M360Database) : OfflineContentDao
