/*
 * Boundary for fetching one page of search results for a query, filters and sort. It returns the
 * page as First or the error as Second.
 */
package com.m360.mobile.search.core

import com.m360.mobile.search.core.entity.SearchFilters
import com.m360.mobile.search.core.entity.SearchPage
import com.m360.mobile.search.core.entity.SearchSort
import com.m360.mobile.util.Either

interface SearchRepository {
    suspend fun search(
        query: String,
        filters: SearchFilters,
        sort: SearchSort,
        page: Int,
        limit: Int,
    ): Either<SearchPage, Throwable>
}
