package com.m360.mobile.deeplink

import io.ktor.http.Url

/**
 * Resolves the URLs whose whole path matches the path pattern. The URL given to resolve keeps the
 * leading empty path segment: for "/a/b", pathSegments is ["", "a", "b"].
 */
class RegexResolver(path: String, private val resolve: (Url) -> DeepLink.Route) {
    private val regex = Regex(path)

    /**
     * The route of the URL, or null when its path does not match.
     */
    fun resolve(url: Url): DeepLink.Route? = if (regex.matches(url.encodedPath)) resolve.invoke(url) else null
}
