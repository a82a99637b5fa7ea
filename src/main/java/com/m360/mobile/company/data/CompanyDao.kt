/*
 * Data-access contract for company data. It declares no members.
 */
package com.m360.mobile.company.data

interface CompanyDao
