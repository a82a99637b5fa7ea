/*
 * Lets SQLDelight keep string lists, sets, id sets and pair collections in single text columns by
 * serializing them with the default Json instance of kotlinx.serialization.
 */
package com.m360.mobile.database.util

import app.cash.sqldelight.ColumnAdapter
import com.m360.mobile.util.Id
import kotlinx.serialization.json.Json

/*
 * Column adapters store their values as JSON arrays of strings (pairs as two-string arrays), in
 * the value's order.
 */

class DbStringListAdapter : ColumnAdapter<List<String>, String> {
    /**
     * If the text is not a JSON array of strings, Json throws a SerializationException, and that
     * exception reaches whoever reads the column.
     */
    override fun decode(databaseValue: String): List<String> = Json.decodeFromString(databaseValue)
    override fun encode(value: List<String>): String = Json.encodeToString(value)
}

class DbStringSetAdapter : ColumnAdapter<Set<String>, String> {
    /**
     * Duplicates in the stored text collapse on decode, so ["a","a"] reads back as {"a"}. Encode
     * writes the set in its iteration order.
     */
    override fun decode(databaseValue: String): Set<String> = Json.decodeFromString<List<String>>(databaseValue).toSet()
    override fun encode(value: Set<String>): String = Json.encodeToString(value.toList())
}

class DbIdStringSetAdapter : ColumnAdapter<Set<Id<*>>, String> {
    /**
     * An id is stored by its raw string only and comes back as Id<Any>, so the column does not
     * keep the type argument.
     */
    override fun decode(databaseValue: String): Set<Id<*>> =
        Json.decodeFromString<List<String>>(databaseValue).map { Id<Any>(it) }.toSet()

    override fun encode(value: Set<Id<*>>): String = Json.encodeToString(value.map { it.raw })
}

class DbStringPairAdapter : ColumnAdapter<List<Pair<String, String>>, String> {
    /**
     * Each inner array is destructured by position. A third element is ignored, and an array with
     * fewer than two elements throws IndexOutOfBoundsException.
     */
    override fun decode(databaseValue: String): List<Pair<String, String>> =
        Json.decodeFromString<List<List<String>>>(databaseValue).map { (first, second) -> first to second }

    override fun encode(value: List<Pair<String, String>>): String =
        Json.encodeToString(value.map { listOf(it.first, it.second) })
}

class DbIdStringPairSetAdapter : ColumnAdapter<Set<Pair<Id<*>, String>>, String> {
    override fun decode(databaseValue: String): Set<Pair<Id<*>, String>> =
        Json.decodeFromString<List<List<String>>>(databaseValue).map { (id, text) -> Id<Any>(id) to text }.toSet()

    override fun encode(value: Set<Pair<Id<*>, String>>): String =
        Json.encodeToString(value.map { listOf(it.first.raw, it.second) })
}
