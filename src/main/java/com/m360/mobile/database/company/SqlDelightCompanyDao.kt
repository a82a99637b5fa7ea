/*
 * Implements CompanyDao on top of the given M360Database. It adds no members.
 */
package com.m360.mobile.database.company

import com.m360.mobile.company.data.CompanyDao
import com.m360.mobile.database.M360Database

class SqlDelightCompanyDao(private val database: M360Database) : CompanyDao
