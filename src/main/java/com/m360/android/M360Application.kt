/*
 * Sets up the application process: it first gives shared code a way to look up strings and then
 * starts the Koin dependency container with the listed feature modules. The string provider turns
 * a key into the app string resource of the same name, or null when no resource has that name.
 * Activities and fragments resolve their presenters and navigators from this container, and
 * Application.onCreate runs before any of them.
 */
package com.m360.android

import android.app.Application
import com.m360.android.catalog.di.catalogModule
import com.m360.android.certificate.di.certificateModule
import com.m360.android.di.appModule
import com.m360.android.forum.di.forumModule
import com.m360.android.managerdashboard.di.managerDashboardModule
import com.m360.android.mytrainings.di.myWorkModule
import com.m360.android.offline.di.sharedModeAppModule
import com.m360.android.path.di.pathModule
import com.m360.android.player.di.playerModule
import com.m360.android.search.di.searchModule
import com.m360.android.ui.program.main.di.programModule
import com.m360.mobile.database.di.databaseCommonModule
import com.m360.mobile.deeplink.di.deepLinkModule
import com.m360.mobile.util.ui.Strings
import com.m360.mobile.workspace.di.workspaceCommonModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class M360Application : Application() {
    override fun onCreate() {
        super.onCreate()
        // Shared code reads its strings from the app's resources, by name
        Strings.provider = { key ->
            resources.getIdentifier(key, "string", packageName).takeIf { it != 0 }?.let(::getString)
        }
        // A process starts Koin once; Robolectric creates an application per test
        stopKoin()
        // All fourteen modules are loaded into one global context. A definition left out of this
        // list fails only when it is first requested, not at startup.
        startKoin {
            // Definitions that call androidContext(), such as the URL, token and colour
            // definitions in appModule, receive this application context.
            androidContext(this@M360Application)
            modules(
                appModule(),
                programModule(),
                forumModule(),
                searchModule(),
                pathModule(),
                playerModule(),
                certificateModule(),
                deepLinkModule(),
                databaseCommonModule(),
                workspaceCommonModule(),
                myWorkModule(),
                managerDashboardModule(),
                catalogModule(),
                sharedModeAppModule(),
            )
        }
    }
}
