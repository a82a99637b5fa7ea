/*
 * A path id as the backend sends it. As a serializable value class it reads a bare JSON string,
 * and toId turns it into a typed Id.
 */
package com.m360.mobile.workspace.data.api

import com.m360.mobile.path.core.entity.Path
import com.m360.mobile.util.Id
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ApiPathId(private val raw: String) {
    fun toId(): Id<Path> = Id(raw)
}
