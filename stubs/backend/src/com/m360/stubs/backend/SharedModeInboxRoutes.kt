/*
 * Stub backend: the signed-in user's shared-mode courses with their files, and their inbox.
 */
package com.m360.stubs.backend

val sharedModeInboxRoutes = routes {
    get("api/sharedmode/courses") { backend.items("sharedModeCourses").filter { userId in it.strings("userIds") } }
    get("api/inbox/notifications") { backend.items("notifications").filter { it.string("userId") == userId } }
}

private val Call.userId get() = (user ?: throw HttpError(401, "Not signed in")).string("_id")
