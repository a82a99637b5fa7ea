package com.m360.mobile.managerdashboard.navigation

import com.m360.mobile.util.navigation.Navigation

/**
 * Opens the manager's dashboard.
 */
data object ManagerDashboardNavigation : Navigation
