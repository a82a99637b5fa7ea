/*
 * Loads a course's open question and exposes it as a state flow. The flow starts at Loading and
 * moves to Content or Error once the fetch ends. Content keeps only the question text and the
 * guidelines, not the id.
 */
package com.m360.mobile.course.ui.question

import com.m360.mobile.course.core.boundary.QuestionRepository
import com.m360.mobile.util.Either
import com.m360.mobile.util.coroutines.KmpStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class OpenQuestionPresenter(
    uiScope: CoroutineScope,
    private val questionRepository: QuestionRepository,
) : CoroutineScope by uiScope {
    private val _uiModel = MutableStateFlow<OpenQuestionUiModel>(OpenQuestionUiModel.Loading)
    val uiModel = KmpStateFlow(_uiModel)

    /**
     * Each call launches a new fetch without cancelling earlier ones. When calls overlap, the last
     * fetch to finish sets the state.
     */
    fun start(courseId: String) {
        launch {
            _uiModel.value = when (val response = questionRepository.getOpenQuestion(courseId)) {
                is Either.First -> OpenQuestionUiModel.Content(response.value.text, response.value.guidelines)
                is Either.Second -> OpenQuestionUiModel.Error
            }
        }
    }
}

sealed interface OpenQuestionUiModel {
    data object Loading : OpenQuestionUiModel
    data object Error : OpenQuestionUiModel
    data class Content(val question: String, val guidelines: String?) : OpenQuestionUiModel
}
