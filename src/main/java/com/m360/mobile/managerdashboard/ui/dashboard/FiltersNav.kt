package com.m360.mobile.managerdashboard.ui.dashboard

/**
 * The routes of the dashboard's filters sheet: the filters, and the list of one filter's values.
 */
sealed interface FiltersNav {
    data object Filters : FiltersNav
    data object Groups : FiltersNav
}
