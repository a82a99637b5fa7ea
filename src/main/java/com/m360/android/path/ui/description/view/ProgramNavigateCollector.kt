/*
 * Turns each collected Navigation into a navigate call on the supplied Navigator, in the order the
 * values arrive.
 */
package com.m360.android.path.ui.description.view

import com.m360.mobile.util.navigation.Navigation
import com.m360.mobile.util.navigation.Navigator

import kotlinx.coroutines.flow.FlowCollector

class ProgramNavigateCollector(
    private val navigator: Navigator,
) : FlowCollector<Navigation> {
    override suspend fun emit(value: Navigation) {
        navigator.navigate(value)
    }
}
