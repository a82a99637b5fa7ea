/*
 * Display fields of one inbox notification, including its link.
 */
package com.m360.mobile.inbox.ui

data class InboxNotificationUiModel(val title: String, val message: String, val link: String)
