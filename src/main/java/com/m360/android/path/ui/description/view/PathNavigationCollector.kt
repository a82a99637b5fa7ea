/*
 * Passes a value on to the wrapped collector only when it is a PathNavigation, so all other
 * values, null included, are discarded.
 */
package com.m360.android.path.ui.description.view

import com.m360.mobile.path.navigation.PathNavigation

import kotlinx.coroutines.flow.FlowCollector

class PathNavigationCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PathNavigation) collector.emit(value)
    }
}
