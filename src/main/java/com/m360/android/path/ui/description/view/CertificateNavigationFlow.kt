/*
 * Wraps a source flow so that collecting it delivers only CertificateNavigation values, by routing
 * the source through a CertificateNavigationCollector.
 */
package com.m360.android.path.ui.description.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CertificateNavigationFlow(
    private val source: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(CertificateNavigationCollector(collector))
    }
}
