/*
 * Turns Discover sections into UI models in two passes and logs taps on the Discover tab's "see
 * all" actions. A trainings section first becomes a UI section in which every training is a
 * Loading placeholder. Once a Response.Success arrives, the second map replaces that list with
 * Data items. Any other kind of section passes through unchanged.
 */
package com.m360.mobile.catalog.ui.presenter

import com.m360.mobile.catalog.core.entity.DiscoverSection
import com.m360.mobile.catalog.core.interactor.GetDiscoverItemsInteractor.Response
import com.m360.mobile.catalog.ui.model.DiscoverSectionUiModel
import com.m360.mobile.catalog.ui.model.DiscoverSectionUiModel.Trainings.Training
import com.m360.mobile.design.TrainingId
import com.m360.mobile.design.TrainingUiModel
import com.m360.mobile.util.log.Logger

class DiscoverUiModelMapper {
    /**
     * Card sections become Slides holding the same slides. Trainings sections keep their id and
     * title, and true is passed as the third argument.
     */
    fun map(section: DiscoverSection): DiscoverSectionUiModel = when (section) {
        is DiscoverSection.Card -> DiscoverSectionUiModel.Slides(section.sectionId, section.slides)
        is DiscoverSection.Trainings ->
            DiscoverSectionUiModel.Trainings(section.sectionId, section.title, true, section.trainings.map { Training.Loading(it) })
    }

    fun map(section: DiscoverSectionUiModel, response: Response.Success) =
        (section as? DiscoverSectionUiModel.Trainings)?.copy(trainings = mapTrainingToDiscoverItem(response)) ?: section

    /**
     * The new list follows response.names, in its order and count, and ignores the earlier Loading
     * list. TrainingId.Type.valueOf throws IllegalArgumentException when a training's type name
     * has no matching constant.
     */
    fun mapTrainingToDiscoverItem(response: Response.Success) = response.names.map { (training, name) ->
        Training.Data(TrainingUiModel(TrainingId(training.id.raw, TrainingId.Type.valueOf(training.type.name)), name))
    }
}

/** Records the Discover tab's events in the log. */
class DiscoverAnalytics {
    fun onCoursesSeeAllTapped() = record("courses")
    fun onPathsSeeAllTapped() = record("paths")
    fun onProgramsSeeAllTapped() = record("programs")
    fun onNewTrainingItemsSeeAllTapped() = record("news")
    fun onExternalContentTapped() = record("external")
    fun onTagSectionSeeAllTapped() = record("skill")
    fun onCustomTrainingSectionWidgetSeeAllTapped() = record("custom")

    /**
     * Logs at INFO as "see all <key>". When Logger.printer is null, the safe call skips logging.
     */
    private fun record(seeAll: String) = Logger.printer?.log(Logger.Level.INFO, "DiscoverAnalytics", null, "see all $seeAll")
}
