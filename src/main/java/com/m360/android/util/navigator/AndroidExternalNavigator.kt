/*
 * Opens ExternalNavigation URLs in a viewing app through an ACTION_VIEW intent; other navigation
 * kinds, or a null activity, are silently ignored.
 */
package com.m360.android.util.navigator

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.m360.mobile.util.navigation.ExternalNavigation
import com.m360.mobile.util.navigation.Navigation
import com.m360.mobile.util.navigation.Navigator

class AndroidExternalNavigator(private val activity: Activity?) : Navigator {
    override fun navigate(navigation: Navigation) {
        if (navigation is ExternalNavigation && activity != null) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(navigation.url)))
        }
    }
}
