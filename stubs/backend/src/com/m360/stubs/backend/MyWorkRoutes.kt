/*
 * Stub backend: the signed-in user's workspace (the trainings they started, the most recent first,
 * and the paths assigned to them) and a manager's dashboard summary.
 */
package com.m360.stubs.backend

import kotlinx.serialization.json.JsonObject

private fun Call.userId(): String = (user ?: throw HttpError(401, "Not signed in")).string("_id")!!

private fun StubBackend.startedBy(userId: String) =
    items("trackings").filter { it.string("userId") == userId }.sortedByDescending { it.string("lastActivityAt") }

private fun StubBackend.assignedTo(userId: String) = items("paths").filter { userId in it.strings("assigneeIds") }

val myWorkRoutes = routes {
    get("api/workspace/started") {
        backend.startedBy(userId()).map { mapOf("_id" to it.string("trainingId"), "collection" to it.string("collection")) }
    }
    get("api/workspace/assigned") { backend.assignedTo(userId()).map { it.string("_id") } }
    get("api/managerdashboard/summary") {
        val userId = userId()
        if ((user!!["roles"] as? JsonObject)?.bool("isManager") != true) throw HttpError(403, "Not a manager")
        val groups = backend.items("groups").filter { userId in it.strings("managerIds") }
        val learners = groups.flatMap { it.strings("memberIds") }.distinct()
        mapOf(
            "learnerCount" to learners.size,
            "assignedCount" to learners.sumOf { backend.assignedTo(it).size },
            "startedCount" to learners.sumOf { backend.startedBy(it).size },
            "groupNames" to groups.map { it.string("name") },
        )
    }
}
