/*
 * Declares the account user DAO as an interface with no members.
 */
package com.m360.mobile.account.data

interface AccountUserDao
