package com.m360.mobile.workspace.data.api

import kotlinx.serialization.Serializable

/**
 * A started training: its id and its collection ("programs", "paths" or "courses").
 */
@Serializable
data class ApiTrainingId(val _id: String, val collection: String)
