package com.m360.mobile.util.network

/**
 * apiUrl is the backend's base URL (ending with a slash); mediaAppUrl serves media files.
 */
data class UrlConfig(val apiUrl: String, val mediaAppUrl: String)

class UrlConfigProvider(val urlConfig: UrlConfig)
