/*
 * Defines how classroom data is fetched: a slot's context and a path session, each returned as a
 * value or as its failure.
 */
package com.m360.mobile.classroom.core.boundary

import com.m360.mobile.classroom.core.entity.ClassroomSlot
import com.m360.mobile.classroom.core.entity.ClassroomSlotContext
import com.m360.mobile.classroom.core.entity.PathSession
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id

interface ClassroomRepository {
    suspend fun getClassroomSlotContext(slotId: Id<ClassroomSlot>): Either<ClassroomSlotContext, Throwable>
    suspend fun getPathSession(sessionId: String): Either<PathSession, Throwable>
}
