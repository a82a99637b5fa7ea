/*
 * Prefixes relative src and href values in HTML with the media URL.
 */
package com.m360.mobile.richtext

@Suppress("ClassName")
class OLD_RichTextParser {
    data class Result(val newBody: String)

    fun parseRichText(mediaAppUrl: String, html: String): Result =
        Result(MEDIA_SOURCE.replace(html) { "${it.groupValues[1]}=\"${mediaAppUrl.trimEnd('/')}/${it.groupValues[2]}\"" })

    private companion object {
        // Skips http(s), mailto, data and # targets and drops one leading slash. Since trimEnd
        // strips the base's trailing slashes, with base b/ the attribute src="/a.png" becomes
        // src="b/a.png".
        val MEDIA_SOURCE = "\\b(src|href)=\"(?!https?:|mailto:|data:|#)/?([^\"]*)\"".toRegex()
    }
}
