@file:JvmName("CachedWorkspaceRepositoryKt")

package com.m360.mobile.workspace.data

import com.m360.mobile.util.Id
import com.m360.mobile.workspace.core.entity.TrainingId
import com.m360.mobile.workspace.data.api.ApiTrainingId

fun ApiTrainingId.toEntity(): TrainingId {
  return TrainingId(Id(_id), collection.toType())
}

/**
 * Collection names outside these three throw instead of mapping to a default type.
 */
private fun String.toType(): TrainingId.Type {
  return when (this) {
    "programs" -> TrainingId.Type.Program
    "paths" -> TrainingId.Type.Path
    "courses" -> TrainingId.Type.Course
    else -> throw IllegalArgumentException("Unknown collection type: $this")
  }
}
