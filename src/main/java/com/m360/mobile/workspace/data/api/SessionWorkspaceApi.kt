/*
 * Holds an ApiClient and declares no calls.
 */
package com.m360.mobile.workspace.data.api

import com.m360.mobile.util.network.ApiClient

class SessionWorkspaceApi(private val client: ApiClient)
