/*
 * This interface declares no members at all.
 */
package com.m360.mobile.scorm.data

interface ScormAttemptDao
