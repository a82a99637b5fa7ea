/*
 * Builds a route from a URL only when the regex matches the whole encoded path. The host and the
 * query are not checked.
 */
package com.m360.mobile.deeplink

import io.ktor.http.Url

class RegexResolver(path: String, private val resolve: (Url) -> DeepLink.Route) {
    private val regex = Regex(path)

    fun resolve(url: Url): DeepLink.Route? = if (regex.matches(url.encodedPath)) resolve.invoke(url) else null
}
