/*
 * Koin definitions for the user certificate screen: an API wrapper, a repository over it, and a
 * presenter built around the caller's scope.
 */
package com.m360.android.certificate.di

import com.m360.mobile.certificate.core.boundary.CertificateRepository
import com.m360.mobile.certificate.data.ApiCertificateRepository
import com.m360.mobile.certificate.data.api.CertificateApi
import com.m360.mobile.certificate.ui.user.CertificatePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module

fun certificateModule() = module {
    factory { CertificateApi(get()) }
    factory<CertificateRepository> { ApiCertificateRepository(get()) }
    // Each injection builds a new presenter around the CoroutineScope passed as a parameter.
    // CertificateActivity passes its lifecycleScope.
    factory { (scope: CoroutineScope) -> CertificatePresenter(scope, get()) }
}
