/*
 * Runs the search screen: each user action updates `filters`, `seeMoreType` or `_uiModel`, then
 * hands a suspend routine to `search`, which cancels the previous job and launches the new one.
 * Quick search fetches one flat list of up to five results. Full search queries one section type,
 * or all three in parallel, and builds sections from the answers. Loading the next page appends to
 * the single section shown. Taps on results become events on `_navigation`. The routine last
 * passed to `search` is kept so that retry repeats it.
 */
package com.m360.mobile.search.ui.main

import com.m360.mobile.course.navigation.CourseNavigation
import com.m360.mobile.path.navigation.PathNavigation
import com.m360.mobile.program.navigation.ProgramNavigation
import com.m360.mobile.search.core.SearchRepository
import com.m360.mobile.search.core.entity.SearchFilters
import com.m360.mobile.search.core.entity.SearchPage
import com.m360.mobile.search.core.entity.SearchResult
import com.m360.mobile.search.core.entity.SearchSort
import com.m360.mobile.search.navigation.SearchNavigation
import com.m360.mobile.util.Either
import com.m360.mobile.util.coroutines.KmpFlow
import com.m360.mobile.util.coroutines.KmpStateFlow
import com.m360.mobile.util.navigation.HomeTab
import com.m360.mobile.util.navigation.Navigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Every coroutine launched here runs in uiScope, because the class delegates CoroutineScope to it,
 * so cancelling that scope also stops searches and navigation emits.
 */
class SearchPresenter(
    uiScope: CoroutineScope,
    private val searchRepository: SearchRepository,
) : CoroutineScope by uiScope {
    /**
     * The single screen state. quickSearch and searchPage read its query and sort at the moment
     * they build a request, not when the search was scheduled.
     */
    private val _uiModel = MutableStateFlow(SearchUiModel())
    val uiModel = KmpStateFlow(_uiModel)
    /**
     * This flow has no replay or buffer, so an event emitted while nothing collects is dropped,
     * and emit waits for active collectors.
     */
    private val _navigation = MutableSharedFlow<Navigation>()
    val navigation = KmpFlow(_navigation)

    /**
     * Set as a whole by start. After that only format changes, through onFilterSelected, and
     * searchPage overrides format for each section it fetches.
     */
    private var filters = SearchFilters()
    /**
     * When set, full search queries only this type. onFullSearch and onFilterSelected reset it so
     * that every matching section comes back.
     */
    private var seeMoreType: SearchResultSectionType? = null
    /**
     * onLoadNextPage reads isActive here so that it never queues a page while any search is still
     * running.
     */
    private var searchJob: Job? = null
    /**
     * Replayed by onRetry. It defaults to fullSearch, so a retry before any search does a full
     * search.
     */
    private var lastSearch: suspend () -> Unit = ::fullSearch

    /**
     * The sortBy name is matched against SearchSort entry names. A null or unmatched name keeps
     * the current sort, and the query is left as it is.
     */
    fun start(navigation: SearchNavigation.Quick) {
        filters = SearchFilters(navigation.groupId, navigation.format, navigation.catalogId, navigation.skillIds)
        _uiModel.update { uiModel ->
            uiModel.copy(
                sort = SearchSort.entries.firstOrNull { it.name == navigation.sortBy } ?: uiModel.sort,
                filterValue = navigation.format,
            )
        }
        search(::fullSearch)
    }

    fun onSearchQueryChanged(query: String) {
        _uiModel.update { it.copy(query = query, removeKeyboard = false) }
        // Re-run on every change. search cancels the previous request, so typing fast leaves only
        // the last query running.
        search(::quickSearch)
    }

    /**
     * Clearing seeMoreType widens the search back to all types, or to the one the format filter
     * picks.
     */
    fun onFullSearch(query: String) {
        seeMoreType = null
        _uiModel.update { it.copy(query = query, removeKeyboard = true) }
        search(::fullSearch)
    }

    fun onClearSearch() = onFullSearch("")

    /**
     * Query, sort and filter stay as they are. Only the set of sections shrinks to this one type.
     */
    fun onSeeMoreTapped(type: SearchResultSectionType) {
        seeMoreType = type
        search(::fullSearch)
    }

    fun onFilterSelected(filterValue: String?) {
        filters = filters.copy(format = filterValue)
        seeMoreType = null
        _uiModel.update { it.copy(filterValue = filterValue) }
        search(::fullSearch)
    }

    /**
     * Quick results are re-run as quick results. Any other content, including Loading, Empty or
     * Error, is re-run as a full search.
     */
    fun onSortSelected(sort: SearchSort) {
        _uiModel.update { it.copy(sort = sort) }
        search(if (_uiModel.value.content is SearchUiModel.Content.QuickSearch) ::quickSearch else ::fullSearch)
    }

    /**
     * This only loads when exactly one section is shown, fewer results are loaded than its total,
     * and no search is running. For example, with 3 of 7 loaded it fetches page 1.
     */
    fun onLoadNextPage() {
        val section = (_uiModel.value.content as? SearchUiModel.Content.FullSearch)?.sections?.singleOrNull()
        if (section != null && section.results.size < section.total && searchJob?.isActive != true) {
            search(::loadNextPage)
        }
    }

    fun onRetry() = search(lastSearch)

    /**
     * Only the banner error of FullSearch is cleared. An Error content stays until a new search.
     */
    fun onErrorBannerClosed() {
        _uiModel.update { uiModel ->
            val content = uiModel.content
            if (content is SearchUiModel.Content.FullSearch) uiModel.copy(content = content.copy(error = null)) else uiModel
        }
    }

    /**
     * The section type picks the destination, and paths open with the Discover home tab.
     */
    fun onSearchResultSelected(navigation: SearchResultNavigation) {
        val training = when (navigation.type) {
            SearchResultSectionType.Course -> CourseNavigation(navigation.id)
            SearchResultSectionType.Path -> PathNavigation.Path(navigation.id, HomeTab.Discover)
            SearchResultSectionType.Program -> ProgramNavigation.Program(navigation.id)
        }
        launch { _navigation.emit(training) }
    }

    /**
     * lastSearch is recorded before launching, so a retry repeats even a search that failed or was
     * cancelled.
     */
    private fun search(block: suspend () -> Unit) {
        lastSearch = block
        searchJob?.cancel()
        searchJob = launch { block() }
    }

    /**
     * Fetches page 0 with QUICK_SEARCH_SIZE results. An empty list gives Empty, and a failure
     * replaces the whole content with Error.
     */
    private suspend fun quickSearch() {
        val uiModel = _uiModel.value
        val content = when (val response = searchRepository.search(uiModel.query, filters, uiModel.sort, 0, QUICK_SEARCH_SIZE)) {
            is Either.First -> response.value.results
                .takeIf { it.isNotEmpty() }
                ?.let { results -> SearchUiModel.Content.QuickSearch(results.map { it.toUiModel() }) }
                ?: SearchUiModel.Content.Empty
            is Either.Second -> SearchUiModel.Content.Error(response.value)
        }
        _uiModel.update { it.copy(content = content) }
    }

    private suspend fun fullSearch() {
        // Loading is shown first, so a slow answer never leaves stale sections on screen.
        _uiModel.update { it.copy(content = SearchUiModel.Content.Loading) }
        // seeMoreType wins. Otherwise the type whose format equals the filter is used, and a null
        // or unmatched format searches all of them: format "PATH" gives [Path], null gives
        // [Course, Path, Program].
        val types = listOfNotNull(seeMoreType ?: SearchResultSectionType.entries.firstOrNull { it.format == filters.format })
            .ifEmpty { SearchResultSectionType.entries }
        // The pages are fetched concurrently, and coroutineScope waits for all of them. Failures
        // arrive as Either.Second values rather than exceptions.
        val responses = coroutineScope { types.map { async { searchPage(it, 0) } }.awaitAll() }
        // If several requests fail, the error of the first type in list order is shown.
        val error = responses.firstNotNullOfOrNull { (it as? Either.Second)?.value }
        // A failed request becomes an empty page with total 0, which the filter below removes.
        // seeMore is true only with several sections and more results than shown, for example
        // Course total 8 with 3 loaded.
        val sections = types.zip(responses) { type, response ->
            val page = (response as? Either.First)?.value ?: SearchPage(0, emptyList())
            SearchResultSectionUiModel(
                type = type,
                results = page.results.map { it.toUiModel() },
                total = page.total,
                seeMore = types.size > 1 && page.total > page.results.size,
            )
        }.filter { it.total > 0 }
        // A single failure shows Error even when other sections succeeded.
        val content = when {
            error != null -> SearchUiModel.Content.Error(error)
            sections.isEmpty() -> SearchUiModel.Content.Empty
            else -> SearchUiModel.Content.FullSearch(sections)
        }
        _uiModel.update { it.copy(content = content) }
    }

    /**
     * The page index is the loaded count divided by PAGE_SIZE, so 6 loaded results request page 2.
     * On failure the loaded results stay and only the banner error is set.
     */
    private suspend fun loadNextPage() {
        val content = _uiModel.value.content as? SearchUiModel.Content.FullSearch ?: return
        // onLoadNextPage calls this only when exactly one section is shown, which single() relies
        // on.
        val section = content.sections.single()
        val next = when (val response = searchPage(section.type, section.results.size / PAGE_SIZE)) {
            is Either.First -> content.copy(
                sections = listOf(section.copy(results = section.results + response.value.results.map { it.toUiModel() })),
                error = null,
            )
            is Either.Second -> content.copy(error = response.value)
        }
        _uiModel.update { it.copy(content = next) }
    }

    /**
     * The section's own format replaces the filter format, so each type is queried separately with
     * the current query and sort.
     */
    private suspend fun searchPage(type: SearchResultSectionType, page: Int): Either<SearchPage, Throwable> {
        val uiModel = _uiModel.value
        return searchRepository.search(uiModel.query, filters.copy(format = type.format), uiModel.sort, page, PAGE_SIZE)
    }

    /**
     * The result's format must equal one of the SearchResultSectionType formats. If it matches
     * none, first throws NoSuchElementException.
     */
    private fun SearchResult.toUiModel() = SearchResultUiModel(
        name = name,
        navigation = SearchResultNavigation(id, SearchResultSectionType.entries.first { it.format == format }),
    )

    companion object {
        private const val QUICK_SEARCH_SIZE = 5
        // This is the page size for full-search sections, so each section first shows at most 3
        // results.
        private const val PAGE_SIZE = 3
    }
}
