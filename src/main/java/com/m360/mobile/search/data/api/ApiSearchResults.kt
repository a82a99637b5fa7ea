/*
 * Wire model of a search response: a total count and the items. Every field is required.
 */
package com.m360.mobile.search.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ApiSearchResults(val total: Int, val items: List<ApiSearchResult>)

@Serializable
data class ApiSearchResult(val _id: String, val name: String, val format: String)
