package com.m360.mobile.database.offline

import com.m360.mobile.database.M360Database
import com.m360.mobile.sharedmode.data.database.SharedModeDao

class SqlDelightSharedModeDao(private val database: M360Database) : SharedModeDao
