/*
 * Passes each Navigation emitted into it straight to the injected Navigator, with no filtering or
 * transformation of its own.
 */
package com.m360.android.path.ui.description.view

import com.m360.mobile.util.navigation.Navigation
import com.m360.mobile.util.navigation.Navigator

import kotlinx.coroutines.flow.FlowCollector

class CertificateNavigateCollector(
    private val navigator: Navigator,
) : FlowCollector<Navigation> {
    override suspend fun emit(value: Navigation) {
        navigator.navigate(value)
    }
}
