/*
 * Opens the path description screen for any PathNavigation, passing the whole request into its
 * intent. Other requests, or a null activity, do nothing.
 */
package com.m360.mobile.path.navigation

import android.app.Activity
import com.m360.android.path.ui.description.PathDescriptionActivity
import com.m360.mobile.util.navigation.Navigation
import com.m360.mobile.util.navigation.Navigator

class PathNavigator(private val activity: Activity?) : Navigator {
    override fun navigate(navigation: Navigation) {
        if (navigation is PathNavigation && activity != null) {
            activity.startActivity(PathDescriptionActivity.createIntent(activity, navigation))
        }
    }
}
