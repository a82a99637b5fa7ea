/*
 * Implements AchievementsDao on top of the given M360Database. It adds no members.
 */
package com.m360.mobile.database.achievements

import com.m360.mobile.achievements.data.database.AchievementsDao
import com.m360.mobile.database.M360Database

class SqlDelightAchievementsDao(private val database: M360Database) : AchievementsDao
