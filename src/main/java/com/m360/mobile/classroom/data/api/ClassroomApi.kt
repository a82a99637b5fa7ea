/*
 * Issues the classroom GET requests and defines the JSON shapes they decode into.
 */
package com.m360.mobile.classroom.data.api

import com.m360.mobile.classroom.core.entity.ClassroomSlot
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.network.ApiClient
import kotlinx.serialization.Serializable

class ClassroomApi(private val client: ApiClient) {
    /**
     * GETs classrooms/slots/<raw id>/context. The type stays a plain string until the repository
     * maps it.
     */
    suspend fun getClassroomSlotContext(slotId: Id<ClassroomSlot>): Either<ApiClassroomSlotContext, Throwable> =
        client.get("classrooms/slots/${slotId.raw}/context")

    suspend fun getSession(sessionId: String): Either<ApiSession, Throwable> = client.get("sessions/$sessionId")
}

@Serializable
data class ApiClassroomSlotContext(val type: String, val sessionId: String)

/**
 * pathId defaults to null when the payload omits it, and the repository treats that as a session
 * that is not a path's.
 */
@Serializable
data class ApiSession(val _id: String, val pathId: String? = null)
