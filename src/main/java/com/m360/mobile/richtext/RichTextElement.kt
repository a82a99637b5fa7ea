/*
 * Kinds of parsed rich text: formatted text, code, and tables kept as raw HTML.
 */
package com.m360.mobile.richtext

sealed class RichTextElement {
    data class Text(val text: String, val formats: List<RichTextFormat>) : RichTextElement()
    data class Code(val code: String) : RichTextElement()
    data class Table(val html: String) : RichTextElement()
}

/**
 * associateBy keeps the last format of each class, and a class with no simple name gets an empty
 * key.
 */
fun List<RichTextFormat>.toFormatMap(): Map<String, RichTextFormat> = associateBy { it::class.simpleName.orEmpty() }
