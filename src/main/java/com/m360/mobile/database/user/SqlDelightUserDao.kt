/*
 * Declares the SQLDelight-backed UserDao, which holds the injected M360Database.
 */
package com.m360.mobile.database.user

import com.m360.mobile.database.M360Database
import com.m360.mobile.user.data.UserDao

class SqlDelightUserDao(private val database: M360Database) : UserDao
