/*
 * Koin module for deep links in which every get builds fresh instances. The interactor receives
 * the Koin container and ClassroomSlotRoute.Provider as its only provider.
 */
package com.m360.mobile.deeplink.di

import com.m360.mobile.classroom.core.boundary.ClassroomRepository
import com.m360.mobile.classroom.data.ApiClassroomRepository
import com.m360.mobile.classroom.data.api.ClassroomApi
import com.m360.mobile.deeplink.ProcessDeepLinkInteractor
import com.m360.mobile.deeplink.route.ClassroomSlotRoute
import org.koin.dsl.module

fun deepLinkModule() = module {
    factory { ClassroomApi(get()) }
    factory<ClassroomRepository> { ApiClassroomRepository(get()) }
    factory { ProcessDeepLinkInteractor(getKoin(), listOf(ClassroomSlotRoute.Provider)) }
}
