/*
 * Implements SheetDao over the given M360Database and also holds a LocaleRepository. It adds no
 * members.
 */
package com.m360.mobile.database.course

import com.m360.mobile.course.data.database.SheetDao
import com.m360.mobile.database.M360Database
import com.m360.mobile.util.LocaleRepository

class SqlDelightSheetDao(
    private val database: M360Database,
    private val localeRepository: LocaleRepository,
) : SheetDao
