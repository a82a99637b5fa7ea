/*
 * A string id tagged with the type it names, so ids of different entities do not mix. toString
 * gives the raw string.
 */
package com.m360.mobile.util

data class Id<T>(val raw: String) {
    override fun toString(): String = raw
}

fun <T> String.toId(): Id<T> = Id(this)
