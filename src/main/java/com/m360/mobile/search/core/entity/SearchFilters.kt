/*
 * Optional search filters, all null by default. The repository sends skillIds comma-joined.
 */
package com.m360.mobile.search.core.entity

data class SearchFilters(
    val groupId: String? = null,
    val format: String? = null,
    val catalogId: String? = null,
    val skillIds: List<String>? = null,
)
