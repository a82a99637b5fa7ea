package com.m360.mobile.util

/**
 * A typed identifier: the type argument only tells ids of different entities apart.
 */
data class Id<T>(val raw: String) {
    override fun toString(): String = raw
}

fun <T> String.toId(): Id<T> = Id(this)
