package com.m360.android.ui.program.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.m360.mobile.program.navigation.ProgramNavigation

/**
 * A program's screen: its header.
 */
class ProgramActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val EXTRA_PROGRAM_ID = "programId"
        const val EXTRA_SESSION_ID = "sessionId"

        fun createIntent(context: Context, navigation: ProgramNavigation): Intent =
            Intent(context, ProgramActivity::class.java).apply {
                when (navigation) {
                    is ProgramNavigation.Program -> putExtra(EXTRA_PROGRAM_ID, navigation.id)
                    is ProgramNavigation.Session -> putExtra(EXTRA_SESSION_ID, navigation.id)
                }
            }
    }
}
