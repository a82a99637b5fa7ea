/*
 * Final classes that delegate every call to the wrapped Flow or StateFlow. Implementing StateFlow
 * outside the library needs the opt-in.
 */
package com.m360.mobile.util.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class KmpFlow<T>(flow: Flow<T>) : Flow<T> by flow

@OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
class KmpStateFlow<T>(flow: StateFlow<T>) : StateFlow<T> by flow
