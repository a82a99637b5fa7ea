/*
 * Two stateless navigation destinations, Filters and Groups.
 */
package com.m360.mobile.managerdashboard.ui.dashboard

sealed interface FiltersNav {
    data object Filters : FiltersNav
    data object Groups : FiltersNav
}
