/*
 * One page of results, plus the total passed through from the API.
 */
package com.m360.mobile.search.core.entity

data class SearchPage(val total: Int, val results: List<SearchResult>)

data class SearchResult(val id: String, val name: String, val format: String)
