/*
 * Passes each emitted navigation to navigator.navigate, suspending until the flow completes or the
 * caller is cancelled.
 */
package com.m360.mobile.util.extensions

import com.m360.mobile.util.navigation.Navigation
import com.m360.mobile.util.navigation.Navigator
import kotlinx.coroutines.flow.Flow

suspend fun Flow<Navigation>.collect(navigator: Navigator) = collect { navigator.navigate(it) }
