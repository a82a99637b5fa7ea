/*
 * Stub backend: the questions of courses, as the player reads them.
 */
package com.m360.stubs.backend

val playerRoutes = routes {
    get("api/courses/([\\w-]+)/openQuestion") {
        val course = backend.item("courses", param(1))
        backend.items("questions").firstOrNull { it.string("courseId") == param(1) && it.string("type") == "open" }
            ?: throw HttpError(404, "No open question in ${course.string("_id")}")
    }
}
