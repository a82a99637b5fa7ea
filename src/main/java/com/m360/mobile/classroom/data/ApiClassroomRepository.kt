/*
 * Fetches classroom data through ClassroomApi and converts it into domain types. API failures pass
 * through as Either.second.
 */
package com.m360.mobile.classroom.data

import com.m360.mobile.classroom.core.boundary.ClassroomRepository
import com.m360.mobile.classroom.core.entity.ClassroomSlot
import com.m360.mobile.classroom.core.entity.ClassroomSlotContext
import com.m360.mobile.classroom.core.entity.PathSession
import com.m360.mobile.classroom.data.api.ClassroomApi
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id

class ApiClassroomRepository(private val classroomApi: ClassroomApi) : ClassroomRepository {
    /**
     * Type.valueOf is case-sensitive. Only "program" and "path" map to a type. Any other string
     * throws IllegalArgumentException out of this call.
     */
    override suspend fun getClassroomSlotContext(slotId: Id<ClassroomSlot>): Either<ClassroomSlotContext, Throwable> =
        when (val either = classroomApi.getClassroomSlotContext(slotId)) {
            is Either.First -> Either.first(ClassroomSlotContext(ClassroomSlotContext.Type.valueOf(either.value.type), either.value.sessionId))
            is Either.Second -> Either.second(either.value)
        }

    /**
     * A session without a pathId becomes Either.second with an IllegalStateException, so a First
     * result always carries a path id.
     */
    override suspend fun getPathSession(sessionId: String): Either<PathSession, Throwable> =
        when (val either = classroomApi.getSession(sessionId)) {
            is Either.First -> either.value.pathId?.let { Either.first(PathSession(either.value._id, it)) }
                ?: Either.second(IllegalStateException("Session $sessionId is not a path's"))
            is Either.Second -> Either.second(either.value)
        }
}
