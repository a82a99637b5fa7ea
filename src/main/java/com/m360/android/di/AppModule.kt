/*
 * Root Koin module. It defines a shared HTTP client that decodes JSON, the backend URLs, the
 * signed-in account, an API client built from these, and locale and colour settings. It also
 * defines platform data access and one navigator per feature, each built for the calling activity.
 */
package com.m360.android.di

import android.app.Activity
import com.m360.android.R
import com.m360.android.util.ApiMinVersionDelegate
import com.m360.android.util.CustomAppColorCustomizer
import com.m360.android.util.navigator.AndroidExternalNavigator
import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.account.core.boundary.ApiTokens
import com.m360.mobile.account.core.boundary.Authentication
import com.m360.mobile.certificate.navigation.CertificateNavigator
import com.m360.mobile.course.navigation.CourseNavigator
import com.m360.mobile.design.ColorCustomizer
import com.m360.mobile.home.navigation.HomeNavigator
import com.m360.mobile.media.ui.navigation.MediaViewerNavigator
import com.m360.mobile.path.navigation.PathNavigator
import com.m360.mobile.platform.core.PlatformRepository
import com.m360.mobile.platform.data.ApiPlatformRepository
import com.m360.mobile.platform.data.api.PlatformApi
import com.m360.mobile.program.navigation.ProgramNavigator
import com.m360.mobile.search.navigation.SearchNavigator
import com.m360.mobile.util.LocaleRepository
import com.m360.mobile.util.network.ApiClient
import com.m360.mobile.util.network.UrlConfig
import com.m360.mobile.util.network.UrlConfigProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The backend's URL and the signed-in account's token are settings: the m360.backendUrl and
 * m360.token system properties, else the backend_url and account_token resources.
 */
fun appModule() = module {
    // The single definition means every API wrapper that resolves an HttpClient shares this one
    // client and engine.
    single {
        HttpClient(CIO) {
            // ignoreUnknownKeys lets responses carry fields the models lack without failing. With
            // explicitNulls = false, null properties are omitted when encoding, and absent keys
            // decode as null for nullable properties.
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; explicitNulls = false }) }
        }
    }
    single {
        val apiUrl = System.getProperty("m360.backendUrl") ?: androidContext().getString(R.string.backend_url)
        // The base URL is used as-is before the suffixes are appended, so it must end in a slash.
        // Without one, the api and media path segments run straight into the last segment of the
        // base.
        UrlConfigProvider(UrlConfig(apiUrl = "${apiUrl}api/", mediaAppUrl = "${apiUrl}media/"))
    }
    single {
        val token = System.getProperty("m360.token") ?: androidContext().getString(R.string.account_token)
        AccountRepository(Authentication(ApiTokens(token)))
    }
    single {
        val apiMinVersionDelegate = ApiMinVersionDelegate(androidContext())
        // onMinVersion delegates the compatibility check to the delegate, which is built once with
        // the application context and captured by this lambda.
        ApiClient(get(), get(), get(), onMinVersion = { apiMinVersionDelegate.isAppCompatibleWithApi(it) })
    }
    single { LocaleRepository() }
    // This flavour's colours
    single<ColorCustomizer> { CustomAppColorCustomizer(androidContext()) }

    // These are factories, so each injection creates a new API wrapper and repository.
    factory { PlatformApi(get()) }
    factory<PlatformRepository> { ApiPlatformRepository(get()) }

    // Navigators take a nullable Activity parameter that callers pass through parametersOf, as
    // DeepLinkActivity does. Each injection builds a new navigator for that activity.
    factory { (activity: Activity?) -> CourseNavigator(activity) }
    factory { (activity: Activity?) -> PathNavigator(activity) }
    factory { (activity: Activity?) -> ProgramNavigator(activity) }
    factory { (activity: Activity?) -> SearchNavigator(activity) }
    factory { (activity: Activity?) -> CertificateNavigator(activity) }
    factory { (activity: Activity?) -> HomeNavigator(activity) }
    factory { (activity: Activity?) -> MediaViewerNavigator(activity) }
    factory { (activity: Activity?) -> AndroidExternalNavigator(activity) }
}
