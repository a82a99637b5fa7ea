/*
 * Reads single CSS properties from an element's inline style attribute with regular expressions
 * and turns them into colors, sizes and RichTextFormat values. Each function searches the raw
 * style string on its own. findStyle returns the first capture group of the first match, or null
 * when the attribute is empty or nothing matches.
 */
package com.m360.mobile.richtext

import com.fleeksoft.ksoup.nodes.Element
import com.m360.mobile.util.ui.ColorUtil

object RichTextStyleParser {
    fun parseIsUnderline(element: Element): Boolean {
        val cssStyle = element.attr("style").ifEmpty { null } ?: return false
        // Only "underline" directly after the colon counts, so "text-decoration: line-through
        // underline" is not treated as underlined.
        return cssStyle.contains("text-decoration:\\s*underline".toRegex())
    }

    fun parseColor(element: Element): Int? {
        val cssStyle = element.attr("style")

        // Hexa format
        "(?<!-)color:\\s*#([0-9a-fA-F]{6})".toRegex().find(cssStyle)?.let {
            // The lookbehind rejects names such as background-color. Only six hex digits match,
            // and a hex match wins even when an rgb value appears earlier in the style.
            val (hexValue) = it.destructured
            return ColorUtil.parseColor(hexValue)
        }
        // RGB format
        "(?<!-)color:\\s*rgb\\((\\d{1,3}),\\s*(\\d{1,3}),\\s*(\\d{1,3})\\)".toRegex().find(cssStyle)?.let {
            val (red, green, blue) = it.destructured
            return ColorUtil.parseRgbColor(red.toInt(), green.toInt(), blue.toInt())
        }

        return null
    }

    private fun parseIndent(element: Element): Float? {
        // Any whitespace may follow the colon, as for the other styles.
        val stringIndent = findStyle(element, "padding-left:\\s*([0-9]+)".toRegex())
        // We assume there are no units
        return stringIndent?.toFloatOrNull()?.times(RichTextParser.INDENT_FACTOR)
    }

    fun parseFontSize(element: Element): Float? {
        // The lookbehind skips properties whose name only ends in "font-size"
        val stringFontSize = findStyle(element, "(?<!-)font-size:\\s*(\\d+)px;".toRegex())
        // A px unit and a closing semicolon are required, so "font-size: 14px" at the end of a
        // style with no ";" yields null.
        return stringFontSize?.toFloatOrNull()
    }

    fun parseIsStruck(element: Element): Boolean {
        val cssStyle = element.attr("style").ifEmpty { null } ?: return false
        // Only "line-through" directly after the colon counts, so "text-decoration: underline
        // line-through" is not treated as struck.
        return cssStyle.contains("text-decoration:\\s*line-through".toRegex())
    }

    private fun parseAlignment(element: Element): RichTextFormat.Align? =
        when (findStyle(element, "text-align:\\s*(\\w+)".toRegex())) {
            "left" -> RichTextFormat.Align.LEFT
            "center" -> RichTextFormat.Align.CENTER
            "right" -> RichTextFormat.Align.RIGHT
            else -> null
        }

    fun parseIndentAndAlignments(element: Element): List<RichTextFormat> {
        val indent = parseIndent(element)
        val alignment = parseAlignment(element)
        // The indent comes before the alignment, and the list is empty when neither is set.
        return listOfNotNull(indent?.let { RichTextFormat.Indent(it) }, alignment?.let { RichTextFormat.Alignment(it) })
    }

    private fun findStyle(
        element: Element,
        pattern: Regex,
    ): String? {
        // An empty attribute returns null before the regex runs.
        val cssStyle = element.attr("style").ifEmpty { return null }
        return pattern.find(cssStyle)?.groupValues?.getOrNull(1)
    }
}
