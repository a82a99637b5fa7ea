/*
 * Marker interface for media storage; it declares no members.
 */
package com.m360.mobile.media.data

interface MediaDao
