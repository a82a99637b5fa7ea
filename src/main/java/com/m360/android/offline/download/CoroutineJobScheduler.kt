/*
 * Runs a given suspend job on the IO dispatcher each time schedule is called, serving as both the
 * sync and the clean-storage scheduler; every call launches a new coroutine in a fresh scope.
 */
package com.m360.android.offline.download

import com.m360.mobile.sharedmode.core.boundary.CleanStorageJobServiceScheduler
import com.m360.mobile.sharedmode.core.boundary.SyncSharedModeContentJobServiceScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoroutineJobScheduler(private val job: suspend () -> Unit) :
    SyncSharedModeContentJobServiceScheduler, CleanStorageJobServiceScheduler {
    override fun schedule() {
        CoroutineScope(Dispatchers.IO).launch { job() }
    }
}
