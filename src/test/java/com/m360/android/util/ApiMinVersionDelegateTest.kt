/*
 * Checks that ApiMinVersionDelegate treats a minimum above the app's version, 90169, as
 * incompatible, and starts AppUpdateActivity only while the process lifecycle is STARTED. The
 * first test calls the delegate directly. The second lets a stub backend with a higher minimum
 * reach it through the Koin-provided PlatformRepository.
 */
package com.m360.android.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.m360.android.ui.appupdate.AppUpdateActivity
import com.m360.mobile.platform.core.PlatformRepository
import com.m360.stubs.backend.StubBackend
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApiMinVersionDelegateTest {
    private val app = RuntimeEnvironment.getApplication()
    private val delegate = ApiMinVersionDelegate(app)

    @Test
    fun opensTheUpdateScreenOnlyInTheForegroundAndWhenTheAppIsTooOld() {
        // The process has not been started yet, so an incompatible version returns false and
        // nothing is opened.
        assertFalse(delegate.isAppCompatibleWithApi("90170"))
        assertNull(shadowOf(app).nextStartedActivity)

        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        // A minimum equal to the app's version counts as compatible, and a value that does not
        // parse is treated as compatible too.
        assertTrue(delegate.isAppCompatibleWithApi("90169"))
        assertTrue(delegate.isAppCompatibleWithApi("not a version"))
        assertNull(shadowOf(app).nextStartedActivity)

        // One above 90169, now with the process started, so the update screen is opened.
        assertFalse(delegate.isAppCompatibleWithApi("90170"))
        assertEquals(AppUpdateActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aBackendMinimumAbove90169OpensTheUpdateScreen() {
        val backend = StubBackend.load(File("stubs/backend/data-min-version.json")).start()
        System.setProperty("m360.backendUrl", backend.url)
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Started for the fetch so the delegate may open the screen, then moved back to CREATED.
        process.currentState = Lifecycle.State.STARTED
        runBlocking { GlobalContext.get().get<PlatformRepository>().getPlatform() }
        process.currentState = Lifecycle.State.CREATED
        // The backend and the URL property are cleaned up before the assert, so a failure cannot
        // leave them set for later tests.
        backend.stop()
        System.clearProperty("m360.backendUrl")
        assertEquals(AppUpdateActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
