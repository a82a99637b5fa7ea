/*
 * Registers the path feature's Koin factories, so each lookup builds a new instance; the
 * description presenter takes its CoroutineScope as a lookup parameter.
 */
package com.m360.android.path.di

import com.m360.mobile.path.core.boundary.PathRepository
import com.m360.mobile.path.data.ApiPathRepository
import com.m360.mobile.path.data.api.PathApi
import com.m360.mobile.path.ui.description.PathDescriptionPresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module

fun pathModule() = module {
    factory { PathApi(get()) }
    factory<PathRepository> { ApiPathRepository(get()) }
    factory { (scope: CoroutineScope) -> PathDescriptionPresenter(scope, get()) }
}
