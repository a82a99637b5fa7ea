/*
 * An interface that declares no members.
 */
package com.m360.mobile.user.data

interface UserDao
