/*
 * Navigation request that carries which My Work section to open in detail.
 */
package com.m360.mobile.mytrainings.navigation

import com.m360.mobile.mytrainings.core.entity.MyWorkSectionId
import com.m360.mobile.util.navigation.Navigation

data class MyWorkNavigation(val sectionId: MyWorkSectionId) : Navigation
