/*
 * Loads forum threads and reads or writes the automated translation setting. Each call returns
 * either a value or a Throwable.
 */
package com.m360.mobile.forum.core

import com.m360.mobile.forum.core.entity.ForumThread
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id

interface ForumRepository {
    suspend fun getThread(threadId: Id<ForumThread>): Either<ForumThread, Throwable>

    suspend fun getAutomatedTranslationEnabled(): Either<Boolean, Throwable>

    suspend fun setAutomatedTranslationEnabled(isEnabled: Boolean): Either<Boolean, Throwable>
}
