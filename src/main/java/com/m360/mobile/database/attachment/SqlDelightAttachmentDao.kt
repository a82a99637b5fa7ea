/*
 * Implements AttachmentDao on top of the given M360Database. It adds no members.
 */
package com.m360.mobile.database.attachment

import com.m360.mobile.attachments.data.AttachmentDao
import com.m360.mobile.database.M360Database

class SqlDelightAttachmentDao(private val database: M360Database) : AttachmentDao
