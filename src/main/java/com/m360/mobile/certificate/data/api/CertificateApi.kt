/*
 * Requests a certificate by id with a GET on certificates/<raw id> and describes the JSON it
 * decodes into.
 */
package com.m360.mobile.certificate.data.api

import com.m360.mobile.certificate.core.entity.Certificate
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.network.ApiClient
import kotlinx.serialization.Serializable

class CertificateApi(private val client: ApiClient) {
    suspend fun getCertificate(certificateId: Id<Certificate>): Either<ApiCertificate, Throwable> =
        client.get("certificates/${certificateId.raw}")
}

/**
 * Optional fields default to null, so payloads that omit them still decode. Dates stay strings
 * until the repository parses them.
 */
@Serializable
data class ApiCertificate(
    val _id: String,
    val name: String,
    val pathName: String? = null,
    val sessionName: String? = null,
    val deliveryDate: String,
    val expiryDate: String? = null,
)
