package com.m360.mobile.deeplink

import org.koin.core.Koin

/**
 * An app link: a URL of the platform that the app opens on one of its own screens.
 */
object DeepLink {
    /**
     * What a link's URL names, once resolved.
     */
    interface Route {
        val isAuthenticationNeeded: Boolean

        /**
         * One kind of route: the resolver that recognises its URLs and the processor that turns the
         * route into a navigation.
         */
        interface Provider {
            fun getResolver(): RegexResolver
            fun getProcessor(koin: Koin): DeepLinkRouteProcessor<*>
        }
    }
}
