package com.m360.mobile.workspace.core.entity

import com.m360.mobile.path.core.entity.Path
import com.m360.mobile.util.Id
import com.m360.mobile.util.Timestamp

/**
 * A user's work: the paths assigned to them and the trainings they started, each in the backend's
 * order, and when it was last fetched from the backend.
 */
data class Workspace(
    val userId: String,
    val paths: Set<Id<Path>>,
    val trainings: Set<TrainingId>,
    val syncedAt: Timestamp,
)
