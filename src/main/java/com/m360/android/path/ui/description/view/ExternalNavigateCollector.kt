/*
 * Sends each Navigation it collects to the Navigator it was built with, without checking the
 * value's type or content first.
 */
package com.m360.android.path.ui.description.view

import com.m360.mobile.util.navigation.Navigation
import com.m360.mobile.util.navigation.Navigator

import kotlinx.coroutines.flow.FlowCollector

class ExternalNavigateCollector(
    private val navigator: Navigator,
) : FlowCollector<Navigation> {
    override suspend fun emit(value: Navigation) {
        navigator.navigate(value)
    }
}
