/*
 * Title and message text for displaying an error.
 */
package com.m360.mobile.design

data class ErrorUiModel(val title: String, val message: String)
