/*
 * Starts ManagerDashboardActivity for a ManagerDashboardNavigation. Other navigations, or a null
 * activity, are ignored.
 */
package com.m360.mobile.managerdashboard.navigation

import android.app.Activity
import com.m360.android.managerdashboard.ui.ManagerDashboardActivity
import com.m360.mobile.util.navigation.Navigation
import com.m360.mobile.util.navigation.Navigator

class ManagerDashboardNavigator(private val activity: Activity?) : Navigator {
    override fun navigate(navigation: Navigation) {
        if (navigation is ManagerDashboardNavigation && activity != null) {
            activity.startActivity(ManagerDashboardActivity.createIntent(activity))
        }
    }
}
