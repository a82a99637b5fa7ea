/*
 * Shows a plain text screen saying that an app update is required; createIntent adds
 * FLAG_ACTIVITY_NEW_TASK so the screen can be started from a non-activity context.
 */
package com.m360.android.ui.appupdate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.m360.android.R

class AppUpdateActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.app_update_required) })
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, AppUpdateActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
