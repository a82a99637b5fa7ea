/*
 * Wraps a presenter in a ViewModel so that it runs in viewModelScope and outlives configuration
 * changes; start runs once, at construction, with the SavedStateHandle.
 */
package com.m360.android.util

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

class PresenterViewModel<T>(
    presenterFactory: (CoroutineScope) -> T,
    start: (T, SavedStateHandle) -> Unit,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val presenter: T = presenterFactory(viewModelScope)

    init {
        start(presenter, savedStateHandle)
    }
}
