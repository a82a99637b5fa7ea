/*
 * Loads the manager dashboard summary. The platform is read first, and only managers trigger the
 * summary request. A failed platform read or a failed summary request becomes Failure, and
 * non-managers get NotManager without any summary request.
 */
package com.m360.mobile.managerdashboard.core.interactor

import com.m360.mobile.managerdashboard.core.entity.DashboardSummary
import com.m360.mobile.managerdashboard.data.api.ManagerDashboardApi
import com.m360.mobile.platform.core.PlatformRepository
import com.m360.mobile.util.Either

class GetDashboardSummaryInteractor(
    private val platformRepository: PlatformRepository,
    private val managerDashboardApi: ManagerDashboardApi,
) {
    /**
     * There are three outcomes, so callers can hide the section for non-managers instead of
     * showing an error.
     */
    sealed interface Response {
        data object NotManager : Response
        data class Success(val summary: DashboardSummary) : Response
        data class Failure(val error: Throwable) : Response
    }

    suspend fun load(): Response {
        when (val platform = platformRepository.getPlatform()) {
            is Either.First -> if (!platform.value.isManager) return Response.NotManager
            is Either.Second -> return Response.Failure(platform.value)
        }
        return when (val summary = managerDashboardApi.getSummary()) {
            is Either.First -> with(summary.value) {
                // Copies the four API fields one to one into the domain summary.
                Response.Success(DashboardSummary(learnerCount, assignedCount, startedCount, groupNames))
            }
            is Either.Second -> Response.Failure(summary.value)
        }
    }
}
