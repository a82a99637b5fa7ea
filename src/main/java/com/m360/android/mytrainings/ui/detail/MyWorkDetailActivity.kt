/*
 * Opens the full list for one My work section. It reads the section id from the intent and passes
 * finish as the back action.
 */
package com.m360.android.mytrainings.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.m360.android.design.compose.theme.M360Theme
import com.m360.mobile.mytrainings.core.entity.MyWorkSectionId

class MyWorkDetailActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra holds an enum name. The !! throws when the extra is missing, and valueOf
        // throws on an unknown name.
        val sectionId = MyWorkSectionId.valueOf(intent.getStringExtra(EXTRA_SECTION_ID)!!)
        setContent {
            M360Theme {
                MyWorkDetailScreen(sectionId, onBack = ::finish)
            }
        }
    }

    companion object {
        const val EXTRA_SECTION_ID = "sectionId"

        fun createIntent(context: Context, sectionId: MyWorkSectionId): Intent =
            Intent(context, MyWorkDetailActivity::class.java).putExtra(EXTRA_SECTION_ID, sectionId.name)
    }
}
