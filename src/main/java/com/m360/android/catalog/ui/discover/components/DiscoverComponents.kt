/*
 * Compose building blocks for the discover screen: a tappable search entry, an offline banner with
 * retry, a horizontal carousel of slides, and a training card. Each composable only renders and
 * reports taps through its callbacks, so the caller owns all state and decides what a tap does.
 */
package com.m360.android.catalog.ui.discover.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.m360.android.catalog.R
import com.m360.android.design.compose.Banner
import com.m360.android.design.compose.BannerStyle
import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.design.compose.training.TrainingCard
import com.m360.android.design.training.TrainingViewHolder
import com.m360.android.search.ui.main.view.searchViews.SearchBarPlaceholder
import com.m360.android.search.ui.main.view.searchViews.SearchIcon
import com.m360.mobile.catalog.ui.model.DiscoverSectionUiModel
import com.m360.mobile.catalog.ui.model.DiscoverSectionUiModel.Trainings.Training
import com.m360.mobile.catalog.ui.model.SlideUiModel
import com.m360.mobile.design.TrainingUiModel

/**
 * Clickable is applied before padding, so the 12 dp inset is part of the touch area and the whole
 * row is one target.
 */
@Composable
fun SearchInput(onSelected: () -> Unit, modifier: Modifier = Modifier) {
    Row(modifier.clickable(onClick = onSelected).padding(12.dp)) {
        SearchIcon()
        SearchBarPlaceholder()
    }
}

@Composable
fun OfflineHeader(onRetryClick: () -> Unit) {
    // Uses the informal style and always passes the shared retry label, so the retry action is
    // always shown.
    Banner(stringResource(R.string.catalog_section_offline), stringResource(R.string.design_retry), onRetryClick, BannerStyle.informal())
}

@Composable
fun DiscoverSlideSection(section: DiscoverSectionUiModel.Slides, onSlide: (SlideUiModel) -> Unit) {
    LazyRow {
        items(section.slides) {
            // Modifier order matters here. The outer 8 dp padding sits outside the coloured 280 by
            // 120 dp tile and its click area, while the inner 16 dp padding insets the title
            // inside the tile.
            Text(
                it.title,
                Modifier.padding(8.dp).size(280.dp, 120.dp).background(M360Theme.colors.highlight).clickable { onSlide(it) }.padding(16.dp),
                M360Theme.colors.backgroundWhite,
                style = M360Theme.typography.bodyBold,
            )
        }
    }
}

@Composable
fun DiscoverTrainingCard(training: Training, onTraining: (TrainingUiModel) -> Unit) {
    // Only Training.Data entries show content and respond to taps. TrainingCard calls the cast
    // lambda only after the predicate accepts the item, so any other variant is drawn as a grey
    // loading card.
    TrainingCard(training, { it is Training.Data }, { (it as Training.Data).training }, onTraining, TrainingViewHolder.Mode.MEDIUM)
}
