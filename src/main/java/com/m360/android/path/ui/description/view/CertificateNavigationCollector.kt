/*
 * Filters an untyped stream so that only CertificateNavigation values reach the wrapped collector,
 * while anything else, including null, is silently dropped.
 */
package com.m360.android.path.ui.description.view

import com.m360.mobile.certificate.navigation.CertificateNavigation

import kotlinx.coroutines.flow.FlowCollector

class CertificateNavigationCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is CertificateNavigation) collector.emit(value)
    }
}
