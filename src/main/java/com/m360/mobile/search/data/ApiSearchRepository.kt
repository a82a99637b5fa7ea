/*
 * Adapts a repository search to the search endpoint and maps the response items into domain
 * results, passing errors through unchanged.
 */
package com.m360.mobile.search.data

import com.m360.mobile.search.core.SearchRepository
import com.m360.mobile.search.core.entity.SearchFilters
import com.m360.mobile.search.core.entity.SearchPage
import com.m360.mobile.search.core.entity.SearchResult
import com.m360.mobile.search.core.entity.SearchSort
import com.m360.mobile.search.data.api.SearchApi
import com.m360.mobile.util.Either

class ApiSearchRepository(private val searchApi: SearchApi) : SearchRepository {
    /**
     * Filters are spread into separate arguments. skillIds are comma-joined, so [a, b] becomes
     * "a,b", null stays null and an empty list becomes "". The sort is sent by constant name, for
     * example MostRecent. Each item's _id, name and format become a SearchResult, and the total is
     * copied as is.
     */
    override suspend fun search(
        query: String,
        filters: SearchFilters,
        sort: SearchSort,
        page: Int,
        limit: Int,
    ): Either<SearchPage, Throwable> =
        when (
            val either = searchApi.search(
                query = query,
                format = filters.format,
                groupId = filters.groupId,
                catalogId = filters.catalogId,
                skillIds = filters.skillIds?.joinToString(","),
                sortBy = sort.name,
                page = page,
                limit = limit,
            )
        ) {
            is Either.First -> Either.first(
                SearchPage(either.value.total, either.value.items.map { SearchResult(it._id, it.name, it.format) }),
            )
            is Either.Second -> Either.second(either.value)
        }
}
