/*
 * Carries a rich text body with its media base URL and an optional API token.
 */
package com.m360.mobile.richtext

data class RichText(val mediaBaseUrl: String, val body: String, val apiToken: String?)
