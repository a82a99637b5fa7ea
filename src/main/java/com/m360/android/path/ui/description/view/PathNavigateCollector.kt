/*
 * Acts as the final stage of a flow collection, calling navigate on the given Navigator for each
 * Navigation value it receives.
 */
package com.m360.android.path.ui.description.view

import com.m360.mobile.util.navigation.Navigation
import com.m360.mobile.util.navigation.Navigator

import kotlinx.coroutines.flow.FlowCollector

class PathNavigateCollector(
    private val navigator: Navigator,
) : FlowCollector<Navigation> {
    override suspend fun emit(value: Navigation) {
        navigator.navigate(value)
    }
}
