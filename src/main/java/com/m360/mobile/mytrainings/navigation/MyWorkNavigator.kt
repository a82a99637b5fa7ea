/*
 * Starts the section detail screen for MyWorkNavigation requests, passing the section id into its
 * intent. Any other navigation, or a null activity, does nothing.
 */
package com.m360.mobile.mytrainings.navigation

import android.app.Activity
import com.m360.android.mytrainings.ui.detail.MyWorkDetailActivity
import com.m360.mobile.util.navigation.Navigation
import com.m360.mobile.util.navigation.Navigator

class MyWorkNavigator(private val activity: Activity?) : Navigator {
    override fun navigate(navigation: Navigation) {
        if (navigation is MyWorkNavigation && activity != null) {
            activity.startActivity(MyWorkDetailActivity.createIntent(activity, navigation.sectionId))
        }
    }
}
