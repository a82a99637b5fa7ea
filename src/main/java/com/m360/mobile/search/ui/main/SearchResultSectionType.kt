package com.m360.mobile.search.ui.main

/**
 * The kinds of training results are grouped by; format is the backend's name of the kind.
 */
enum class SearchResultSectionType(val format: String) {
    Course("COURSE"),
    Path("PATH"),
    Program("PROGRAM"),
}
