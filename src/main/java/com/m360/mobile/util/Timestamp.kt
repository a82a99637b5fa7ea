package com.m360.mobile.util

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * A point in time, in milliseconds since the epoch.
 */
data class Timestamp(val epochMillis: Long) {

    /**
     * True while less than freshness has passed since this timestamp: ZERO is never fresh enough,
     * INFINITE always is.
     */
    fun isFreshEnough(freshness: Duration): Boolean =
        freshness == Duration.INFINITE || (now().epochMillis - epochMillis).milliseconds < freshness

    companion object {
        fun now(): Timestamp = Timestamp(System.currentTimeMillis())
    }
}
