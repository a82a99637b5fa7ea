package com.m360.mobile.design

/**
 * An error as a screen shows it: a title and a message saying what to do.
 */
data class ErrorUiModel(val title: String, val message: String)
