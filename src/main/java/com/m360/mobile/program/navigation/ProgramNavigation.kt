/*
 * Navigation requests for program screens: a program by id, or a session by id with a HomeTab
 * value.
 */
package com.m360.mobile.program.navigation

import com.m360.mobile.util.navigation.HomeTab
import com.m360.mobile.util.navigation.Navigation

sealed interface ProgramNavigation : Navigation {
    data class Program(val id: String) : ProgramNavigation

    data class Session(val id: String, val initialTabType: HomeTab) : ProgramNavigation
}
