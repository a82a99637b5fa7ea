/*
 * Maps a URL string to a Navigation. It parses the URL, tries each provider's resolver in list
 * order, and hands the first route returned to that same provider's processor. A URL that cannot
 * be parsed, or that no resolver matches, fails with NotADeepLink.
 */
package com.m360.mobile.deeplink

import com.m360.mobile.util.Either
import com.m360.mobile.util.Failure
import com.m360.mobile.util.navigation.Navigation
import io.ktor.http.Url
import org.koin.core.Koin

class ProcessDeepLinkInteractor(
    private val koin: Koin,
    private val providers: List<DeepLink.Route.Provider>,
) {
    suspend fun process(url: String): Either<Navigation, Throwable> {
        val parsedUrl = try {
            Url(url)
        } catch (e: Exception) {
            return Failure(NotADeepLink(url))
        }
        for (provider in providers) {
            val route = provider.getResolver().resolve(parsedUrl) ?: continue
            // The first matching provider ends the search, even if its processing then fails.
            return provider.getProcessor(koin).processRoute(route)
        }
        return Failure(NotADeepLink(url))
    }

    /**
     * Casting through routeClass lets a star-projected processor accept the route. A route of any
     * other class throws ClassCastException.
     */
    private suspend fun <R : DeepLink.Route> DeepLinkRouteProcessor<R>.processRoute(route: DeepLink.Route) =
        process(routeClass.java.cast(route))

    class NotADeepLink(val url: String) : Exception("Not an app link: $url")
}
