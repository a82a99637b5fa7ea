package com.m360.mobile.path.data.database

/**
 * No members are declared, so it adds nothing beyond its name.
 */
interface PathDao
