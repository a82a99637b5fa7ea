/*
 * Selects how a load is served; isOffline is true only for Offline.
 */
package com.m360.mobile.mytrainings.core.interactor.helper

enum class RefreshMode {
    Cache,
    Network,
    Offline;

    fun isOffline(): Boolean = this == Offline
}
