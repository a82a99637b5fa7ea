/*
 * Decides whether this build meets a server-given minimum version and, when it does not, opens the
 * update screen if the app is in the foreground.
 */
package com.m360.android.util

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.m360.android.BuildConfig
import com.m360.android.ui.appupdate.AppUpdateActivity

internal class ApiMinVersionDelegate(private val context: Context) {
    fun isAppCompatibleWithApi(minVersion: String): Boolean {
        // A non-numeric minVersion counts as 0 and passes; "120" fails for version code 119.
        val isAppCompatibleWithApi = BuildConfig.VERSION_CODE >= (minVersion.toIntOrNull() ?: 0)
        if (!isAppCompatibleWithApi) {
            showAppUpdateAlert()
        }
        return isAppCompatibleWithApi
    }

    private fun showAppUpdateAlert() {
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            context.startActivity(AppUpdateActivity.createIntent(context))
        }
    }
}
