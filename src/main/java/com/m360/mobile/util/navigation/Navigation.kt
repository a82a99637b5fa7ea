/*
 * Navigation marks the targets a Navigator opens. HomeTab lists the two home tabs.
 */
package com.m360.mobile.util.navigation

interface Navigation

interface Navigator {
    fun navigate(navigation: Navigation)
}

data class ExternalNavigation(val url: String) : Navigation

enum class HomeTab { MyWork, Discover }
