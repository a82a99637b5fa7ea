/*
 * Opens the search screen for any SearchNavigation, passing the request into its intent. Other
 * requests, or a null activity, do nothing.
 */
package com.m360.mobile.search.navigation

import android.app.Activity
import com.m360.android.search.ui.main.SearchActivity
import com.m360.mobile.util.navigation.Navigation
import com.m360.mobile.util.navigation.Navigator

class SearchNavigator(private val activity: Activity?) : Navigator {
    override fun navigate(navigation: Navigation) {
        if (navigation is SearchNavigation && activity != null) {
            activity.startActivity(SearchActivity.createIntent(activity, navigation))
        }
    }
}
