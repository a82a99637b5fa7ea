/*
 * A training id from the backend together with the name of its collection, read from the JSON
 * fields _id and collection.
 */
package com.m360.mobile.workspace.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ApiTrainingId(val _id: String, val collection: String)
