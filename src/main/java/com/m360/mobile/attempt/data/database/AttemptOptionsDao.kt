/*
 * Declares the attempt options DAO as an interface with no members.
 */
package com.m360.mobile.attempt.data.database

interface AttemptOptionsDao
