package com.m360.android.certificate.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity

/**
 * A user's certificate.
 */
class CertificateActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val EXTRA_CERTIFICATE_ID = "certificateId"

        fun createIntent(context: Context, certificateId: String): Intent =
            Intent(context, CertificateActivity::class.java).putExtra(EXTRA_CERTIFICATE_ID, certificateId)
    }
}
