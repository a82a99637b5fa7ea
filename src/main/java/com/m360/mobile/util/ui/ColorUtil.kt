/*
 * Turns colour input into opaque ARGB ints. "FF8800" gives 0xFFFF8800, any string that is not
 * exactly six characters gives null, and RGB (255, 0, 0) gives 0xFFFF0000 while a channel outside
 * 0..255 gives null.
 */
package com.m360.mobile.util.ui

object ColorUtil {
    fun parseColor(hex: String): Int? =
        hex.toLongOrNull(16)?.takeIf { hex.length == 6 }?.let { (0xFF000000L or it).toInt() }

    fun parseRgbColor(red: Int, green: Int, blue: Int): Int? =
        if (listOf(red, green, blue).all { it in 0..255 }) {
            (0xFF shl 24) or (red shl 16) or (green shl 8) or blue
        } else {
            null
        }
}
