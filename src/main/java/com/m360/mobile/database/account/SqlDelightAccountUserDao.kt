/*
 * Implements AccountUserDao on top of the given M360Database. It adds no members.
 */
package com.m360.mobile.database.account

import com.m360.mobile.account.data.AccountUserDao
import com.m360.mobile.database.M360Database

class SqlDelightAccountUserDao(private val database: M360Database) : AccountUserDao
