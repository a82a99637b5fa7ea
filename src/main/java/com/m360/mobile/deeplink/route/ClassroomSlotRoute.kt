/*
 * Turns a classroom slot deep link into a navigation target. The Provider's resolver matches URLs
 * whose path holds a 24-character hex slot id and builds the route. The Processor, built with a
 * repository from Koin, loads the slot's context and picks a target by its type: a program session
 * directly, or a path after a second lookup of the path session. Both targets open on the MyWork
 * tab, and any repository failure is passed on unchanged as the Second value.
 */
package com.m360.mobile.deeplink.route

import com.m360.mobile.classroom.core.boundary.ClassroomRepository
import com.m360.mobile.classroom.core.entity.ClassroomSlot
import com.m360.mobile.classroom.core.entity.ClassroomSlotContext
import com.m360.mobile.deeplink.DeepLink
import com.m360.mobile.deeplink.DeepLinkRouteProcessor
import com.m360.mobile.deeplink.RegexResolver
import com.m360.mobile.path.navigation.PathNavigation
import com.m360.mobile.program.navigation.ProgramNavigation
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.Success
import com.m360.mobile.util.toId
import com.m360.mobile.util.navigation.HomeTab
import com.m360.mobile.util.navigation.Navigation
import org.koin.core.Koin

data class ClassroomSlotRoute(val slotId: Id<ClassroomSlot>) : DeepLink.Route {
    /**
     * Flags that this route may only be processed once the user is authenticated.
     */
    override val isAuthenticationNeeded = true

    class Processor(private val repository: ClassroomRepository) :
        DeepLinkRouteProcessor<ClassroomSlotRoute> {
        override val routeClass = ClassroomSlotRoute::class
        override fun getAnalyticsTargetName(route: ClassroomSlotRoute) = "classroom_slot"

        override suspend fun process(route: ClassroomSlotRoute): Either<Navigation, Throwable> {
            // Either.First carries the loaded value and Either.Second the Throwable, so a failed
            // context lookup ends processing with that same error.
            return when (val slotResult = repository.getClassroomSlotContext(route.slotId)) {
                is Either.First -> {
                    val slot: ClassroomSlotContext = slotResult.value
                    when (slot.type) {
                        ClassroomSlotContext.Type.program -> {
                            Success(
                                ProgramNavigation.Session(
                                    id = slot.sessionId,
                                    initialTabType = HomeTab.MyWork,
                                ),
                            )
                        }
                        ClassroomSlotContext.Type.path -> {
                            // A path slot's context holds only the session id, so a second
                            // repository call is needed to learn the path id.
                            when (val pathResult = getPathId(slot)) {
                                is Either.First -> Either.first(
                                    PathNavigation.Path(
                                        id = pathResult.value,
                                        initialTabType = HomeTab.MyWork,
                                    ),
                                )
                                is Either.Second -> Either.second(pathResult.value)
                            }
                        }
                    }
                }
                is Either.Second -> Either.second(slotResult.value)
            }
        }

        /**
         * Narrows the path session result to its pathId, keeping a lookup failure as the Second
         * value.
         */
        private suspend fun getPathId(slot: ClassroomSlotContext): Either<String, Throwable> =
            when (val sessionResult = repository.getPathSession(slot.sessionId)) {
                is Either.First -> Either.first(sessionResult.value.pathId)
                is Either.Second -> Either.second(sessionResult.value)
            }
    }

    object Provider : DeepLink.Route.Provider {
        /**
         * The regex only accepts a slot segment of exactly 24 hexadecimal characters followed by
         * /context/home.
         */
        override fun getResolver(): RegexResolver =
            RegexResolver(path = "/classrooms/slots/[a-fA-F0-9]{24}/context/home") { url ->
                ClassroomSlotRoute(
                    slotId = url.pathSegments[3].toId(),
                )
            }

        /**
         * Koin supplies the ClassroomRepository the Processor needs.
         */
        override fun getProcessor(koin: Koin): Processor =
            Processor(koin.get())
    }
}
