package com.m360.mobile.search.ui.main

/**
 * The training a search result opens.
 */
data class SearchResultNavigation(val id: String, val type: SearchResultSectionType)
