/*
 * Declares the SQLDelight-backed ScormAttemptTemplateDao, which holds the injected M360Database.
 */
package com.m360.mobile.database.scorm

import com.m360.mobile.database.M360Database
import com.m360.mobile.scorm.data.ScormAttemptTemplateDao

class SqlDelightScormAttemptTemplateDao(private val database: M360Database) : ScormAttemptTemplateDao
