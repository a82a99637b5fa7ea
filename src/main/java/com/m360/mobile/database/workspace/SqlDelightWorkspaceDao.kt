/*
 * Keeps each user's Workspace through DbWorkspaceQueries. Paths map to the courseIds column, and
 * trainings map to lti pairs of id and type name; reading reverses both mappings. get and
 * getOrCreate turn any exception into a failure result, while store lets exceptions propagate to
 * its caller.
 */
package com.m360.mobile.database.workspace

import com.m360.mobile.database.M360Database
import com.m360.mobile.path.core.entity.Path
import com.m360.mobile.util.Either
import com.m360.mobile.util.Failure
import com.m360.mobile.util.Id
import com.m360.mobile.util.Success
import com.m360.mobile.util.Timestamp
import com.m360.mobile.util.toId
import com.m360.mobile.workspace.core.entity.TrainingId
import com.m360.mobile.workspace.core.entity.Workspace
import com.m360.mobile.workspace.data.WorkspaceDao

class SqlDelightWorkspaceDao(private val database: M360Database) : WorkspaceDao {
    /**
     * This is a getter, so database.dbWorkspaceQueries is read again on every use.
     */
    private val queries get() = database.dbWorkspaceQueries

    override fun get(userId: String): Either<Workspace, Throwable> =
        try {
            // When no row exists for the user, the result is a failure holding
            // NoSuchElementException rather than null.
            queries.selectByUserId(userId).executeAsOneOrNull()?.toEntity()?.let { Success(it) }
                ?: Failure(NoSuchElementException("No workspace stored for this user"))
        } catch (e: Exception) {
            Failure(e)
        }

    override fun store(workspace: Workspace) {
        queries.insertOrReplace(
            userId = workspace.userId,
            courseIds = workspace.paths,
            lti = workspace.trainings.map { it.id to it.type.name }.toSet(),
            syncedAt = workspace.syncedAt.epochMillis,
        )
    }

    override fun getOrCreate(userId: String): Either<Workspace, Throwable> =
        try {
            // The select and the create run in one transaction. A missing row becomes an empty
            // workspace with syncedAt 0, which is stored before it is returned.
            queries.transactionWithResult {
                queries.selectByUserId(userId).executeAsOneOrNull()?.toEntity()
                    ?: Workspace(userId, emptySet(), emptySet(), Timestamp(0)).also(::store)
            }.let { Success(it) }
        } catch (e: Exception) {
            Failure(e)
        }

    /**
     * TrainingId.Type.valueOf throws IllegalArgumentException when a stored type name is not one
     * of its constants. Inside get and getOrCreate, that exception becomes a failure result.
     */
    private fun DbWorkspace.toEntity() = Workspace(
        userId = userId,
        paths = courseIds.map { it.raw.toId<Path>() }.toSet(),
        trainings = lti.map { (id, type) -> TrainingId(Id(id.raw), TrainingId.Type.valueOf(type)) }.toSet(),
        syncedAt = Timestamp(syncedAt),
    )
}
