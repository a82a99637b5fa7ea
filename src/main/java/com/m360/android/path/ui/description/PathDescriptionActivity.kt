package com.m360.android.path.ui.description

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.m360.mobile.path.navigation.PathNavigation

/**
 * A path's description and contents.
 */
class PathDescriptionActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val EXTRA_PATH_ID = "pathId"

        fun createIntent(context: Context, navigation: PathNavigation): Intent =
            Intent(context, PathDescriptionActivity::class.java).putExtra(
                EXTRA_PATH_ID,
                when (navigation) {
                    is PathNavigation.Path -> navigation.id
                },
            )
    }
}
