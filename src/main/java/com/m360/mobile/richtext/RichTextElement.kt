package com.m360.mobile.richtext

sealed class RichTextElement {
    data class Text(val text: String, val formats: List<RichTextFormat>) : RichTextElement()
    data class Code(val code: String) : RichTextElement()
    data class Table(val html: String) : RichTextElement()
}

/**
 * One entry per kind of format, so that a later format of a kind replaces an earlier one.
 */
fun List<RichTextFormat>.toFormatMap(): Map<String, RichTextFormat> = associateBy { it::class.simpleName.orEmpty() }
