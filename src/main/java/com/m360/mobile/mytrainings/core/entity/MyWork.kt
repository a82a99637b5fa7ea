/*
 * Lists of assigned and started training ids, plus a training's displayed name.
 */
package com.m360.mobile.mytrainings.core.entity

import com.m360.mobile.workspace.core.entity.TrainingId

data class MyWork(val assignedTrainingIds: List<TrainingId>, val startedTrainingIds: List<TrainingId>)

data class MyWorkTraining(val id: TrainingId, val name: String)
