/*
 * Defines how a course's open question is fetched, as the question or as its failure.
 */
package com.m360.mobile.course.core.boundary

import com.m360.mobile.course.core.entity.OpenQuestion
import com.m360.mobile.util.Either

interface QuestionRepository {
    suspend fun getOpenQuestion(courseId: String): Either<OpenQuestion, Throwable>
}
