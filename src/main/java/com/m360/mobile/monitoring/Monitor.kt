/*
 * Records named outcomes with durations through a global delegate that starts as null and can be
 * replaced.
 */
package com.m360.mobile.monitoring

data class Monitoring(val name: String, val isSuccess: Boolean, val durationMs: Long)

interface MonitorDelegate {
    fun save(monitoring: Monitoring)
}

object Monitor {
    var delegate: MonitorDelegate? = null
}
