/*
 * Identifiers and context for classroom slots and path sessions. The Type names are lowercase so
 * that they match the raw type strings.
 */
package com.m360.mobile.classroom.core.entity

import com.m360.mobile.util.Id

data class ClassroomSlot(val id: Id<ClassroomSlot>)

data class ClassroomSlotContext(val type: Type, val sessionId: String) {
    @Suppress("EnumEntryName")
    enum class Type { program, path }
}

data class PathSession(val id: String, val pathId: String)
