package com.m360.mobile.util.navigation

/**
 * Where a presenter asks to go. Every navigator receives every navigation and handles only its own.
 */
interface Navigation

interface Navigator {
    fun navigate(navigation: Navigation)
}

/**
 * Opens a URL outside the app.
 */
data class ExternalNavigation(val url: String) : Navigation

enum class HomeTab { MyWork, Discover }
