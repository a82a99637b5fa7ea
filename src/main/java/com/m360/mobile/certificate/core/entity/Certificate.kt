package com.m360.mobile.certificate.core.entity

import com.m360.mobile.util.Id
import java.time.LocalDate

/**
 * A certificate delivered to the user, for a path and one of its sessions.
 */
data class Certificate(
    val id: Id<Certificate>,
    val name: String,
    val pathName: String?,
    val sessionName: String?,
    val deliveryDate: LocalDate,
    val expiryDate: LocalDate?,
)
