/*
 * Groups the deep-link contracts: a route, and a provider that pairs a URL resolver with a
 * processor.
 */
package com.m360.mobile.deeplink

import org.koin.core.Koin

object DeepLink {
    interface Route {
        val isAuthenticationNeeded: Boolean

        interface Provider {
            fun getResolver(): RegexResolver
            fun getProcessor(koin: Koin): DeepLinkRouteProcessor<*>
        }
    }
}
