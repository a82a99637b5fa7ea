package com.m360.android.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until condition holds, while the backend answers on other threads.
 */
fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "Condition not met in $timeoutMillis ms" }
        Thread.sleep(20)
    }
}
