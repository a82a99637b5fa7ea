/*
 * It has no members, so it serves only as a type.
 */
package com.m360.mobile.rustici.data.database

interface RusticiDao
