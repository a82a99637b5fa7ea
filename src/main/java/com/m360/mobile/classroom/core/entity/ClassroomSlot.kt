package com.m360.mobile.classroom.core.entity

import com.m360.mobile.util.Id

/**
 * A classroom slot: one sitting of a program's or a path's session.
 */
data class ClassroomSlot(val id: Id<ClassroomSlot>)

/**
 * What a slot belongs to: the session, and whether that session is a program's or a path's.
 */
data class ClassroomSlotContext(val type: Type, val sessionId: String) {
    @Suppress("EnumEntryName")
    enum class Type { program, path }
}

/**
 * A session of a path.
 */
data class PathSession(val id: String, val pathId: String)
