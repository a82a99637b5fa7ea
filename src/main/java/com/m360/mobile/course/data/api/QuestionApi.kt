/*
 * Requests a course's open question from courses/<courseId>/openQuestion. The guidelines default
 * to null when the payload omits them.
 */
package com.m360.mobile.course.data.api

import com.m360.mobile.util.Either
import com.m360.mobile.util.network.ApiClient
import kotlinx.serialization.Serializable

class QuestionApi(private val client: ApiClient) {
    suspend fun getOpenQuestion(courseId: String): Either<ApiOpenQuestion, Throwable> =
        client.get("courses/$courseId/openQuestion")
}

@Serializable
data class ApiOpenQuestion(val _id: String, val text: String, val guidelines: String? = null)
