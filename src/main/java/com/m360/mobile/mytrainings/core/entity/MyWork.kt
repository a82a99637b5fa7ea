package com.m360.mobile.mytrainings.core.entity

import com.m360.mobile.workspace.core.entity.TrainingId

/**
 * The user's work: the trainings assigned to them and those they started, in the backend's order.
 */
data class MyWork(val assignedTrainingIds: List<TrainingId>, val startedTrainingIds: List<TrainingId>)

/**
 * A training of the user's work, as its card shows it.
 */
data class MyWorkTraining(val id: TrainingId, val name: String)
