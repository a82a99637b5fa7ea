/*
 * Registers the Koin factories for My work. Each lookup builds a fresh instance, and constructor
 * arguments are resolved by type through get(). Both presenters must be resolved with a
 * CoroutineScope parameter, and the navigator with a nullable Activity.
 */
package com.m360.android.mytrainings.di

import android.app.Activity
import com.m360.mobile.design.ErrorUiModelMapper
import com.m360.mobile.mytrainings.core.interactor.GetMyWorkInteractor
import com.m360.mobile.mytrainings.data.api.TrainingApi
import com.m360.mobile.mytrainings.navigation.MyWorkNavigator
import com.m360.mobile.mytrainings.ui.MyWorkPresenter
import com.m360.mobile.mytrainings.ui.MyWorkUiModelMapper
import com.m360.mobile.mytrainings.ui.section.MyWorkDetailPresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module

fun myWorkModule() = module {
    factory { ErrorUiModelMapper() }
    factory { MyWorkUiModelMapper(get()) }
    factory { TrainingApi(get()) }
    // Each get() is resolved by the type of its constructor parameter, so these definitions must
    // be registered for those types.
    factory { GetMyWorkInteractor(get(), get(), get()) }
    // Requesting either presenter without a CoroutineScope parameter fails the destructuring of
    // the parameters.
    factory { (scope: CoroutineScope) -> MyWorkPresenter(scope, get(), get()) }
    factory { (scope: CoroutineScope) -> MyWorkDetailPresenter(scope, get(), get()) }
    factory { (activity: Activity?) -> MyWorkNavigator(activity) }
}
