/*
 * Narrows an untyped flow to only its MediaViewerNavigation values, dropping every other element,
 * nulls included.
 */
package com.m360.android.ui.program.main.presenter

import com.m360.mobile.media.ui.navigation.MediaViewerNavigation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterIsInstanceFlow(private val flow: Flow<Any?>) :
    Flow<MediaViewerNavigation> {
    override suspend fun collect(collector: FlowCollector<MediaViewerNavigation>) {
        // The flow is cold: each collect subscribes to the upstream flow again and forwards
        // matches in their original order.
        flow.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                if (value is MediaViewerNavigation) {
                    collector.emit(value)
                }
            }
        })
    }
}
