/*
 * Navigation to a path's description screen, carrying the path id and a HomeTab value.
 */
package com.m360.mobile.path.navigation

import com.m360.mobile.util.navigation.HomeTab
import com.m360.mobile.util.navigation.Navigation

sealed interface PathNavigation : Navigation {
    data class Path(val id: String, val initialTabType: HomeTab) : PathNavigation
}
