/*
 * Loads one certificate and exposes it as a state flow that moves from Loading to Content or
 * Error. start launches the fetch in the UI scope. On success, the certificate is turned into
 * display sentences and is judged valid or expired against today's date in the system's default
 * zone. On failure, the state becomes Error.
 */
package com.m360.mobile.certificate.ui.user

import com.m360.mobile.certificate.core.boundary.CertificateRepository
import com.m360.mobile.certificate.core.entity.Certificate
import com.m360.mobile.util.Either
import com.m360.mobile.util.coroutines.KmpStateFlow
import com.m360.mobile.util.toId
import com.m360.mobile.util.ui.Strings
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CertificatePresenter(
    uiScope: CoroutineScope,
    private val certificateRepository: CertificateRepository,
) : CoroutineScope by uiScope {
    private val _uiModel = MutableStateFlow<CertificateUiModel>(CertificateUiModel.Loading)
    val uiModel = KmpStateFlow(_uiModel)

    /**
     * Each call launches a new fetch without cancelling earlier ones. When calls overlap, the last
     * fetch to finish sets the state.
     */
    fun start(certificateId: String) {
        launch {
            _uiModel.value = when (val response = certificateRepository.getCertificate(certificateId.toId())) {
                is Either.First -> CertificateUiModel.Content(response.value.toSummary(LocalDate.now()))
                is Either.Second -> CertificateUiModel.Error
            }
        }
    }

    private fun Certificate.toSummary(today: LocalDate): CertificateSummaryUiModel {
        // A certificate counts as Expired only when its expiry is strictly before today. If the
        // expiry is yesterday, the status is Expired and the key is certificate_expired_on. If the
        // expiry equals today, the status stays Valid and the key is certificate_expires_on. With
        // no expiry, the status is Valid and expiryDate stays null.
        val isExpired = expiryDate != null && expiryDate < today
        return CertificateSummaryUiModel(
            name = name,
            pathName = pathName,
            sessionName = sessionName,
            deliveryDate = Strings.get("certificate_delivered_on").format(deliveryDate.display()),
            expiryDate = expiryDate?.let {
                Strings.get(if (isExpired) "certificate_expired_on" else "certificate_expires_on").format(it.display())
            },
            certificationStatus = if (isExpired) CertificationStatus.Expired else CertificationStatus.Valid,
        )
    }

    /**
     * Formats the date in the MEDIUM localized style of the default locale.
     */
    private fun LocalDate.display() = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(this)
}

sealed interface CertificateUiModel {
    data object Loading : CertificateUiModel
    data object Error : CertificateUiModel
    data class Content(val certificate: CertificateSummaryUiModel) : CertificateUiModel
}
