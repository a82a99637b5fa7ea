/*
 * Hosts ManagerDashboardScreen inside the app theme, and builds the intent that opens it.
 */
package com.m360.android.managerdashboard.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.m360.android.design.compose.theme.M360Theme

class ManagerDashboardActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            M360Theme {
                ManagerDashboardScreen()
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, ManagerDashboardActivity::class.java)
    }
}
