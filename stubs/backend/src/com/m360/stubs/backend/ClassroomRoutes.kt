/*
 * Stub backend: classroom slots and the program or path session each belongs to.
 */
package com.m360.stubs.backend

val classroomRoutes = routes {
    get("api/classrooms/slots/([\\w-]+)/context") {
        val slot = backend.item("classroomSlots", param(1))
        val session = backend.item("sessions", slot.string("sessionId")!!)
        mapOf("type" to if (session.string("pathId") != null) "path" else "program", "sessionId" to session.string("_id"))
    }
}
