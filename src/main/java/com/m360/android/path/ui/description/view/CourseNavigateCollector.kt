/*
 * Relays each emitted Navigation unchanged to the constructor's Navigator, so any filtering has to
 * happen upstream of this collector.
 */
package com.m360.android.path.ui.description.view

import com.m360.mobile.util.navigation.Navigation
import com.m360.mobile.util.navigation.Navigator

import kotlinx.coroutines.flow.FlowCollector

class CourseNavigateCollector(
    private val navigator: Navigator,
) : FlowCollector<Navigation> {
    override suspend fun emit(value: Navigation) {
        navigator.navigate(value)
    }
}
