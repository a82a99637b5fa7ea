/*
 * Data-access contract for classrooms. It declares no members.
 */
package com.m360.mobile.classroom.data.database

interface ClassroomDao
