/*
 * Fetches certificates through CertificateApi and converts the wire model into the domain
 * Certificate. Failures from the API pass through untouched as Either.second.
 */
package com.m360.mobile.certificate.data

import com.m360.mobile.certificate.core.boundary.CertificateRepository
import com.m360.mobile.certificate.core.entity.Certificate
import com.m360.mobile.certificate.data.api.ApiCertificate
import com.m360.mobile.certificate.data.api.CertificateApi
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.toId
import java.time.LocalDate

class ApiCertificateRepository(private val certificateApi: CertificateApi) : CertificateRepository {
    override suspend fun getCertificate(certificateId: Id<Certificate>): Either<Certificate, Throwable> =
        when (val either = certificateApi.getCertificate(certificateId)) {
            is Either.First -> Either.first(either.value.toCertificate())
            is Either.Second -> Either.second(either.value)
        }

    /**
     * Dates must be ISO year-month-day text, or LocalDate.parse throws DateTimeParseException.
     * That exception leaves getCertificate rather than being returned as Either.second. A null
     * expiryDate stays null.
     */
    private fun ApiCertificate.toCertificate(): Certificate =
        Certificate(_id.toId(), name, pathName, sessionName, LocalDate.parse(deliveryDate), expiryDate?.let(LocalDate::parse))
}
