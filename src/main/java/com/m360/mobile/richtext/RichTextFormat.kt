/*
 * Sealed set of formatting styles: singleton objects for bold, italic, underline and strike, plus
 * data classes that carry a color, alignment, indent, font size or code flag.
 */
package com.m360.mobile.richtext

sealed class RichTextFormat {
    data object Bold : RichTextFormat()
    data object Italic : RichTextFormat()
    data object Underline : RichTextFormat()
    data object Struck : RichTextFormat()
    /**
     * Being a data class, two Color values are equal only when both color and isDarkModeEnforced
     * match.
     */
    data class Color(val color: Int, val isDarkModeEnforced: Boolean = false) : RichTextFormat()
    data class Alignment(val alignment: Align) : RichTextFormat()
    data class Indent(val indent: Float) : RichTextFormat()
    data class FontSize(val size: Float) : RichTextFormat()
    data class Code(val isDarkModeEnforced: Boolean = false) : RichTextFormat()

    enum class Align {
        LEFT, CENTER, RIGHT
    }
}
