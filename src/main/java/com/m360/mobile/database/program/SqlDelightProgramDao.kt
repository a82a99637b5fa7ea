/*
 * Implements ProgramDao over the given M360Database. It adds no members.
 */
package com.m360.mobile.database.program

import com.m360.mobile.database.M360Database
import com.m360.mobile.program.data.database.ProgramDao

class SqlDelightProgramDao(private val database: M360Database) : ProgramDao
