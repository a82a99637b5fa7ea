// Stub backend: a group's Discover sections with the group's trainings, newest first
package com.m360.stubs.backend

import kotlinx.serialization.json.jsonObject

val discoverRoutes = routes {
    get("api/(?:groups/([\\w-]+)/)?discover") {
        val groupId = param(1).ifEmpty { data["platform"]!!.jsonObject.string("rootGroupId")!! }
        backend.item("groups", groupId).objects("discover").map { section ->
            val type = section.string("type")!!.lowercase()
            val trainings = listOf("courses", "paths", "programs").filter { it == type || type == "news" }
                .flatMap { c -> backend.items(c).filter { groupId in it.strings("groupIds") }.map { it.with("collection" to c) } }
                .sortedByDescending { it.string("createdAt") }
            section.with("trainings" to if (type == "news") trainings.take(3) else trainings)
        }
    }
}
