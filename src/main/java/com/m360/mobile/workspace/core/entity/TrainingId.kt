/*
 * A typed training id together with whether it names a program, path or course.
 */
package com.m360.mobile.workspace.core.entity

import com.m360.mobile.util.Id

data class TrainingId(val id: Id<TrainingId>, val type: Type) {
    enum class Type { Program, Path, Course }
}
