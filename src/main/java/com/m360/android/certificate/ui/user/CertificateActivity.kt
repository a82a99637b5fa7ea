/*
 * Screen that shows one certificate, whose id arrives as an intent extra. onCreate starts the
 * presenter with that id and then renders its uiModel flow. It shows a loading text, then either
 * an error text or the mini certificate view once content arrives. Callers build the launch intent
 * with createIntent, which sets the extra.
 */
package com.m360.android.certificate.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.m360.android.certificate.R
import com.m360.android.certificate.ui.user.common.CertificateMiniView
import com.m360.android.design.compose.theme.M360Theme
import com.m360.mobile.certificate.ui.user.CertificatePresenter
import com.m360.mobile.certificate.ui.user.CertificateUiModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class CertificateActivity : ComponentActivity() {
    /**
     * The presenter is injected lazily on first access in onCreate, with the activity's
     * lifecycleScope as its scope parameter.
     */
    private val presenter: CertificatePresenter by inject { parametersOf(lifecycleScope) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes a launch without the certificate id extra throw here. createIntent is what
        // guarantees the extra is present.
        presenter.start(intent.getStringExtra(EXTRA_CERTIFICATE_ID)!!)
        setContent {
            // collectAsStateWithLifecycle collects only while the activity is at least started, so
            // updates pause while it is in the background.
            val uiModel by presenter.uiModel.collectAsStateWithLifecycle()
            M360Theme {
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(M360Theme.colors.backgroundApp)
                        .padding(16.dp),
                ) {
                    // Binding the value to model lets the Content branch read the smart-cast
                    // certificate.
                    when (val model = uiModel) {
                        CertificateUiModel.Loading -> Text(stringResource(R.string.certificate_loading), color = M360Theme.colors.foregroundNeutralSubtle)
                        CertificateUiModel.Error -> Text(stringResource(R.string.certificate_error), color = M360Theme.colors.foregroundNeutralDefault)
                        is CertificateUiModel.Content -> CertificateMiniView(model.certificate)
                    }
                }
            }
        }
    }

    companion object {
        const val EXTRA_CERTIFICATE_ID = "certificateId"

        /**
         * Attaches the id under EXTRA_CERTIFICATE_ID so the non-null read in onCreate succeeds.
         */
        fun createIntent(context: Context, certificateId: String): Intent =
            Intent(context, CertificateActivity::class.java).putExtra(EXTRA_CERTIFICATE_ID, certificateId)
    }
}
