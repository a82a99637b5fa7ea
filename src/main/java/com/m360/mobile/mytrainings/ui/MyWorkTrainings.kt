/*
 * Helpers shared by both My Work presenters. One replaces placeholder items once a training is
 * fetched; the other turns a design-layer training id into a navigation target.
 */
package com.m360.mobile.mytrainings.ui

import com.m360.mobile.course.navigation.CourseNavigation
import com.m360.mobile.design.TrainingId
import com.m360.mobile.design.TrainingUiModel
import com.m360.mobile.mytrainings.core.entity.MyWorkTraining
import com.m360.mobile.path.navigation.PathNavigation
import com.m360.mobile.program.navigation.ProgramNavigation
import com.m360.mobile.util.navigation.HomeTab
import com.m360.mobile.util.navigation.Navigation

/**
 * Items that are not Loading, or whose id differs, pass through unchanged. All Loading items with
 * the fetched id are replaced, and order is kept.
 */
internal fun List<MyWorkItemUiModel>.withTraining(training: MyWorkTraining): List<MyWorkItemUiModel> =
    map { item ->
        if (item is MyWorkItemUiModel.Loading && item.trainingId == training.id) {
            // The domain type is converted to the design enum by constant name. If the names ever
            // diverge, valueOf throws IllegalArgumentException.
            MyWorkItemUiModel.Data(
                TrainingUiModel(TrainingId(training.id.id.raw, TrainingId.Type.valueOf(training.id.type.name)), training.name),
            )
        } else {
            item
        }
    }

internal fun TrainingId.toNavigation(): Navigation = when (type) {
    TrainingId.Type.Course -> CourseNavigation(id)
    // Paths opened from My Work start with the MyWork tab.
    TrainingId.Type.Path -> PathNavigation.Path(id, HomeTab.MyWork)
    TrainingId.Type.Program -> ProgramNavigation.Program(id)
}
