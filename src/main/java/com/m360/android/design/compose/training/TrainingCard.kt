/*
 * Generic training card with a coloured header, a title of up to two lines and a type caption, or
 * a grey placeholder when the item is not real data. Callers supply a predicate and an unwrap
 * function for their own item type. unwrap is called only after the predicate accepts the item, so
 * a cast inside it never sees a placeholder. The mode sets the card's width and header height.
 */
package com.m360.android.design.compose.training

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.m360.android.design.R
import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.design.training.TrainingViewHolder
import com.m360.mobile.design.TrainingId
import com.m360.mobile.design.TrainingUiModel

@Composable
fun <T> TrainingCard(
    training: T,
    isRealTraining: (T) -> Boolean,
    unwrap: (T) -> TrainingUiModel,
    onClick: (TrainingUiModel) -> Unit,
    mode: TrainingViewHolder.Mode,
    modifier: Modifier = Modifier,
) {
    // A null model marks a placeholder: it gets no click handler, the grey header and empty texts.
    val model = if (isRealTraining(training)) unwrap(training) else null
    // MEDIUM is a fixed 160 dp width, while LARGE fills the parent's width.
    val size = when (mode) {
        TrainingViewHolder.Mode.MEDIUM -> Modifier.width(160.dp)
        TrainingViewHolder.Mode.LARGE -> Modifier.fillMaxWidth()
    }
    // Clip comes before background so the white fill gets rounded corners. Click handling is added
    // only when there is a model, so placeholders ignore taps.
    Column(
        modifier
            .then(size)
            .clip(RoundedCornerShape(8.dp))
            .background(M360Theme.colors.backgroundWhite)
            .then(if (model != null) Modifier.clickable { onClick(model) } else Modifier),
    ) {
        // The header is 90 dp tall in MEDIUM and 48 dp in LARGE. Each training type has its own
        // fixed header colour, and placeholders use LOADING_COLOR.
        Box(
            Modifier
                .fillMaxWidth()
                .height(if (mode == TrainingViewHolder.Mode.MEDIUM) 90.dp else 48.dp)
                .background(model?.trainingId?.type?.color ?: LOADING_COLOR),
        )
        // Placeholders still get a Text with an empty string, so the title slot keeps its place in
        // the layout. Long titles stop at two lines with an ellipsis.
        Text(
            model?.title.orEmpty(),
            modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 8.dp).fillMaxWidth(),
            style = M360Theme.typography.bodyBold,
            color = M360Theme.colors.foregroundNeutralBold,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // The caption resolves the string id mapped by the label property below, and placeholders
        // get an empty caption.
        Text(
            model?.trainingId?.type?.let { stringResource(it.label) }.orEmpty(),
            modifier = Modifier.padding(8.dp),
            style = M360Theme.typography.mediumCaptionRegular,
            color = M360Theme.colors.foregroundNeutralSubtle,
        )
    }
}

private val LOADING_COLOR = Color(0xFFDDDDDD)

/**
 * Covers the three types without an else branch, so adding a type requires a colour here and a
 * label below.
 */
private val TrainingId.Type.color
    get() = when (this) {
        TrainingId.Type.Course -> Color(0xFF3F7FD0)
        TrainingId.Type.Path -> Color(0xFF7B5CC4)
        TrainingId.Type.Program -> Color(0xFF2E9566)
    }

private val TrainingId.Type.label
    get() = when (this) {
        TrainingId.Type.Course -> R.string.design_training_course
        TrainingId.Type.Path -> R.string.design_training_path
        TrainingId.Type.Program -> R.string.design_training_program
    }
