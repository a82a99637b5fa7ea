/*
 * Fetches a path from the API and converts the wire model into the domain Path, passing errors
 * through unchanged.
 */
package com.m360.mobile.path.data

import com.m360.mobile.path.core.boundary.PathRepository
import com.m360.mobile.path.core.entity.Path
import com.m360.mobile.path.core.entity.PathContent
import com.m360.mobile.path.data.api.ApiPath
import com.m360.mobile.path.data.api.ApiPathContent
import com.m360.mobile.path.data.api.PathApi
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.toId

class ApiPathRepository(private val pathApi: PathApi) : PathRepository {
    override suspend fun getPath(pathId: Id<Path>): Either<Path, Throwable> =
        when (val either = pathApi.getPath(pathId)) {
            is Either.First -> Either.first(either.value.toPath())
            is Either.Second -> Either.second(either.value)
        }

    /**
     * mapNotNull drops unusable entries but keeps the order of the ones that remain.
     */
    private fun ApiPath.toPath(): Path =
        Path(_id.toId(), name, description, contents.mapNotNull { it.toContent() }, certificateId)

    /**
     * An entry with an unknown type, or missing its id (course, program, path) or its url
     * (external), maps to null and is dropped. For example, a course entry with a null id
     * disappears from the path instead of failing the load.
     */
    private fun ApiPathContent.toContent(): PathContent? = when (type) {
        "course" -> id?.let { PathContent.Course(it, name) }
        "program" -> id?.let { PathContent.Program(it, name) }
        "path" -> id?.let { PathContent.Path(it, name) }
        "external" -> url?.let { PathContent.Link(it, name) }
        else -> null
    }
}
