/*
 * Renders the catalog discover screen from a DiscoverUiModel state, with a search field always on
 * top. Below it, the screen shows a loading view, a lazy list of sections, an offline header over
 * one built section, an empty placeholder, or an error placeholder. Content and offline states
 * both go through DiscoverSections, which draws each section either as a trainings section or as a
 * slide section. Pull-to-refresh wraps the whole screen, and user actions go up through the
 * callbacks. Offline retry and error retry both reuse onRefresh.
 */
package com.m360.android.catalog.ui.discover

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.m360.android.catalog.R
import com.m360.android.catalog.ui.discover.components.DiscoverSlideSection
import com.m360.android.catalog.ui.discover.components.DiscoverTrainingCard
import com.m360.android.catalog.ui.discover.components.OfflineHeader
import com.m360.android.catalog.ui.discover.components.SearchInput
import com.m360.android.design.compose.placeholder.ErrorPlaceholderView
import com.m360.android.design.compose.placeholder.LoadingView
import com.m360.android.design.compose.placeholder.PlaceholderView
import com.m360.android.design.compose.training.TrainingsSection
import com.m360.mobile.catalog.ui.model.DiscoverSectionId
import com.m360.mobile.catalog.ui.model.DiscoverSectionUiModel
import com.m360.mobile.catalog.ui.model.DiscoverUiModel
import com.m360.mobile.catalog.ui.model.SlideUiModel
import com.m360.mobile.design.ErrorUiModel
import com.m360.mobile.design.TrainingUiModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DiscoverView(
    uiModel: DiscoverUiModel,
    onSearchSelected: () -> Unit,
    onTraining: (TrainingUiModel) -> Unit,
    onCarouselNavigation: (String) -> Unit,
    onSeeAll: (DiscoverSectionUiModel.Trainings) -> Unit,
    onRedirectToHomeGroup: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Refreshing is true only for Content with isRefreshing set; every other state, OfflineContent
    // included, counts as not refreshing. The indicator below repeats the same expression, so the
    // two must be changed together.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = (uiModel as? DiscoverUiModel.Content)?.isRefreshing ?: false,
        onRefresh = onRefresh,
    )

    // Slides whose url is null are ignored rather than forwarded. The wrapper is remembered on
    // onCarouselNavigation, so the same lambda instance reaches the sections until that callback
    // changes.
    val onSlide = remember(onCarouselNavigation) {
        { slide: SlideUiModel ->
            val url = slide.url
            if (url != null) {
                onCarouselNavigation(url)
            }
        }
    }

    // The Box lets the PullRefreshIndicator overlay the column, and it takes the pullRefresh
    // modifier so a pull anywhere on the screen triggers onRefresh.
    Box(modifier.pullRefresh(pullRefreshState)) {
        Column {
            SearchInput(
                onSelected = onSearchSelected,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            )

            // Each state fills the space under the search input; only the search field stays the
            // same across states.
            when (uiModel) {
                is DiscoverUiModel.Loading -> DiscoverLoading()

                is DiscoverUiModel.Content -> DiscoverSections(
                    sections = uiModel.sections,
                    onTraining = onTraining,
                    onSeeAll = onSeeAll,
                    onSlide = onSlide
                )

                is DiscoverUiModel.OfflineContent -> {
                    // The offline retry button triggers the same onRefresh as a pull gesture.
                    OfflineHeader(
                        onRetryClick = onRefresh
                    )

                    // The offline trainings are not shown directly; they are wrapped into a single
                    // Trainings section whose title comes from a string resource, as built by
                    // getOfflineSection.
                    DiscoverSections(
                        sections = getOfflineSection(stringResource(R.string.catalog_section_offline), uiModel),
                        onTraining = onTraining,
                        onSeeAll = onSeeAll,
                        onSlide = onSlide
                    )
                }

                is DiscoverUiModel.Empty -> DiscoverEmpty(
                    model = uiModel,
                    onAction = onRedirectToHomeGroup,
                )

                is DiscoverUiModel.Error -> DiscoverError(uiModel.error, onRefresh)
            }
        }

        PullRefreshIndicator(
            refreshing = (uiModel as? DiscoverUiModel.Content)?.isRefreshing ?: false,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
private fun DiscoverSections(
    sections: List<DiscoverSectionUiModel>,
    onTraining: (TrainingUiModel) -> Unit,
    onSeeAll: (DiscoverSectionUiModel.Trainings) -> Unit,
    onSlide: (SlideUiModel) -> Unit,
) {
    // The list builder is remembered on its four inputs, so the LazyColumn keeps the same content
    // lambda until the sections or a callback change.
    val content: LazyListScope.() -> Unit = remember(sections, onTraining, onSeeAll, onSlide) {
        {
            // Item keys are the section ids as strings, so each id must appear once; LazyColumn
            // rejects duplicate keys. The content type is the section's class name, so slide and
            // training sections reuse compositions only with their own kind.
            items(
                items = sections,
                key = { it.sectionId.toString() },
                contentType = { it::class.simpleName }
            ) { section ->
                when (section) {
                    is DiscoverSectionUiModel.Trainings -> {
                        // Binds this section into onSeeAll, so that DiscoverSection gets a
                        // no-argument callback that stays stable per section.
                        val onSeeAllSection = remember(onSeeAll, section) { { onSeeAll(section) } }
                        DiscoverSection(section, onTraining, onSeeAllSection)
                    }

                    is DiscoverSectionUiModel.Slides -> DiscoverSlideSection(section, onSlide)
                }
            }
        }
    }

    LazyColumn(content = content)
}

@Composable
private fun DiscoverSection(
    trainings: DiscoverSectionUiModel.Trainings,
    onTraining: (TrainingUiModel) -> Unit,
    onSeeAll: () -> Unit,
    modifier: Modifier = Modifier
) {
    val seeAllLabel = stringResource(R.string.find_more)
    // onSeeAll is not a remember key because the item builder never uses it; only the trainings
    // and onTraining feed the cards.
    val content: LazyListScope.() -> Unit = remember(trainings, onTraining) {
        {
            // Loading entries get a "loading_" prefix on their trainingId, so a placeholder with
            // id 42 becomes "loading_42" and cannot clash with a loaded training keyed by its raw
            // id 42.
            items(
                items = trainings.trainings,
                key = { t ->
                    when (t) {
                        is DiscoverSectionUiModel.Trainings.Training.Loading -> "loading_${t.trainingId}"
                        is DiscoverSectionUiModel.Trainings.Training.Data -> t.training.trainingId.id
                    }
                },
                contentType = { it::class.simpleName }
            ) { it ->
                DiscoverTrainingCard(training = it, onTraining)
            }
        }
    }

    // The see-all label comes from the find_more string, and the remembered builder above supplies
    // the cards.
    TrainingsSection(
        trainings.title,
        trainings.trainings,
        null,
        onSeeAll,
        seeAllLabel,
        modifier,
        content
    )
}

/**
 * Centers a placeholder built from the Empty model's title, message, illustration and action
 * title; its action redirects to the home group.
 */
@Composable
private fun DiscoverEmpty(
    model: DiscoverUiModel.Empty,
    onAction: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        PlaceholderView(
            title = model.title,
            message = model.message,
            illustration = model.illustration,
            actionTitle = model.actionTitle,
            onAction = onAction
        )
    }
}

/**
 * Retrying from the error placeholder calls the same onRefresh that DiscoverView passes for
 * pull-to-refresh.
 */
@Composable
private fun DiscoverError(
    model: ErrorUiModel,
    onRetry: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        ErrorPlaceholderView(
            error = model,
            onRetry = onRetry,
        )
    }
}

/**
 * Shows the loading view centered in all the space below the search input.
 */
@Composable
private fun DiscoverLoading() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        LoadingView()
    }
}

/**
 * This function is not composable, so the title is resolved by the caller through stringResource.
 * It always returns a one-element list with section id Offline, showSeeAll true, and the offline
 * trainings unchanged.
 */
private fun getOfflineSection(
    title: String,
    uiModel: DiscoverUiModel.OfflineContent
): List<DiscoverSectionUiModel.Trainings> =
    listOf(
        DiscoverSectionUiModel.Trainings(
            sectionId = DiscoverSectionId.Offline,
            title = title,
            showSeeAll = true,
            trainings = uiModel.trainings
        )
    )
