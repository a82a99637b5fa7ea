package com.m360.mobile.mytrainings.core.interactor.helper

/**
 * How My work is loaded, and how it was: from a stored workspace fresh enough (Cache), from the
 * backend (Network), or from the stored workspace of any age because the backend failed (Offline).
 */
enum class RefreshMode {
    Cache,
    Network,
    Offline;

    fun isOffline(): Boolean = this == Offline
}
