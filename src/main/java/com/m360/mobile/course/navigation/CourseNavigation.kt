/*
 * Navigation request that opens the course player for the given course id.
 */
package com.m360.mobile.course.navigation

import com.m360.mobile.util.navigation.Navigation

data class CourseNavigation(val courseId: String) : Navigation
