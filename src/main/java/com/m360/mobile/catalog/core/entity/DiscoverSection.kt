/*
 * Models a discover section as either a slide card or a titled list of trainings, each tagged with
 * its section id; a catalogue training is just a training id.
 */
package com.m360.mobile.catalog.core.entity

import com.m360.mobile.catalog.ui.model.DiscoverSectionId
import com.m360.mobile.catalog.ui.model.SlideUiModel
import com.m360.mobile.workspace.core.entity.TrainingId

sealed interface DiscoverSection {
    val sectionId: DiscoverSectionId

    data class Card(override val sectionId: DiscoverSectionId, val slides: List<SlideUiModel>) : DiscoverSection
    data class Trainings(override val sectionId: DiscoverSectionId, val title: String, val trainings: List<CatalogTraining>) : DiscoverSection
}

typealias CatalogTraining = TrainingId
