/*
 * Lets only ExternalNavigation values through to the wrapped collector, and drops null and every
 * other type without raising an error.
 */
package com.m360.android.path.ui.description.view

import com.m360.mobile.util.navigation.ExternalNavigation

import kotlinx.coroutines.flow.FlowCollector

class ExternalNavigationCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ExternalNavigation) collector.emit(value)
    }
}
