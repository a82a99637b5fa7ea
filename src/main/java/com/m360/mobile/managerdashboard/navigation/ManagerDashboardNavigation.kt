/*
 * Stateless navigation request to open the manager dashboard.
 */
package com.m360.mobile.managerdashboard.navigation

import com.m360.mobile.util.navigation.Navigation

data object ManagerDashboardNavigation : Navigation
