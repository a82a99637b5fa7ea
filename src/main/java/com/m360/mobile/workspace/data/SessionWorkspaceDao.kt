/*
 * An interface that declares no members.
 */
package com.m360.mobile.workspace.data

interface SessionWorkspaceDao
