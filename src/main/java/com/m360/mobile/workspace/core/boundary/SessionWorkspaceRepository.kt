package com.m360.mobile.workspace.core.boundary

/**
 * The trainings of the user's sessions.
 */
interface SessionWorkspaceRepository
