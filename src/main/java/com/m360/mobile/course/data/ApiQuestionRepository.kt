/*
 * Fetches a course's open question through QuestionApi. It copies the id, text and guidelines into
 * the domain model and passes failures through as Either.second.
 */
package com.m360.mobile.course.data

import com.m360.mobile.course.core.boundary.QuestionRepository
import com.m360.mobile.course.core.entity.OpenQuestion
import com.m360.mobile.course.data.api.QuestionApi
import com.m360.mobile.util.Either

class ApiQuestionRepository(private val questionApi: QuestionApi) : QuestionRepository {
    override suspend fun getOpenQuestion(courseId: String): Either<OpenQuestion, Throwable> =
        when (val either = questionApi.getOpenQuestion(courseId)) {
            is Either.First -> Either.first(either.value.run { OpenQuestion(_id, text, guidelines) })
            is Either.Second -> Either.second(either.value)
        }
}
