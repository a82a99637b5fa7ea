/*
 * Data-access contract for certificates. It declares no members.
 */
package com.m360.mobile.certificate.data.database

interface CertificateDao
