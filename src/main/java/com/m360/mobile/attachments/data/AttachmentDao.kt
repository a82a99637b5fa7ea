/*
 * Declares the attachment DAO type, an interface with no members.
 */
package com.m360.mobile.attachments.data

interface AttachmentDao
