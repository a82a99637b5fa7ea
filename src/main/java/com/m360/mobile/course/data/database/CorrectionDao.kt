/*
 * Data-access contract for corrections. It declares no members.
 */
package com.m360.mobile.course.data.database

interface CorrectionDao
