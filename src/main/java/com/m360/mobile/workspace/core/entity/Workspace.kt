/*
 * A user's workspace: assigned path ids, training ids and the sync time. The sets hold no
 * duplicate ids.
 */
package com.m360.mobile.workspace.core.entity

import com.m360.mobile.path.core.entity.Path
import com.m360.mobile.util.Id
import com.m360.mobile.util.Timestamp

data class Workspace(
    val userId: String,
    val paths: Set<Id<Path>>,
    val trainings: Set<TrainingId>,
    val syncedAt: Timestamp,
)
