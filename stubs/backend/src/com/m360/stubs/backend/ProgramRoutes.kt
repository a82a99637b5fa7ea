/*
 * Stub backend: programs, with their author and members.
 */
package com.m360.stubs.backend

val programRoutes = routes {
    get("api/programs/([\\w-]+)") {
        val program = backend.item("programs", param(1))
        program.with(
            "author" to program.string("authorId")?.let { backend.item("users", it) },
            "members" to program.strings("memberIds").map { backend.item("users", it) },
        )
    }
}
