/*
 * Runs the Discover screen. It loads the discover sections for an optional group and publishes
 * them as a UI model state flow, then fills each training section in turn with a second request,
 * and turns taps into navigation or alert events. `start` and `onRefresh` both go through `load`,
 * which cancels any load still running, fetches the sections, publishes Content or an error model,
 * and then patches matching sections through `update`. `groupId` is shared state read by every
 * request and every search navigation. Navigation and alert events use shared flows without
 * replay, so an event emitted while nothing collects is dropped.
 */
package com.m360.mobile.catalog.ui.presenter

import com.m360.mobile.catalog.core.entity.CatalogTraining
import com.m360.mobile.catalog.core.entity.DiscoverSection
import com.m360.mobile.catalog.core.interactor.GetDiscoverInteractor
import com.m360.mobile.catalog.core.interactor.GetDiscoverItemsInteractor
import com.m360.mobile.catalog.ui.model.DiscoverSectionId
import com.m360.mobile.catalog.ui.model.DiscoverSectionUiModel
import com.m360.mobile.catalog.ui.model.DiscoverUiModel
import com.m360.mobile.deeplink.ProcessDeepLinkInteractor
import com.m360.mobile.course.navigation.CourseNavigation
import com.m360.mobile.design.ErrorUiModelMapper
import com.m360.mobile.design.TrainingId
import com.m360.mobile.design.TrainingUiModel
import com.m360.mobile.group.core.entity.Group
import com.m360.mobile.monitoring.Monitor
import com.m360.mobile.monitoring.Monitoring
import com.m360.mobile.path.navigation.PathNavigation
import com.m360.mobile.program.navigation.ProgramNavigation
import com.m360.mobile.search.navigation.SearchNavigation
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.LocaleRepository
import com.m360.mobile.util.Failure
import com.m360.mobile.util.Success
import com.m360.mobile.util.getOrNull
import com.m360.mobile.util.getOrThrow
import com.m360.mobile.util.isSuccess
import com.m360.mobile.util.coroutines.KmpFlow
import com.m360.mobile.util.coroutines.KmpStateFlow
import com.m360.mobile.util.navigation.HomeTab
import com.m360.mobile.util.navigation.Navigation
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import kotlin.time.TimedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Delegates to the injected uiScope, so each plain `launch` in this class starts a coroutine in
 * that scope and is cancelled with it.
 */
class DiscoverPresenter(
    uiScope: CoroutineScope,
    private val getDiscoverInteractor: GetDiscoverInteractor,
    private val getDiscoverItemsInteractor: GetDiscoverItemsInteractor,
    private val discoverUiModelMapper: DiscoverUiModelMapper,
    private val errorModelMapper: ErrorUiModelMapper,
    private val localeRepository: LocaleRepository,
    private val processDeepLinkInteractor: ProcessDeepLinkInteractor,
    private val discoverAnalytics: DiscoverAnalytics,
) : CoroutineScope by uiScope {
    /**
     * Null means no group. The field is read when a request is built or a search navigation is
     * created, not when it is set.
     */
    private var groupId: Id<Group>? = null
    /**
     * Holds the only load that may run. `load` cancels it before replacing it.
     */
    private var loadJob: Job? = null
    private val _uiModel = MutableStateFlow<DiscoverUiModel>(DiscoverUiModel.Loading)
    val uiModel = KmpStateFlow(_uiModel)
    private val _alert = MutableSharedFlow<Alert>()
    val alert = KmpFlow(_alert)
    private val _navigation = MutableSharedFlow<Navigation>()
    val navigation = KmpFlow(_navigation)

    /**
     * Sets the group, which resets the screen to Loading, then loads. When a monitoring delegate
     * exists, the recorded duration covers only `load` itself, which launches a coroutine and
     * returns, so network time is not included.
     */
    fun start(groupId: Id<Group>?, forceRefresh: Boolean) {
        setGroupId(groupId)
        val delegate = Monitor.delegate
        if (delegate == null) {
            load(forceRefresh)
        } else {
            // Measure the load call and report it to the monitoring delegate
            val mark = TimeSource.Monotonic.markNow()
            // Any Throwable from `load` is captured so that the outcome can be saved as a failed
            // measurement before it is rethrown.
            val outcome = try {
                load(forceRefresh)
                Success(Unit)
            } catch (e: Throwable) {
                Failure(e)
            }
            val timedValue = TimedValue(outcome, mark.elapsedNow())
            delegate.save(
                Monitoring(
                    "DiscoverPresenter.start",
                    timedValue.value.isSuccess(),
                    timedValue.duration.inWholeMilliseconds,
                ),
            )
            // Rethrows the captured exception, so callers see the same failure whether or not
            // monitoring is active.
            timedValue.value.getOrThrow()
        }
    }

    /**
     * Resets the UI to Loading but starts no request. Callers that need data must still go through
     * `start` or `onRefresh`.
     */
    fun setGroupId(groupId: Id<Group>?) {
        this.groupId = groupId
        _uiModel.value = DiscoverUiModel.Loading
    }

    /**
     * Content stays on screen with its refreshing flag set. Every other state falls back to
     * Loading. The load that follows always bypasses the freshness window.
     */
    fun onRefresh() {
        _uiModel.update {
            when (it) {
                is DiscoverUiModel.Empty,
                is DiscoverUiModel.Error,
                is DiscoverUiModel.OfflineContent,
                DiscoverUiModel.Loading -> DiscoverUiModel.Loading
                is DiscoverUiModel.Content -> it.copy(isRefreshing = true)
            }
        }
        load(true)
    }

    fun onCarouselNavigation(urlString: String) {
        launch { carouselNavigation(urlString, this@DiscoverPresenter) }
    }

    /**
     * Builds the search query behind a section's "see all". For example, Skill with skillId s
     * gives skillIds = [s], and News sorts by "MostRecent". Sections with no "see all" throw.
     */
    private fun handleSeeAllNavigation(section: DiscoverSectionUiModel) = when (val sectionId = section.sectionId) {
        DiscoverSectionId.Courses,
        DiscoverSectionId.Paths,
        DiscoverSectionId.Programs,
        -> {
            // The outer branch only admits Courses, Paths and Programs, so the `else` branch
            // cannot be reached.
            val format = when (sectionId) {
                DiscoverSectionId.Courses -> "COURSE"
                DiscoverSectionId.Paths -> "PATH"
                DiscoverSectionId.Programs -> "PROGRAM"
                else -> {
                    error("Inconsistency in handleDiscoverMoreNavigation section switching")
                }
            }
            SearchNavigation.Quick(
                groupId = groupId?.raw,
                format = format,
            )
        }
        DiscoverSectionId.News -> SearchNavigation.Quick(
            groupId = groupId?.raw,
            sortBy = "MostRecent",
        )
        is DiscoverSectionId.ExternalCatalog -> SearchNavigation.Quick(
            groupId = groupId?.raw,
            format = "COURSE",
            catalogId = sectionId.catalogId,
        )
        is DiscoverSectionId.Skill -> SearchNavigation.Quick(
            groupId = groupId?.raw,
            skillIds = listOf(sectionId.skillId),
        )
        is DiscoverSectionId.Custom -> SearchNavigation.Quick(
            groupId = groupId?.raw,
            skillIds = sectionId.skillIds,
        )
        // Because `onSeeAllClick` calls this before logging analytics, these sections throw there
        // and never reach the analytics `Unit` branch.
        DiscoverSectionId.Carousel,
        DiscoverSectionId.Favorites,
        DiscoverSectionId.MostViewed,
        DiscoverSectionId.Offline,
        -> throw IllegalStateException("$sectionId does not have DiscoverMore")
    }

    fun onSeeAllClick(section: DiscoverSectionUiModel.Trainings) {
        val navigation = handleSeeAllNavigation(section)
        when (section.sectionId) {
            DiscoverSectionId.Courses -> discoverAnalytics.onCoursesSeeAllTapped()
            DiscoverSectionId.Paths -> discoverAnalytics.onPathsSeeAllTapped()
            DiscoverSectionId.Programs -> discoverAnalytics.onProgramsSeeAllTapped()
            DiscoverSectionId.News -> discoverAnalytics.onNewTrainingItemsSeeAllTapped()
            is DiscoverSectionId.ExternalCatalog -> discoverAnalytics.onExternalContentTapped()
            is DiscoverSectionId.Skill -> discoverAnalytics.onTagSectionSeeAllTapped()
            is DiscoverSectionId.Custom -> discoverAnalytics.onCustomTrainingSectionWidgetSeeAllTapped()
            // This branch exists only to keep the `when` exhaustive. The earlier navigation call
            // has already thrown for these ids.
            DiscoverSectionId.Carousel,
            DiscoverSectionId.Favorites,
            DiscoverSectionId.MostViewed,
            DiscoverSectionId.Offline,
            -> Unit
        }
        // `emit` suspends, so it runs in a coroutine. If nothing collects `navigation`, the event
        // is lost.
        launch {
            _navigation.emit(navigation)
        }
    }

    /**
     * Only the training id is kept, so a later change to the UI model does not affect which
     * training opens.
     */
    fun onTrainingClick(trainingUiModel: TrainingUiModel) {
        val id = trainingUiModel.trainingId
        launch { openTraining(id, this@DiscoverPresenter) }
    }

    /**
     * Returns the Job so a caller can wait for the emission or cancel it.
     */
    fun onSearchSelected(): Job = launch {
        val navigation = SearchNavigation.Quick(
            groupId = groupId?.raw,
        )
        _navigation.emit(navigation)
    }

    private fun load(forceRefresh: Boolean) {
        // A newer load replaces the one still running, so an older group's answer never lands last.
        loadJob?.cancel()
        loadJob = launch {
            // A forced load passes Duration.ZERO, otherwise one day. The same value goes to both
            // the sections request and every items request.
            val freshness = if (forceRefresh) Duration.ZERO else FRESHNESS
            when (val response = getDiscoverInteractor.load(getRequest(freshness))) {
                is Either.Second -> {
                    // An error from the sections request replaces the whole screen, including any
                    // content that was refreshing.
                    _uiModel.value =
                        errorModelMapper.mapForEmptySection(response.value, DiscoverUiModel.Error::Status)
                }

                is Either.First -> {
                    val sections = response.value.sections
                    // Sections are shown right away in their core form, and `loadTrainings` then
                    // replaces them one by one as their items arrive.
                    _uiModel.value = DiscoverUiModel.Content(
                        sections = sections.map(discoverUiModelMapper::map),
                        isRefreshing = false,
                    )
                    // Only sections carrying trainings take part. For example, from [Card,
                    // Trainings with 2 items, Trainings with 0 items], only the second section
                    // yields a pair.
                    loadTrainings(
                        freshness = freshness,
                        contents = sections.mapNotNull { sectionUiModel ->
                            val trainings = when (sectionUiModel) {
                                is DiscoverSection.Card -> null
                                is DiscoverSection.Trainings -> sectionUiModel.trainings
                            }
                            val sectionId = sectionUiModel.sectionId
                            if (!trainings.isNullOrEmpty()) sectionId to trainings else null
                        },
                    )
                }
            }
        }
    }

    /**
     * With no group set, the request is NoGroup. Otherwise it is scoped to the current group.
     */
    private fun getRequest(freshness: Duration): GetDiscoverInteractor.Request {
        return when (val groupId = groupId) {
            null -> GetDiscoverInteractor.Request.NoGroup(freshness)
            else -> GetDiscoverInteractor.Request.ByGroup(groupId, freshness = freshness)
        }
    }

    /**
     * Requests run one after another, and each result is applied before the next request starts. A
     * failed request becomes null through `getOrNull`, which `update` ignores, so the loop
     * continues with the next section.
     */
    private suspend fun loadTrainings(
        freshness: Duration,
        contents: List<Pair<DiscoverSectionId, List<CatalogTraining>>>,
    ) {
        for ((sectionId, trainings) in contents) {
            val request = GetDiscoverItemsInteractor.Request(
                trainings = trainings,
                freshness = freshness,
            )
            val response = getDiscoverItemsInteractor.load(request)
            update(sectionId, response.getOrNull())
        }
    }

    /**
     * Anything other than a Success response leaves the screen unchanged.
     */
    private fun update(sectionId: DiscoverSectionId, response: GetDiscoverItemsInteractor.Response?) {
        if (response !is GetDiscoverItemsInteractor.Response.Success) {
            return
        }

        when (val uiModel = _uiModel.value) {
            is DiscoverUiModel.Content -> {
                _uiModel.value =
                    uiModel.copy(
                        sections = uiModel.sections.map { section ->
                            when {
                                // Every section whose id matches is replaced, so duplicate ids
                                // would all receive the same items.
                                section.sectionId == sectionId -> discoverUiModelMapper.map(section, response)
                                else -> section
                            }
                        },
                    )
            }

            is DiscoverUiModel.OfflineContent -> {
                // In the offline state the section id is not checked. Each success replaces the
                // whole training list, so the last response wins.
                _uiModel.value = uiModel.copy(trainings = discoverUiModelMapper.mapTrainingToDiscoverItem(response))
            }

            is DiscoverUiModel.Empty,
            is DiscoverUiModel.Error,
            DiscoverUiModel.Loading,
            -> Unit
        }
    }

    /**
     * The duration defaults to a successful 5 seconds, wrapped in a Result.
     */
    data class Alert(
        val alert: String,
        val url: String? = null,
        val duration: Result<Duration> = Result.success(5.seconds),
    )

    /** A URL that opens no app link is an alert that shows it. */
    private suspend fun carouselNavigation(url: String, presenter: DiscoverPresenter) {
        /**
         * An unresolved URL serves as both the alert text and its link.
         */
        when (val navigation = presenter.processDeepLinkInteractor.process(url)) {
            is Either.First -> presenter._navigation.emit(navigation.value)
            is Either.Second -> presenter._alert.emit(Alert(url, url))
        }
    }

    /**
     * Maps the training type to its destination. Only paths carry HomeTab.Discover as their origin
     * tab.
     */
    private suspend fun openTraining(id: TrainingId, presenter: DiscoverPresenter) = presenter._navigation.emit(
        when (id.type) {
            TrainingId.Type.Course -> CourseNavigation(id.id)
            TrainingId.Type.Path -> PathNavigation.Path(id.id, HomeTab.Discover)
            TrainingId.Type.Program -> ProgramNavigation.Program(id.id)
        },
    )

    companion object {
        // Reuse window for non-forced loads. A forced refresh replaces it with zero.
        private val FRESHNESS = 1.days
    }
}
