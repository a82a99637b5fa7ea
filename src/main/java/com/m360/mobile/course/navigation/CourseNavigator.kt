/*
 * Opens the course player when asked to navigate to a CourseNavigation. Any other navigation type,
 * or a null activity, makes navigate do nothing.
 */
package com.m360.mobile.course.navigation

import android.app.Activity
import com.m360.android.player.CoursePlayerActivity
import com.m360.mobile.util.navigation.Navigation
import com.m360.mobile.util.navigation.Navigator

class CourseNavigator(private val activity: Activity?) : Navigator {
    override fun navigate(navigation: Navigation) {
        if (navigation is CourseNavigation && activity != null) {
            activity.startActivity(CoursePlayerActivity.createIntent(activity, navigation.courseId))
        }
    }
}
