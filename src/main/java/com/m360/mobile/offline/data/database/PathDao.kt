package com.m360.mobile.offline.data.database

/**
 * Has no members, so an implementation provides nothing.
 */
interface PathDao
