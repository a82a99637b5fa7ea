/*
 * Device stand-in: opens a URL the way the system hands an app link to the app.
 */
package com.m360.stubs.device

import android.app.Activity

object DeepLinks {
    fun open(activity: Activity, url: String) {
        error("Deep links are not handled yet: $url")
    }
}
