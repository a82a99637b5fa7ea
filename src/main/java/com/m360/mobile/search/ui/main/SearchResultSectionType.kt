/*
 * The three searchable training kinds. format is compared with the filter value and with each
 * result's format.
 */
package com.m360.mobile.search.ui.main

enum class SearchResultSectionType(val format: String) {
    Course("COURSE"),
    Path("PATH"),
    Program("PROGRAM"),
}
