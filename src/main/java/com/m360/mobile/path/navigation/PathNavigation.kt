package com.m360.mobile.path.navigation

import com.m360.mobile.util.navigation.HomeTab
import com.m360.mobile.util.navigation.Navigation

sealed interface PathNavigation : Navigation {
    /**
     * Opens a path's description; initialTabType is the home tab it was reached from.
     */
    data class Path(val id: String, val initialTabType: HomeTab) : PathNavigation
}
