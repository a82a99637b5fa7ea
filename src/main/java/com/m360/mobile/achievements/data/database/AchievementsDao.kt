/*
 * Declares the achievements DAO as an interface without any members.
 */
package com.m360.mobile.achievements.data.database

interface AchievementsDao
