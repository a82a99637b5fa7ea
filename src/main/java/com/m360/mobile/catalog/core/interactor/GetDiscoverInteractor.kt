/*
 * Loads the discover catalogue and the names of its trainings. GetDiscoverInteractor passes an
 * optional group and a freshness bound to CatalogRepository. The repository serves a per-group
 * cached response when it is fresh enough; otherwise it fetches sections from the API, keeps only
 * known types and caches the result. GetDiscoverItemsInteractor fetches each training to map ids
 * to names.
 */
package com.m360.mobile.catalog.core.interactor

import com.m360.mobile.catalog.core.entity.CatalogTraining
import com.m360.mobile.catalog.core.entity.DiscoverSection
import com.m360.mobile.catalog.ui.model.DiscoverSectionId
import com.m360.mobile.catalog.ui.model.SlideUiModel
import com.m360.mobile.group.core.entity.Group
import com.m360.mobile.mytrainings.data.api.TrainingApi
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.Success
import com.m360.mobile.util.Timestamp
import com.m360.mobile.util.network.ApiClient
import com.m360.mobile.workspace.data.api.ApiTrainingId
import com.m360.mobile.workspace.data.toEntity
import kotlin.time.Duration
import kotlinx.serialization.Serializable

class GetDiscoverInteractor(private val catalogRepository: CatalogRepository) {
    sealed class Request(val freshness: Duration) {
        class NoGroup(freshness: Duration) : Request(freshness)
        class ByGroup(val groupId: Id<Group>, freshness: Duration) : Request(freshness)
    }

    class Response(val sections: List<DiscoverSection>)

    /**
     * NoGroup maps to a null group key, so the ungrouped catalogue has its own cache entry.
     */
    suspend fun load(request: Request) = catalogRepository.get((request as? Request.ByGroup)?.groupId, request.freshness)
}

class GetDiscoverItemsInteractor(private val trainingApi: TrainingApi) {
    class Request(val trainings: List<CatalogTraining>, val freshness: Duration)

    sealed interface Response {
        class Success(val names: Map<CatalogTraining, String>) : Response
    }

    suspend fun load(request: Request): Either<Response, Throwable> {
        // Trainings are fetched one by one in list order, and the first failure is returned at
        // once, discarding names already loaded; a duplicate id is fetched again but keeps one map
        // entry.
        val names = request.trainings.associateWith {
            when (val training = trainingApi.getTraining(it)) {
                is Either.First -> training.value.name
                is Either.Second -> return training
            }
        }
        return Success(Response.Success(names))
    }
}

/**
 * title falls back to type, and slides to empty, when the payload omits them.
 */
@Serializable
class ApiDiscoverSection(val type: String, val title: String = type, val slides: List<SlideUiModel> = emptyList(), val trainings: List<ApiTrainingId>)

/** A catalogue younger than the freshness asked for is served from memory. */
class CatalogRepository(private val client: ApiClient) {
    /**
     * Keyed by group id, with null for the ungrouped catalogue; each entry stores when it was
     * fetched.
     */
    private val cache = mutableMapOf<Id<Group>?, Pair<Timestamp, GetDiscoverInteractor.Response>>()

    suspend fun get(groupId: Id<Group>?, freshness: Duration): Either<GetDiscoverInteractor.Response, Throwable> {
        cache[groupId]?.takeIf { it.first.isFreshEnough(freshness) }?.let { return Success(it.second) }
        val response = when (val api = client.get<List<ApiDiscoverSection>>(groupId?.let { "groups/${it.raw}/discover" } ?: "discover")) {
            is Either.First -> GetDiscoverInteractor.Response(api.value.mapNotNull { it.toEntity() })
            is Either.Second -> return api
        }
        // Only successful fetches are cached; a failure returns earlier and leaves any older entry
        // in place.
        cache[groupId] = Timestamp.now() to response
        return Success(response)
    }

    /**
     * type is compared with each known id's toString, which for a data object is its name:
     * Carousel becomes a slide card, other known types become training lists, and unknown types
     * become null and are dropped.
     */
    private fun ApiDiscoverSection.toEntity() = when (val id = SECTION_IDS.firstOrNull { it.toString() == type }) {
        null -> null
        DiscoverSectionId.Carousel -> DiscoverSection.Card(id, slides)
        else -> DiscoverSection.Trainings(id, title, trainings.map { it.toEntity() })
    }
}

private val SECTION_IDS =
    listOf(DiscoverSectionId.Carousel, DiscoverSectionId.Courses, DiscoverSectionId.Paths, DiscoverSectionId.Programs, DiscoverSectionId.News)
