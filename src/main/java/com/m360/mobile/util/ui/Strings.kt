/*
 * Looks up text through a settable provider and falls back to the key itself when the provider
 * returns null.
 */
package com.m360.mobile.util.ui

object Strings {
    var provider: (String) -> String? = { null }

    fun get(key: String): String = provider(key) ?: key

    fun format(n: Int): String = n.toString()
}
