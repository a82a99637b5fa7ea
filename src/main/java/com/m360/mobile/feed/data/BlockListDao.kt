/*
 * Marker interface for block list storage; it declares no members.
 */
package com.m360.mobile.feed.data

interface BlockListDao
