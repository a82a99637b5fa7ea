/*
 * Certificate fields ready for display, with dates already formatted into sentences and a status
 * that tells valid from expired.
 */
package com.m360.mobile.certificate.ui.user

data class CertificateSummaryUiModel(
    val name: String,
    val pathName: String?,
    val sessionName: String?,
    val deliveryDate: String,
    val expiryDate: String?,
    val certificationStatus: CertificationStatus,
)

enum class CertificationStatus { Valid, Expired }
