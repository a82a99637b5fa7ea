/*
 * Identifies a tapped result by its id and the section type that decides where it opens.
 */
package com.m360.mobile.search.ui.main

data class SearchResultNavigation(val id: String, val type: SearchResultSectionType)
