package com.m360.mobile.managerdashboard.core.entity

/**
 * The work of the learners in the groups a manager manages.
 */
data class DashboardSummary(
    val learnerCount: Int,
    val assignedCount: Int,
    val startedCount: Int,
    val groupNames: List<String>,
)
