/*
 * Implements GroupDao on top of the given M360Database. It adds no members.
 */
package com.m360.mobile.database.group

import com.m360.mobile.database.M360Database
import com.m360.mobile.group.data.GroupDao

class SqlDelightGroupDao(private val database: M360Database) : GroupDao
