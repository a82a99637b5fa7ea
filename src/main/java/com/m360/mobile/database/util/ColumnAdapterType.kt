/*
 * Names five column adapter shapes, one constant for each adapter class in ColumnAdapters.
 */
package com.m360.mobile.database.util

enum class ColumnAdapterType { ID_SET, STRING_SET, STRING_LIST, STRING_PAIR, ID_STRING_PAIR_SET }
