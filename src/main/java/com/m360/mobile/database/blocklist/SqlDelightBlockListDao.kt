/*
 * Implements BlockListDao on top of the given M360Database. It adds no members.
 */
package com.m360.mobile.database.blocklist

import com.m360.mobile.database.M360Database
import com.m360.mobile.feed.data.BlockListDao

class SqlDelightBlockListDao(private val database: M360Database) : BlockListDao
