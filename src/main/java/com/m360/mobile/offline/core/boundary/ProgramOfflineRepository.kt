package com.m360.mobile.offline.core.boundary

/**
 * Declares no members, so implementing it requires nothing.
 */
interface ProgramOfflineRepository
