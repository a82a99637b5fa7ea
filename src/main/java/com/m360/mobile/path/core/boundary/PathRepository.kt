/*
 * Boundary for loading one path by id. It returns the path as First or the error as Second.
 */
package com.m360.mobile.path.core.boundary

import com.m360.mobile.path.core.entity.Path
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id

interface PathRepository {
    suspend fun getPath(pathId: Id<Path>): Either<Path, Throwable>
}
