/*
 * A certificate with its dates already parsed. The path name, session name and expiry date may
 * each be absent.
 */
package com.m360.mobile.certificate.core.entity

import com.m360.mobile.util.Id
import java.time.LocalDate

data class Certificate(
    val id: Id<Certificate>,
    val name: String,
    val pathName: String?,
    val sessionName: String?,
    val deliveryDate: LocalDate,
    val expiryDate: LocalDate?,
)
