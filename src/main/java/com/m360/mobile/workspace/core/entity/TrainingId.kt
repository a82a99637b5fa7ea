package com.m360.mobile.workspace.core.entity

import com.m360.mobile.util.Id

/**
 * A training of the workspace: a program, a path or a course.
 */
data class TrainingId(val id: Id<TrainingId>, val type: Type) {
    enum class Type { Program, Path, Course }
}
