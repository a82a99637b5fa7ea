/*
 * Opens the program screen for any ProgramNavigation, passing the request into its intent. Other
 * requests, or a null activity, do nothing.
 */
package com.m360.mobile.program.navigation

import android.app.Activity
import com.m360.android.ui.program.main.ProgramActivity
import com.m360.mobile.util.navigation.Navigation
import com.m360.mobile.util.navigation.Navigator

class ProgramNavigator(private val activity: Activity?) : Navigator {
    override fun navigate(navigation: Navigation) {
        if (navigation is ProgramNavigation && activity != null) {
            activity.startActivity(ProgramActivity.createIntent(activity, navigation))
        }
    }
}
