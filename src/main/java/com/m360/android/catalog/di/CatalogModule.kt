/*
 * Koin definitions for the catalog's discover screen: one shared repository, new interactors on
 * each request, and a presenter built for a scope the caller supplies.
 */
package com.m360.android.catalog.di

import com.m360.mobile.catalog.core.interactor.CatalogRepository
import com.m360.mobile.catalog.core.interactor.GetDiscoverInteractor
import com.m360.mobile.catalog.core.interactor.GetDiscoverItemsInteractor
import com.m360.mobile.catalog.ui.presenter.DiscoverAnalytics
import com.m360.mobile.catalog.ui.presenter.DiscoverPresenter
import com.m360.mobile.catalog.ui.presenter.DiscoverUiModelMapper
import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module

fun catalogModule() = module {
    // The single definition means every interactor resolved below shares this one repository
    // instance.
    single { CatalogRepository(get()) }
    factory { GetDiscoverInteractor(get()) }
    factory { GetDiscoverItemsInteractor(get()) }
    // The caller passes its CoroutineScope as a parameter. The mapper and analytics are created
    // directly, and the five get() calls resolve from other modules.
    factory { (scope: CoroutineScope) -> DiscoverPresenter(scope, get(), get(), DiscoverUiModelMapper(), get(), get(), get(), DiscoverAnalytics()) }
}
