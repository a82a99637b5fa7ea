package com.m360.mobile.util

/**
 * The user's language; the DAOs and presenters that take it read nothing from it yet.
 */
class LocaleRepository
