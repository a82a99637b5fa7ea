/*
 * Builds MyWork from the user's workspace: assigned trainings come from its paths, and started
 * ones from its trainings. load asks WorkspaceRepository for a workspace within a freshness bound.
 * If that fails, load falls back to the stored or newly created workspace and marks the result
 * Offline. loadTraining fetches a single training's name separately.
 */
package com.m360.mobile.mytrainings.core.interactor

import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.mytrainings.core.entity.MyWork
import com.m360.mobile.mytrainings.core.entity.MyWorkTraining
import com.m360.mobile.mytrainings.core.interactor.helper.RefreshMode
import com.m360.mobile.mytrainings.data.api.TrainingApi
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.error.M360Error
import com.m360.mobile.workspace.core.boundary.WorkspaceRepository
import com.m360.mobile.workspace.core.entity.TrainingId
import com.m360.mobile.workspace.core.entity.Workspace
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

class GetMyWorkInteractor(
    private val workspaceRepository: WorkspaceRepository,
    private val accountRepository: AccountRepository,
    private val trainingApi: TrainingApi,
) {
    sealed interface Response {
        data class Success(val myWork: MyWork, val refreshMode: RefreshMode) : Response
        data class Failure(val error: M360Error) : Response
    }

    suspend fun load(refreshMode: RefreshMode): Response {
        // Without an authentication token the load fails immediately, before any workspace lookup.
        val userId = accountRepository.authentication?.apiTokens?.accessToken
            ?: return Response.Failure(M360Error.Server(401, "Not signed in"))
        // Network mode passes Duration.ZERO as the freshness; every other mode passes one hour.
        val freshness = if (refreshMode == RefreshMode.Network) Duration.ZERO else FRESHNESS
        // For example, Network mode with a failing fetch but a stored workspace returns Success
        // with RefreshMode.Offline, not Network. If the fallback also fails, an error that is not
        // an M360Error is wrapped as a Network error.
        return when (val workspace = workspaceRepository.get(userId, freshness)) {
            is Either.First -> Response.Success(workspace.value.toMyWork(), refreshMode)
            is Either.Second -> when (val stored = workspaceRepository.getOrCreate(userId)) {
                is Either.First -> Response.Success(stored.value.toMyWork(), RefreshMode.Offline)
                is Either.Second -> Response.Failure(stored.value as? M360Error ?: M360Error.Network(stored.value))
            }
        }
    }

    suspend fun loadTraining(id: TrainingId): Either<MyWorkTraining, Throwable> =
        when (val training = trainingApi.getTraining(id)) {
            is Either.First -> Either.first(MyWorkTraining(id, training.value.name))
            is Either.Second -> Either.second(training.value)
        }

    /**
     * Every path becomes a Path-typed TrainingId with the same raw id, and the trainings are
     * copied in the set's iteration order.
     */
    private fun Workspace.toMyWork() = MyWork(
        assignedTrainingIds = paths.map { TrainingId(Id(it.raw), TrainingId.Type.Path) },
        startedTrainingIds = trainings.toList(),
    )

    private companion object {
        val FRESHNESS = 1.hours
    }
}
