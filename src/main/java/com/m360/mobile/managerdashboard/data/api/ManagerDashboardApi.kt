/*
 * Requests the dashboard summary from managerdashboard/summary and decodes its four fields. A
 * missing field fails decoding, because none of the fields has a default.
 */
package com.m360.mobile.managerdashboard.data.api

import com.m360.mobile.util.Either
import com.m360.mobile.util.network.ApiClient
import kotlinx.serialization.Serializable

@Serializable
data class ApiDashboardSummary(
    val learnerCount: Int,
    val assignedCount: Int,
    val startedCount: Int,
    val groupNames: List<String>,
)

class ManagerDashboardApi(private val client: ApiClient) {
    suspend fun getSummary(): Either<ApiDashboardSummary, Throwable> = client.get("managerdashboard/summary")
}
