package com.m360.mobile.database.util

/**
 * Names the column adapter bindings: each key is one kind of value stored as text.
 */
enum class ColumnAdapterType { ID_SET, STRING_SET, STRING_LIST, STRING_PAIR, ID_STRING_PAIR_SET }
