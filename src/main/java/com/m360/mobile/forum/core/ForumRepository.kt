package com.m360.mobile.forum.core

import com.m360.mobile.forum.core.entity.ForumThread
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id

interface ForumRepository {
    suspend fun getThread(threadId: Id<ForumThread>): Either<ForumThread, Throwable>

    /**
     * Whether the signed-in user reads posts automatically translated into their language.
     */
    suspend fun getAutomatedTranslationEnabled(): Either<Boolean, Throwable>

    /**
     * Saves the setting and gives the value the backend now holds.
     */
    suspend fun setAutomatedTranslationEnabled(isEnabled: Boolean): Either<Boolean, Throwable>
}
