package com.m360.mobile.search.core.entity

/**
 * The order of search results; the name is the backend's sortBy value.
 */
enum class SearchSort { Relevance, MostRecent, Alphabetical }
