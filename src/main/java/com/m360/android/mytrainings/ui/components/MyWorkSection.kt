/*
 * Renders one trainings section from a TrainingSectionUiModel. The title, the total item count as
 * a badge and a see-all action go to TrainingsSection, which hosts a lazy list where each item is
 * drawn by MyWorkTrainingCard. Training taps and see-all taps are passed up through the callbacks.
 */
package com.m360.android.mytrainings.ui.components

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.m360.android.design.compose.training.TrainingsSection
import com.m360.android.mytrainings.R
import com.m360.android.util.extensions.accessibilityId
import com.m360.mobile.design.TrainingId
import com.m360.mobile.mytrainings.ui.MyWorkItemUiModel
import com.m360.mobile.mytrainings.ui.TrainingSectionUiModel

@Composable
fun MyWorkSection(
    model: TrainingSectionUiModel,
    onTraining: (TrainingId) -> Unit,
    onSeeAll: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TrainingsSection(
        title = model.title,
        items = model.items,
        badgeText = model.totalItemCount,
        onSeeAll = onSeeAll,
        seeAllText = stringResource(R.string.see_all),
        modifier = modifier.accessibilityId(model.id.name),
    ) {
        // Each key must be unique within the list, so placeholders get a "loading_" prefix and
        // DiscoverMore entries use the section name. contentType by subtype name lets compositions
        // be reused only between items of the same kind.
        items(
            items = model.items,
            key = { item ->
                when (item) {
                    is MyWorkItemUiModel.Loading -> "loading_${item.trainingId.id.raw}"
                    is MyWorkItemUiModel.Data -> item.training.trainingId.id
                    is MyWorkItemUiModel.DiscoverMore -> item.sectionId.name
                }
            },
            contentType = { it::class.simpleName }
        ) { item ->
            MyWorkTrainingCard(
                training = item,
                onTraining = onTraining,
            )
        }
    }
}
