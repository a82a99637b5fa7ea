/*
 * Domain model of a path: its texts, its ordered contents and an optional certificate. Each
 * content is a course, program, nested path or external link, and all of them carry a display
 * name.
 */
package com.m360.mobile.path.core.entity

import com.m360.mobile.util.Id

data class Path(
    val id: Id<Path>,
    val name: String,
    val description: String,
    val contents: List<PathContent>,
    val certificateId: String?,
)

sealed interface PathContent {
    val name: String

    data class Course(val id: String, override val name: String) : PathContent
    data class Program(val id: String, override val name: String) : PathContent
    data class Path(val id: String, override val name: String) : PathContent
    data class Link(val url: String, override val name: String) : PathContent
}
