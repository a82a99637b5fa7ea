/*
 * Holds the base URLs, and ApiClient prefixes apiUrl to every request path.
 */
package com.m360.mobile.util.network

data class UrlConfig(val apiUrl: String, val mediaAppUrl: String)

class UrlConfigProvider(val urlConfig: UrlConfig)
