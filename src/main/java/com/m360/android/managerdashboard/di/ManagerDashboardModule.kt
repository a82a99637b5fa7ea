/*
 * Registers the Koin definitions for the manager dashboard. All of them are factories, so each
 * lookup builds a new instance. The summary presenter is declared only inside the "filtersScope"
 * scope, so it can be resolved only from a scope with that qualifier, and only with a
 * CoroutineScope parameter.
 */
package com.m360.android.managerdashboard.di

import android.app.Activity
import com.m360.mobile.managerdashboard.core.interactor.GetDashboardSummaryInteractor
import com.m360.mobile.managerdashboard.data.api.ManagerDashboardApi
import com.m360.mobile.managerdashboard.navigation.ManagerDashboardNavigator
import com.m360.mobile.managerdashboard.ui.summary.DashboardSummaryPresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun managerDashboardModule() = module {
    factory { ManagerDashboardApi(get()) }
    factory { GetDashboardSummaryInteractor(get(), get()) }
    scope(named("filtersScope")) {
        // Resolving this from the root Koin scope fails; ManagerDashboardScreen looks it up
        // through a scope created with this qualifier.
        factory { (scope: CoroutineScope) -> DashboardSummaryPresenter(scope, get(), get()) }
    }
    factory { (activity: Activity?) -> ManagerDashboardNavigator(activity) }
}
