package com.m360.mobile.richtext

import com.fleeksoft.ksoup.nodes.Element

/**
 * Handles parsing of `ul` and `ol` list type into readable characters.
 *
 * This object is responsible for deciding the marker character of a single list item,
 * considering nesting level and `list-style-type` defined on parent `ul`/`ol` or on the list item itself.
 */
internal object RichTextListParser {
    /**
     * Indicates whether a node is a top level list.
     * @param [listElement] the initial list node.
     */
    fun isFirstLevelList(listElement: Element): Boolean = listElement.parent()?.nodeName() != "li"

    /**
     * Indicates whether a node is a sublist.
     * @param [listElement] the initial list node.
     */
    fun isSublist(listElement: Element): Boolean {
        val immediatelyNestedAsFirstOne = listElement.parent()?.nodeName() == "li"
        val parentHasOtherSiblings = (listElement.parent()?.siblingElements()?.size ?: 0) > 0
        val siblingTextIsNotEmpty = !listElement.parent()?.ownText().isNullOrEmpty()

        // Only a list directly inside an li counts, and only when that li has sibling elements or
        // text of its own.
        return immediatelyNestedAsFirstOne && (parentHasOtherSiblings || siblingTextIsNotEmpty)
    }

    /**
     * Returns the string to display before a list item.
     *
     * Example for unordered list: " ⚫︎ "
     * Example for ordered list: " 1.  "
     *
     * @param node The current list item (`li`).
     * @return The list prefix including spaces indentation level.
     */
    fun getMarkerWithIndent(node: Element): String {
        val ancestorLists: List<Element> = node.parents().filter { it.isList() }
        // parents() lists the nearest ancestor first, so drop(1) skips the item's own list; two
        // spaces per further enclosing list, e.g. an item two lists deep gets "  ".
        val indent = ancestorLists.drop(1).joinToString("") { "  " }
        // The level counts every enclosing ul or ol, so a ul inside an ol still gets the second
        // marker.
        val prefix = when (node.parent()?.nodeName()) {
            "ul" -> selectMarkerForLevel(node, ancestorLists.size - 1)
            "ol" -> selectNumberMarkerFor(node)
            else -> ""
        }

        // A top-level unordered item yields " ⚫︎ "; with no ul or ol parent only spaces remain.
        return "$indent $prefix "
    }

    /**
     * Returns the unordered list marker depending on nesting level.
     * Supports:
     * - `list-style-type: square;` → `▪`
     * - `list-style-type: circle;` → `⚪`
     * - `list-style-type: none;` → a blank space
     *
     * @param li The current list item (`li`).
     * @param level The list indentation level starting at 0 (e.g. 0 = top-level).
     * @return The character marker (e.g. `⚫`, `⚪`, `▪`).
     */
    private fun selectMarkerForLevel(li: Element, level: Int): String {
        val markers = listOf("⚫︎", "⚪︎", "▪︎")
        // Levels beyond the last marker keep the square one.
        var result = markers[level.coerceIn(0, markers.size - 1)]

        // The parent list's style overrides the level marker; the item's own style overrides both.
        val parentStyle = li.parentNode()?.attr("style")

        // Styles match only as these exact strings; other spacing or extra declarations leave the
        // level marker in place.
        when (parentStyle) {
            "list-style-type: square;" -> result = markers[2]
            "list-style-type: circle;" -> result = markers[1]
            "list-style-type: none;" -> result = " "
        }

        when (li.attr("style")) {
            "list-style-type: square;" -> return markers[2]
            "list-style-type: circle;" -> return markers[1]
            "list-style-type: none;" -> return " "
        }

        return result
    }

    /**
     * Returns the ordered list item marker.
     * Supports various list item types as per `list-style-type` attribute:
     * - `upper-roman` → `I.`, `II.`, ...
     * - `lower-roman` → `i.`, `ii.`, ...
     * - `upper-alpha` → `A.`, `B.`, ...
     * - `lower-alpha` → `a.`, `b.`, ...
     * - `lower-greek` → `α.`, `β.`, ...
     * - default → `1.`, `2.`, ...
     *
     * @param li The current list item (`li`).
     * @return The ordered marker string (e.g. `A. `, `i. `, `1. `).
     */
    private fun selectNumberMarkerFor(li: Element): String {
        // An item without a parent falls back to "1. ".
        val style = li.parent()?.attr("style") ?: return "1. "
        // Zero-based position among element siblings, e.g. index 3 gives "4. ", "IV. ", "d. " or
        // "δ. ".
        val index = li.elementSiblingIndex()

        return when (style) {
            "list-style-type: upper-roman;" -> "${toRomanNumeral(index + 1)}. "
            "list-style-type: lower-roman;" -> "${toRomanNumeral(index + 1).lowercase()}. "
            "list-style-type: upper-alpha;" -> "${toAlphaLetter(index, true)}. "
            "list-style-type: lower-alpha;" -> "${toAlphaLetter(index, false)}. "
            "list-style-type: lower-greek;" -> "${toGreekLetter(index)}. "
            else -> "${index + 1}. "
        }
    }

    /**
     * Converts an integer to a Roman numeral.
     *
     * Example: 11 -> XI
     *
     * @param [value] the index of element, which must be 0 or positive.
     */
    private fun toRomanNumeral(value: Int): String {
        val romanNumerals = listOf("I", "IV", "V", "IX", "X", "XL", "L", "XC", "C", "CD", "D", "CM", "M")
        val values = listOf(1, 4, 5, 9, 10, 40, 50, 90, 100, 400, 500, 900, 1000)

        var result = ""
        var remaining = value

        // Greedy from the largest value down, e.g. 14 takes X then IV for "XIV"; 0 gives an empty
        // string.
        for (i in values.indices.reversed()) {
            while (remaining >= values[i]) {
                result += romanNumerals[i]
                remaining -= values[i]
            }
        }

        return result
    }

    /**
     * Converts an index to its Greek letter equivalent.
     *
     * @param [index] the index of element, which must be 0 or positive.
     */
    private fun toGreekLetter(index: Int): String {
        val greekLetters =
            listOf(
                "α",
                "β",
                "γ",
                "δ",
                "ε",
                "ζ",
                "η",
                "θ",
                "ι",
                "κ",
                "λ",
                "μ",
                "ν",
                "ξ",
                "ο",
                "π",
                "ρ",
                "σ",
                "τ",
                "υ",
                "φ",
                "χ",
                "ψ",
                "ω",
            )
        // Past the last letter, fall back to the plain number; the caller appends the ". " suffix.
        return greekLetters.getOrNull(index) ?: "${index + 1}"
    }

    /**
     * Converts an index to its alphabet equivalent.
     *
     * @param [index] the index of element, which must be 0 or positive.
     */
    private fun toAlphaLetter(
        index: Int,
        uppercase: Boolean
    ): String {
        val base = if (uppercase) 'A' else 'a'
        // Shifts the chosen base letter by index, so index 2 gives "c" or "C".
        return (base + index).toString()
    }

    private fun Element.isList(): Boolean = nodeName() == "ul" || nodeName() == "ol"
}
