/*
 * Fetches one certificate by id and yields either the certificate or the failure that stopped the
 * fetch.
 */
package com.m360.mobile.certificate.core.boundary

import com.m360.mobile.certificate.core.entity.Certificate
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id

interface CertificateRepository {
    suspend fun getCertificate(certificateId: Id<Certificate>): Either<Certificate, Throwable>
}
