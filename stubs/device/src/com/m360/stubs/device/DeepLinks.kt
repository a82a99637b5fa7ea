/*
 * Device stand-in: opens a URL the way the system hands an app link to the app.
 */
package com.m360.stubs.device

import android.app.Activity
import com.m360.android.deeplink.DeepLinkActivity

object DeepLinks {
    fun open(activity: Activity, url: String) {
        activity.startActivity(DeepLinkActivity.createIntent(activity, url))
    }
}
