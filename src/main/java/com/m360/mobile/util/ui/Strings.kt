package com.m360.mobile.util.ui

/**
 * Localised strings for shared code, by key; the platform installs the lookup.
 */
object Strings {
    var provider: (String) -> String? = { null }

    fun get(key: String): String = provider(key) ?: key

    fun format(n: Int): String = n.toString()
}
