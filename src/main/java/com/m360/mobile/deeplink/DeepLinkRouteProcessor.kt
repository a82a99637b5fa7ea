/*
 * Turns a route of one class into a Navigation or a failure. routeClass lets callers cast an
 * untyped route before calling process.
 */
package com.m360.mobile.deeplink

import com.m360.mobile.util.Either
import com.m360.mobile.util.navigation.Navigation
import kotlin.reflect.KClass

interface DeepLinkRouteProcessor<R : DeepLink.Route> {
    val routeClass: KClass<R>
    fun getAnalyticsTargetName(route: R): String
    suspend fun process(route: R): Either<Navigation, Throwable>
}
