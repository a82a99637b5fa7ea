/*
 * Opens a MediaViewerNavigation's URL with an ACTION_VIEW intent, so the system chooses the app.
 * If no app can handle it, startActivity throws ActivityNotFoundException.
 */
package com.m360.mobile.media.ui.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.m360.mobile.util.navigation.Navigation
import com.m360.mobile.util.navigation.Navigator

class MediaViewerNavigator(private val activity: Activity?) : Navigator {
    override fun navigate(navigation: Navigation) {
        if (navigation is MediaViewerNavigation && activity != null) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(navigation.url)))
        }
    }
}
