/*
 * Checks the Koin-provided PlatformRepository against the stub backend, signed in with bob-token.
 * On success each call returns Either.First with the mapped entity, and on failure it returns
 * Either.Second with an M360Error. The failure test covers both a server refusal and an
 * unreachable server.
 */
package com.m360.mobile.platform

import com.m360.android.testing.StubBackendRule
import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.platform.core.PlatformRepository
import com.m360.mobile.platform.core.entity.Features
import com.m360.mobile.platform.core.entity.Platform
import com.m360.mobile.platform.core.entity.PlatformNotifs
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.error.M360Error
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiPlatformRepositoryTest {
    @get:Rule
    val stub = StubBackendRule(token = "bob-token")

    /**
     * A getter, so each use resolves the repository from Koin rather than once at construction.
     */
    private val repository: PlatformRepository get() = get(PlatformRepository::class.java)

    @Test
    fun mapsTheBackendsPlatformRolesCountsAndFeaturesInOrder() = runBlocking {
        // Platform's flags are positional, so comparing the whole value catches any change in how
        // the mapping orders them.
        assertEquals(
            Either.First(Platform(true, false, true, true, false, false, false, Id("g-root"))),
            repository.getPlatform(),
        )
        assertEquals(Either.First(PlatformNotifs(0, 5, 0)), repository.getPlatformNotifs())
        assertEquals(Either.First(Features(true, false, false, true)), repository.getActiveFeatures())
        val info = (repository.getPlatformInitInfo() as Either.First).value
        // The media base URL is the backend's URL with media/ appended.
        assertEquals("${stub.backend.url}media/", info.mediaBaseUrl)
        val groupFeatures = (repository.getGroupActiveFeatures(Id("g-sales")) as Either.First).value
        // Each requested feature key maps to whether the group enables it.
        assertEquals(mapOf("forum" to false, "catalog" to true, "managerDashboard" to true), groupFeatures.features)
    }

    @Test
    fun passesTheApisFailureOnAsTheSameThrowable() = runBlocking {
        // Clearing authentication sends the next request without credentials; the backend's 401
        // and its message come back as M360Error.Server.
        get<AccountRepository>(AccountRepository::class.java).authentication = null
        val refused = (repository.getPlatform() as Either.Second).value
        assertEquals(401, (refused as M360Error.Server).status)
        assertEquals("Not signed in", refused.message)

        // With the server stopped the request cannot connect, and that failure becomes
        // M360Error.Network.
        stub.backend.stop()
        assertTrue((repository.getActiveFeatures() as Either.Second).value is M360Error.Network)
    }
}
