package com.m360.mobile.account.core.boundary

data class ApiTokens(val accessToken: String)

data class Authentication(val apiTokens: ApiTokens?)

/**
 * The signed-in account. Sign-in itself is outside this app: the token is configured when the
 * app starts.
 */
class AccountRepository(var authentication: Authentication?)
