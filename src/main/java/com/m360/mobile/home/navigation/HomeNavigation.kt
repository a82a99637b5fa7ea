/*
 * Navigation request to open the home screen on a given tab.
 */
package com.m360.mobile.home.navigation

import com.m360.mobile.util.navigation.HomeTab
import com.m360.mobile.util.navigation.Navigation

data class HomeNavigation(val tab: HomeTab) : Navigation
