/*
 * Marker interface for group storage; it declares no members.
 */
package com.m360.mobile.group.data

interface GroupDao
