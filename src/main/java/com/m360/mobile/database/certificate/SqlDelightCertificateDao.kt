/*
 * Implements CertificateDao on top of the given M360Database. It adds no members.
 */
package com.m360.mobile.database.certificate

import com.m360.mobile.certificate.data.database.CertificateDao
import com.m360.mobile.database.M360Database

class SqlDelightCertificateDao(private val database: M360Database) : CertificateDao
