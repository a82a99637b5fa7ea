/*
 * Issues a GET to search, sending every argument as a named query parameter.
 */
package com.m360.mobile.search.data.api

import com.m360.mobile.util.Either
import com.m360.mobile.util.network.ApiClient

class SearchApi(private val client: ApiClient) {
    /**
     * Null filters are still passed as pairs with null values. page and limit are sent as numbers,
     * and sortBy as the caller's text.
     */
    suspend fun search(
        query: String,
        format: String?,
        groupId: String?,
        catalogId: String?,
        skillIds: String?,
        sortBy: String,
        page: Int,
        limit: Int,
    ): Either<ApiSearchResults, Throwable> = client.get(
        "search",
        "query" to query,
        "format" to format,
        "groupId" to groupId,
        "catalogId" to catalogId,
        "skillIds" to skillIds,
        "sortBy" to sortBy,
        "page" to page,
        "limit" to limit,
    )
}
