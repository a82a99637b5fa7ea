/*
 * Builds the "my work" screen content from a successful interactor response. It turns the assigned
 * and started training id lists into at most two sections. When earlier sections are passed in,
 * items that already hold data are reused by matching training id, and the other ids show as
 * loading placeholders. Errors go to the injected error mapper.
 */
package com.m360.mobile.mytrainings.ui

import com.m360.mobile.design.ErrorUiModel
import com.m360.mobile.design.ErrorUiModelMapper
import com.m360.mobile.mytrainings.core.entity.MyWorkSectionId
import com.m360.mobile.mytrainings.core.interactor.GetMyWorkInteractor
import com.m360.mobile.mytrainings.core.interactor.helper.RefreshMode
import com.m360.mobile.util.error.M360Error
import com.m360.mobile.util.ui.Strings
import com.m360.mobile.workspace.core.entity.TrainingId

class MyWorkUiModelMapper(private val errorUiModelMapper: ErrorUiModelMapper) {

    fun map(
        refreshMode: RefreshMode,
        response: GetMyWorkInteractor.Response.Success,
        previousContent: List<TrainingSectionUiModel>? = null,
    ): MyWorkUiModel.Content {
        val sections =
            listOf(MyWorkSectionId.Assigned, MyWorkSectionId.Started).map {
                // Pairs each section id with the data items of the earlier section that has the
                // same id, or null when there is no earlier content.
                it to
                    previousContent
                        ?.find { section -> section.id == it }
                        ?.items
                        ?.filterIsInstance<MyWorkItemUiModel.Data>()
            }

        return MyWorkUiModel.Content(
            sections.mapNotNull { (sectionId, previousContent) ->
                val trainingIds =
                    when (sectionId) {
                        MyWorkSectionId.Assigned -> response.myWork.assignedTrainingIds
                        MyWorkSectionId.Started -> response.myWork.startedTrainingIds
                    }
                sectionId.mapTrainingSection(
                    trainingIds,
                    previousContent,
                )
            },
            response.myWork.assignedTrainingIds.size,
            refreshMode.isOffline(),
        )
    }

    private fun MyWorkSectionId.mapTrainingSection(
        trainingIds: List<TrainingId>,
        previousContent: List<MyWorkItemUiModel.Data>?,
    ) = if (trainingIds.isEmpty()) {
        null
    } else {
        TrainingSectionUiModel(
            id = this,
            title = this.getTitle(),
            showAll = trainingIds.size >= SHOW_ALL_THRESHOLD,
            items =
                trainingIds.take(MAX_ITEMS_PER_SECTION).map {
                    // The data item's training id value is compared with the raw id, and an
                    // unmatched id becomes a Loading item.
                    previousContent?.find { item -> item.training.trainingId.id == it.id.raw }
                        ?: MyWorkItemUiModel.Loading(it)
                },
            totalItemCount = Strings.format(trainingIds.size),
        )
    }

    fun map(error: M360Error): ErrorUiModel = errorUiModelMapper.mapError(error)

    companion object {
        private const val SHOW_ALL_THRESHOLD = 3
    }
}

internal const val MAX_ITEMS_PER_SECTION = 4

fun MyWorkSectionId.getTitle() =
    when (this) {
        MyWorkSectionId.Assigned -> Strings.get("mywork_assigned")
        MyWorkSectionId.Started -> Strings.get("mywork_started")
    }
