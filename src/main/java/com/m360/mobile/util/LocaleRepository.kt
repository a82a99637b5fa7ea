package com.m360.mobile.util

import java.util.Locale

class LocaleRepository {
    val language: String get() = Locale.getDefault().language
}
