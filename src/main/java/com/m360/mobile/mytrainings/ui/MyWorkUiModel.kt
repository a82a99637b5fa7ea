/*
 * States of the My Work screen, plus the section rows and item rows inside them. An item starts as
 * a Loading placeholder that holds only a training id and becomes Data once that training is
 * fetched.
 */
package com.m360.mobile.mytrainings.ui

import com.m360.mobile.design.ErrorUiModel
import com.m360.mobile.design.TrainingUiModel
import com.m360.mobile.mytrainings.core.entity.MyWorkSectionId
import com.m360.mobile.workspace.core.entity.TrainingId

sealed interface MyWorkUiModel {
    data object Loading : MyWorkUiModel

    /**
     * isRefreshing defaults to false. The presenter copies it to true while a reload runs over
     * existing content.
     */
    data class Content(
        val sections: List<TrainingSectionUiModel>,
        val assignedCount: Int,
        val isOffline: Boolean,
        val isRefreshing: Boolean = false,
    ) : MyWorkUiModel

    data object Empty : MyWorkUiModel

    data class Error(val error: ErrorUiModel) : MyWorkUiModel
}

/**
 * totalItemCount is held as text, and showAll is a flag set by the mapper.
 */
data class TrainingSectionUiModel(
    val id: MyWorkSectionId,
    val title: String,
    val showAll: Boolean,
    val items: List<MyWorkItemUiModel>,
    val totalItemCount: String,
)

sealed interface MyWorkItemUiModel {
    data class Loading(val trainingId: TrainingId) : MyWorkItemUiModel
    data class Data(val training: TrainingUiModel) : MyWorkItemUiModel
    data class DiscoverMore(val sectionId: MyWorkSectionId) : MyWorkItemUiModel
}
