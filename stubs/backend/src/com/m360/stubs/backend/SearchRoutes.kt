/*
 * Stub backend: the catalogue search over the data's courses, paths and programs, filtered by
 * query, format, group, skill and catalogue, sorted, and cut into pages.
 */
package com.m360.stubs.backend

private val FORMAT_COLLECTIONS = mapOf("COURSE" to "courses", "PATH" to "paths", "PROGRAM" to "programs")

val searchRoutes = routes {
    get("api/search") {
        val text = query["query"].orEmpty().trim().lowercase()
        val skillIds = query["skillIds"]?.split(',').orEmpty()
        val found = FORMAT_COLLECTIONS
            .filterKeys { format -> query["format"].let { it == null || it == format } }
            .flatMap { (format, collection) -> backend.items(collection).map { it.with("format" to format) } }
            .filter { text in it.string("name").orEmpty().lowercase() }
            .filter { training -> query["groupId"].let { it == null || it in training.strings("groupIds") } }
            .filter { training -> query["catalogId"].let { it == null || it in training.strings("catalogIds") } }
            .filter { training -> skillIds.isEmpty() || training.strings("skillIds").any { it in skillIds } }
        val sorted = when (query["sortBy"]) {
            "MostRecent" -> found.sortedByDescending { it.string("createdAt") }
            "Alphabetical" -> found.sortedBy { it.string("name") }
            // Relevance: names that start with the query come first
            else -> found.sortedBy { !it.string("name").orEmpty().lowercase().startsWith(text) }
        }
        val page = query["page"]?.toInt() ?: 0
        val limit = query["limit"]?.toInt() ?: 20
        mapOf("total" to sorted.size, "items" to sorted.drop(page * limit).take(limit))
    }
}
