/*
 * Implements both the path PathDao and the offline PathDao over the given M360Database.
 */
package com.m360.mobile.database.path

import com.m360.mobile.database.M360Database
import com.m360.mobile.path.data.database.PathDao

class SqlDelightPathDao(private val database: M360Database) :
    PathDao,
    com.m360.mobile.offline.data.database.PathDao
