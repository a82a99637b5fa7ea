package com.m360.mobile.util

import java.util.Locale

/**
 * Gives the user's language, as the DAOs and presenters need it.
 */
class LocaleRepository {
    val language: String get() = Locale.getDefault().language
}
