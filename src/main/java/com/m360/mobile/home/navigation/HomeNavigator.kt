/*
 * Handles only HomeNavigation. An existing HomeActivity switches tab in place, any other activity
 * starts HomeActivity on the tab, and a null activity does nothing.
 */
package com.m360.mobile.home.navigation

import android.app.Activity
import com.m360.android.home.HomeActivity
import com.m360.mobile.util.navigation.Navigation
import com.m360.mobile.util.navigation.Navigator

class HomeNavigator(private val activity: Activity?) : Navigator {
    override fun navigate(navigation: Navigation) {
        if (navigation !is HomeNavigation) return
        when (activity) {
            is HomeActivity -> activity.selectTab(navigation.tab)
            null -> Unit
            else -> activity.startActivity(HomeActivity.createIntent(activity, navigation.tab))
        }
    }
}
