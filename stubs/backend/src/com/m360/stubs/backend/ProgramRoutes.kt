/*
 * Stub backend: programs, their members and sessions.
 */
package com.m360.stubs.backend

val programRoutes = routes {
    get("api/programs/([\\w-]+)/members") {
        val program = backend.item("programs", param(1))
        program.strings("memberIds").map { backend.item("users", it) }
    }
}
