/*
 * Entry screen for links. It hands the intent's data URI to the deep link interactor, then either
 * navigates to the result and closes, or shows an error text. The work runs in lifecycleScope, so
 * it is cancelled if the activity is destroyed before processing ends.
 */
package com.m360.android.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.m360.android.R
import com.m360.mobile.deeplink.ProcessDeepLinkInteractor
import com.m360.mobile.path.navigation.PathNavigator
import com.m360.mobile.program.navigation.ProgramNavigator
import com.m360.mobile.util.Either
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class DeepLinkActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // A missing data URI becomes an empty string, which the interactor receives like any
            // other link.
            when (val result = get<ProcessDeepLinkInteractor>().process(intent.dataString.orEmpty())) {
                is Either.First -> {
                    // Both navigators receive the same result, and each is resolved with this
                    // activity as its parameter.
                    get<ProgramNavigator> { parametersOf(this@DeepLinkActivity) }.navigate(result.value)
                    get<PathNavigator> { parametersOf(this@DeepLinkActivity) }.navigate(result.value)
                    // Finishes only after navigation has been requested, so this activity does not
                    // stay behind the target screen.
                    finish()
                }
                is Either.Second -> setContent {
                    Text(stringResource(R.string.deeplink_error), Modifier.padding(16.dp))
                }
            }
        }
    }

    companion object {
        /**
         * Stores the url as the intent data, which onCreate reads back through dataString.
         */
        fun createIntent(context: Context, url: String): Intent =
            Intent(context, DeepLinkActivity::class.java).setData(Uri.parse(url))
    }
}
