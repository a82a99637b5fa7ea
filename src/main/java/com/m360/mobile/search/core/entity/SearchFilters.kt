package com.m360.mobile.search.core.entity

/**
 * What a search is narrowed to: a group's trainings, one format ("COURSE", "PATH" or "PROGRAM"),
 * one catalogue and any of some skills. A null filter keeps everything.
 */
data class SearchFilters(
    val groupId: String? = null,
    val format: String? = null,
    val catalogId: String? = null,
    val skillIds: List<String>? = null,
)
