/*
 * Holds the current authentication in a mutable field; both it and its tokens may be null.
 */
package com.m360.mobile.account.core.boundary

data class ApiTokens(val accessToken: String)

data class Authentication(val apiTokens: ApiTokens?)

class AccountRepository(var authentication: Authentication?)
