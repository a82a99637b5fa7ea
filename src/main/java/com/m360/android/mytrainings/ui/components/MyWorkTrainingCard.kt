/*
 * Adapts a MyWorkItemUiModel to the shared TrainingCard. Only Data items count as real trainings,
 * and unwrap casts to Data, so it holds only for items passing that check. A click reports the
 * training's id, and the card is MEDIUM size unless the caller picks another mode.
 */
package com.m360.android.mytrainings.ui.components

import androidx.compose.runtime.Composable
import com.m360.android.design.compose.training.TrainingCard
import com.m360.android.design.training.TrainingViewHolder
import com.m360.mobile.design.TrainingId
import com.m360.mobile.mytrainings.ui.MyWorkItemUiModel

@Composable
fun MyWorkTrainingCard(
    training: MyWorkItemUiModel,
    onTraining: (TrainingId) -> Unit,
    mode: TrainingViewHolder.Mode = TrainingViewHolder.Mode.MEDIUM,
) {
    TrainingCard(
        training = training,
        isRealTraining = { it is MyWorkItemUiModel.Data },
        unwrap = { (it as MyWorkItemUiModel.Data).training },
        onClick = { onTraining(it.trainingId) },
        mode = mode,
    )
}
