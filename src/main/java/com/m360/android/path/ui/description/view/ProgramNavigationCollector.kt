/*
 * Type-checks each incoming value and forwards only ProgramNavigation instances to the wrapped
 * collector, discarding the rest, including null.
 */
package com.m360.android.path.ui.description.view

import com.m360.mobile.program.navigation.ProgramNavigation

import kotlinx.coroutines.flow.FlowCollector

class ProgramNavigationCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ProgramNavigation) collector.emit(value)
    }
}
