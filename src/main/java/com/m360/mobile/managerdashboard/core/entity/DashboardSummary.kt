/*
 * Manager dashboard counts of learners, assigned and started trainings, plus group names.
 */
package com.m360.mobile.managerdashboard.core.entity

data class DashboardSummary(
    val learnerCount: Int,
    val assignedCount: Int,
    val startedCount: Int,
    val groupNames: List<String>,
)
