/*
 * Registers the search feature's Koin factories: each lookup builds a fresh instance, and the
 * presenter takes a caller-supplied CoroutineScope.
 */
package com.m360.android.search.di

import com.m360.mobile.search.core.SearchRepository
import com.m360.mobile.search.data.ApiSearchRepository
import com.m360.mobile.search.data.api.SearchApi
import com.m360.mobile.search.ui.main.SearchAnalytics
import com.m360.mobile.search.ui.main.SearchPresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module

fun searchModule() = module {
    factory { SearchApi(get()) }
    factory<SearchRepository> { ApiSearchRepository(get()) }
    factory { SearchAnalytics() }
    factory { (scope: CoroutineScope) -> SearchPresenter(scope, get()) }
}
