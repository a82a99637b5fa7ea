/*
 * Navigation request that opens the certificate screen for the given id.
 */
package com.m360.mobile.certificate.navigation

import com.m360.mobile.util.navigation.Navigation

data class CertificateNavigation(val certificateId: String) : Navigation
