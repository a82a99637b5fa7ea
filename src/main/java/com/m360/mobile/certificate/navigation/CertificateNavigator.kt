/*
 * Opens the certificate screen when asked to navigate to a CertificateNavigation. Any other
 * navigation type, or a null activity, makes navigate do nothing.
 */
package com.m360.mobile.certificate.navigation

import android.app.Activity
import com.m360.android.certificate.ui.user.CertificateActivity
import com.m360.mobile.util.navigation.Navigation
import com.m360.mobile.util.navigation.Navigator

class CertificateNavigator(private val activity: Activity?) : Navigator {
    override fun navigate(navigation: Navigation) {
        if (navigation is CertificateNavigation && activity != null) {
            activity.startActivity(CertificateActivity.createIntent(activity, navigation.certificateId))
        }
    }
}
