/*
 * Defines the discover screen's states and section models. The screen is loading, showing sections
 * with a refresh flag, showing offline trainings, empty with an optional illustration and action,
 * or in error with an ErrorUiModel. A section is either slides or a training list whose items are
 * each a Loading placeholder holding only a training id, or loaded Data.
 */
package com.m360.mobile.catalog.ui.model

import com.m360.mobile.design.ErrorUiModel
import com.m360.mobile.design.TrainingUiModel
import com.m360.mobile.workspace.core.entity.TrainingId
import kotlinx.serialization.Serializable

sealed interface DiscoverUiModel {
    data object Loading : DiscoverUiModel
    data class Content(val sections: List<DiscoverSectionUiModel>, val isRefreshing: Boolean) : DiscoverUiModel
    data class OfflineContent(val trainings: List<DiscoverSectionUiModel.Trainings.Training>) : DiscoverUiModel
    data class Empty(val title: String, val message: String, val illustration: Int?, val actionTitle: String?) : DiscoverUiModel
    sealed class Error(val error: ErrorUiModel) : DiscoverUiModel {
        class Status(error: ErrorUiModel) : Error(error)
    }
}

sealed interface DiscoverSectionUiModel {
    val sectionId: DiscoverSectionId

    data class Trainings(override val sectionId: DiscoverSectionId, val title: String, val showSeeAll: Boolean, val trainings: List<Training>) :
        DiscoverSectionUiModel {
        sealed interface Training {
            data class Loading(val trainingId: TrainingId) : Training
            data class Data(val training: TrainingUiModel) : Training
        }
    }

    data class Slides(override val sectionId: DiscoverSectionId, val slides: List<SlideUiModel>) : DiscoverSectionUiModel
}

/**
 * Serializable so that slides decode directly from the discover API payload.
 */
@Serializable
data class SlideUiModel(val title: String, val url: String?)

/**
 * The data objects are singletons that print as their names, and CatalogRepository matches those
 * names against the payload's section type; the data classes carry ids and compare by value.
 */
sealed interface DiscoverSectionId {
    data object Courses : DiscoverSectionId
    data object Paths : DiscoverSectionId
    data object Programs : DiscoverSectionId
    data object News : DiscoverSectionId
    data object Carousel : DiscoverSectionId
    data object Favorites : DiscoverSectionId
    data object MostViewed : DiscoverSectionId
    data object Offline : DiscoverSectionId
    data class ExternalCatalog(val catalogId: String) : DiscoverSectionId
    data class Skill(val skillId: String) : DiscoverSectionId
    data class Custom(val skillIds: List<String>) : DiscoverSectionId
}
