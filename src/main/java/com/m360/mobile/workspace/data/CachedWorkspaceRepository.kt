/*
 * Returns a user's workspace from the local store when fresh enough, otherwise rebuilds it from
 * two concurrent remote calls, stamps it with the current time and stores it. getOrCreate calls
 * get with no freshness limit and falls back to the DAO's own creation when that fails.
 */
package com.m360.mobile.workspace.data

import com.m360.mobile.path.core.entity.Path
import com.m360.mobile.util.Either
import com.m360.mobile.util.Failure
import com.m360.mobile.util.Id
import com.m360.mobile.util.Success
import com.m360.mobile.util.Timestamp
import com.m360.mobile.util.toId
import com.m360.mobile.workspace.core.boundary.WorkspaceRepository
import com.m360.mobile.workspace.core.entity.TrainingId
import com.m360.mobile.workspace.core.entity.Workspace
import com.m360.mobile.workspace.data.api.ApiTrainingId
import com.m360.mobile.workspace.data.api.WorkspaceApi
import java.util.NoSuchElementException
import kotlin.time.Duration
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CachedWorkspaceRepository(private val dao: WorkspaceDao,
                                internal val api: WorkspaceApi) : WorkspaceRepository {

  override suspend fun get(userId: String, freshness: Duration): Either<Workspace, Throwable> {
    // A missing row and a stale row both arrive as Second, so either one triggers a network
    // refresh.
    return when (val cached = dao.get(userId).takeIfFreshEnough(freshness)) {
      is Either.First -> Success(cached.value)
      is Either.Second -> {
        // Fetch started trainings and assigned paths concurrently, then combine them
        val fetched: Either<Workspace, Throwable> = coroutineScope {
          val trainingsDeferred = async<Either<Set<TrainingId>, Throwable>> {
            when (val started = api.getWorkspaceStarted()) {
              is Either.First -> Either.first(started.value.map { it.toEntity() }.toSet())
              is Either.Second -> Either.second(started.value)
            }
          }
          val pathsDeferred = async<Either<Set<Id<Path>>, Throwable>> {
            when (val assigned = api.getWorkspaceAssigned()) {
              is Either.First -> Either.first(assigned.value.map { it.toId() }.toSet())
              is Either.Second -> Either.second(assigned.value)
            }
          }

          val trainings = trainingsDeferred.await()
          val paths = pathsDeferred.await()
          // Both requests are awaited first; when both fail, the trainings error is the one
          // returned.
          when (trainings) {
            is Either.First -> when (paths) {
              is Either.First -> Either.first(Workspace(userId, paths.value, trainings.value, Timestamp.now()))
              is Either.Second -> Either.second(paths.value)
            }
            is Either.Second -> Either.second(trainings.value)
          }
        }
        // Only a complete workspace is cached, and a failed fetch leaves the stored copy
        // untouched.
        if (fetched is Either.First) {
          dao.store(fetched.value)
        }
        fetched
      }
    }
  }

  override suspend fun getOrCreate(userId: String): Either<Workspace, Throwable> {
    // Infinite freshness returns any stored workspace, so the DAO fallback runs only when the
    // store misses and the fetch also fails.
    return when (val workspace = get(userId, Duration.INFINITE)) {
      is Either.First -> Success(workspace.value)
      is Either.Second -> dao.getOrCreate(userId)
    }
  }

  private fun Either<Workspace, Throwable>.takeIfFreshEnough(freshness: Duration): Either<Workspace, Throwable> {
    return when (this) {
      is Either.First -> try {
        // Throwing lets the catch below wrap staleness as a Failure holding
        // NoSuchElementException.
        val workspace = value.takeIf { it.syncedAt.isFreshEnough(freshness) }
            ?: throw NoSuchElementException("Workspace is not fresh enough")
        Success(workspace)
      } catch (e: Throwable) {
        Failure(e)
      }
      is Either.Second -> Either.second(value)
    }
  }
}

fun ApiTrainingId.toEntity(): TrainingId {
  return TrainingId(Id(_id), collection.toType())
}

/**
 * Any other collection name throws inside get's async block and escapes as an exception, not as a
 * Second.
 */
private fun String.toType(): TrainingId.Type {
  return when (this) {
    "programs" -> TrainingId.Type.Program
    "paths" -> TrainingId.Type.Path
    "courses" -> TrainingId.Type.Course
    else -> throw IllegalArgumentException("Unknown collection type: $this")
  }
}
