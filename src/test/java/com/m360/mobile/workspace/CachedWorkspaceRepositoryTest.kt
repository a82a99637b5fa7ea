/*
 * Checks the Koin-provided WorkspaceRepository, which caches each user's Workspace in
 * WorkspaceDao. get returns a stored workspace younger than the given age without calling the
 * backend; otherwise it fetches the workspace from the backend and stores it. getOrCreate stores
 * an empty workspace when the backend cannot be reached. A tracking in an unknown collection makes
 * get throw.
 */
package com.m360.mobile.workspace

import com.m360.android.testing.StubBackendRule
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.Timestamp
import com.m360.mobile.workspace.core.boundary.WorkspaceRepository
import com.m360.mobile.workspace.core.entity.TrainingId
import com.m360.mobile.workspace.core.entity.Workspace
import com.m360.mobile.workspace.data.WorkspaceDao
import com.m360.stubs.backend.StubBackend
import java.net.URI
import kotlin.test.assertFailsWith
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CachedWorkspaceRepositoryTest {
    @get:Rule
    val stub = StubBackendRule("alice-token")

    /**
     * Resolved from Koin on each use.
     */
    private val repository get() = get<WorkspaceRepository>(WorkspaceRepository::class.java)
    private val dao get() = get<WorkspaceDao>(WorkspaceDao::class.java)

    /**
     * Its contents, pa-old and c-old, differ from what the backend returns, so each result shows
     * whether it came from the store or from the backend.
     */
    private fun stored(userId: String, syncedAt: Timestamp) =
        Workspace(userId, setOf(Id("pa-old")), setOf(TrainingId(Id("c-old"), TrainingId.Type.Course)), syncedAt)

    @Test
    fun servesAFreshStoredWorkspaceWithoutTheBackend() = runBlocking<Unit> {
        // Stored with the current time, it is younger than one hour; stopping the backend proves
        // no request is made.
        val workspace = stored("u-fresh", Timestamp.now()).also(dao::store)
        stub.backend.stop()
        assertEquals(Either.First(workspace), repository.get("u-fresh", 1.hours))
    }

    @Test
    fun refetchesAndStoresAStaleWorkspace() = runBlocking<Unit> {
        // Timestamp(0) is far older than one hour, so the repository must refetch.
        dao.store(stored("u-stale", Timestamp(0)))
        val fetched = (repository.get("u-stale", 1.hours) as Either.First).value
        // Compared as a list, so the order the paths come back in matters.
        assertEquals(listOf("pa-sales", "pa-care", "pa-product", "pa-deals", "pa-security", "pa-feedback"), fetched.paths.map { it.raw })
        assertEquals(
            listOf(
                TrainingId(Id("p-onboarding"), TrainingId.Type.Program),
                TrainingId(Id("pa-product"), TrainingId.Type.Path),
                TrainingId(Id("c-time"), TrainingId.Type.Course),
            ),
            fetched.trainings.toList(),
        )
        // The fetched workspace has replaced the stale one in the store.
        assertEquals(Either.First(fetched), dao.get("u-stale"))
    }

    @Test
    fun fallsBackToGetOrCreateWhenBothCallsFail() = runBlocking<Unit> {
        // With the backend down both fetches fail; the empty workspace is stored with
        // Timestamp(0), so it counts as stale for any later get with a positive age.
        stub.backend.stop()
        val created = (repository.getOrCreate("u-new") as Either.First).value
        assertEquals(Workspace("u-new", emptySet(), emptySet(), Timestamp(0)), created)
        assertEquals(Either.First(created), dao.get("u-new"))
    }

    @Test
    fun refusesAnUnknownCollectionType() = runBlocking<Unit> {
        // The port is kept so the replacement backend answers at the same address the app already
        // uses.
        val port = URI(stub.backend.url).port
        stub.backend.stop()
        // A tracking whose collection is "lessons", appended to the stub's trackings.
        val lesson = JsonObject(listOf("userId" to "u-alice", "trainingId" to "l-1", "collection" to "lessons").associate { (k, v) -> k to JsonPrimitive(v) })
        val backend = StubBackend(JsonObject(stub.backend.data + ("trackings" to JsonArray(listOf(lesson)))), port).start()
        try {
            // Duration.ZERO makes any stored workspace stale and forces the fetch that meets the
            // "lessons" tracking.
            assertFailsWith<IllegalArgumentException> { repository.get("u-refused", Duration.ZERO) }
        } finally {
            // Stopped in finally so the port is freed even when the assertion fails.
            backend.stop()
        }
    }
}
