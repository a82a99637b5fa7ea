/*
 * With no members, this interface declares nothing to implement.
 */
package com.m360.mobile.program.data.database

interface ProgramDao
