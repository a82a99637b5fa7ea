package com.m360.android.testing

import com.m360.stubs.backend.StubBackend
import org.junit.rules.ExternalResource

/**
 * Runs the stub backend on a free port for one test and points the app at it, signed in as the
 * user whose token is given.
 */
class StubBackendRule(private val token: String = "alice-token") : ExternalResource() {
    lateinit var backend: StubBackend

    override fun before() {
        backend = StubBackend(StubBackend.load().data).start()
        System.setProperty("m360.backendUrl", backend.url)
        System.setProperty("m360.token", token)
    }

    override fun after() {
        backend.stop()
        System.clearProperty("m360.backendUrl")
        System.clearProperty("m360.token")
    }
}
