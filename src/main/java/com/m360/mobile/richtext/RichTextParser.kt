/*
 * Turns an HTML string into a flat list of RichTextElement values: text runs that carry the
 * formats in force where they appear, plus whole code blocks and tables. parse normalises the
 * body, resets per-call state, then walks the Ksoup tree depth-first. parseElement dispatches on
 * the tag name, and most handlers wrap their children in withFormats, which pushes a merged format
 * map onto formatStack while the subtree is walked. appendText reads the top of that stack, so
 * nested tags inherit and override outer formats. Block tags emit their own "\n" text runs,
 * because newlines inside source text are dropped.
 */
package com.m360.mobile.richtext

import com.fleeksoft.ksoup.Ksoup
import com.fleeksoft.ksoup.nodes.Element
import com.fleeksoft.ksoup.nodes.Node
import com.fleeksoft.ksoup.nodes.TextNode
import com.m360.mobile.design.Colors
import com.m360.mobile.util.log.Logger

/**
 * Instances keep state between calls only while parsing: parse clears parsedRichText first, so each
 * parse returns its own elements.
 */
class RichTextParser {

    /**
     * Output buffer, filled in document order by the handlers; parse returns a copy of it.
     */
    private val parsedRichText = mutableListOf<RichTextElement>()
    /**
     * Formats for text outside any withFormats scope, and the base from which every stacked map is
     * built.
     */
    private var mergedFormats: Map<String, RichTextFormat> = emptyMap()
    /**
     * Stored so that inline code and span colors can read it without passing it through every
     * handler.
     */
    private var isDarkModeEnforced = false

    /**
     * Holds one entry per open withFormats call; the last entry is the complete set of formats for
     * the current nesting depth.
     */
    private val formatStack: MutableList<Map<String, RichTextFormat>> = mutableListOf()

    fun parse(
        rawHtml: String,
        isDarkModeEnforced: Boolean = false,
        defaultFormats: List<RichTextFormat> = emptyList(),
    ): List<RichTextElement> {
        // Shadows the argument, so the rest of parse only sees the normalised body.
        val rawHtml = formattedBody(rawHtml)
        parsedRichText.clear()
        // Map plus keeps the right-hand value for a duplicate key, so caller defaults replace
        // built-in ones that have the same key.
        mergedFormats = computedDefaultFormats(isDarkModeEnforced) + defaultFormats.toFormatMap()
        this.isDarkModeEnforced = isDarkModeEnforced
        val parsedHtml = Ksoup.parse(rawHtml)
        // Only the children of body are walked, so anything Ksoup puts in the head is not emitted.
        parseChildren(parsedHtml.body())
        return parsedRichText.toList()
    }

    private fun computedDefaultFormats(isDarkModeEnforced: Boolean) = listOf(
        RichTextFormat.FontSize(DEFAULT_FONT_SIZE),
        RichTextFormat.Color(
            (if (isDarkModeEnforced) Colors.onBackgroundNight.dark else Colors.onBackgroundNight.light).toInt()
        ),
    ).toFormatMap()

    private fun parseChildren(element: Element) {
        element.childNodes().forEach(::parse)
    }

    private fun parse(node: Node) {
        // Other node types, such as comments, produce nothing.
        when (node) {
            is Element -> parseElement(node)
            is TextNode -> appendText(node)
        }
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    private fun parseElement(element: Element) {
        when (element.tagName()) {
            "strong", "b" -> parseStrong(element)
            "em", "i" -> parseItalic(element)
            "p" -> parseParagraph(element)
            "span" -> parseSpan(element)
            "u" -> parseUnderline(element)
            "s", "strike" -> parseStruck(element)
            "li" -> parseListElement(element)
            "ul", "ol" -> parseList(element)
            "code" -> parseCode(element)
            "pre" -> parsePreformatted(element)
            "div", "section" -> parseDivOrSection(element)
            "table" -> parseTable(element)
            "h1" -> parseHeading(element, H1_FONT_SIZE, listOf(RichTextFormat.Underline))
            "h2" -> parseHeading(element, H2_FONT_SIZE)
            "h3" -> parseHeading(element, H3_FONT_SIZE)
            "h4" -> parseHeading(element, H4_FONT_SIZE)
            "h5" -> parseHeading(element, H5_FONT_SIZE)
            "h6" -> parseHeading(element, H6_FONT_SIZE)
            "blockquote" -> parseBlockquote(element)
            "br" -> parseLineBreak()
            else -> {
                // Children of an unrecognised tag are not visited, so their text is missing from
                // the output. The tag name is only logged when a printer exists and accepts debug
                // level.
                val level = Logger.Level.DEBUG
                val printer = Logger.printer
                if (printer != null && printer.isLoggable(level)) {
                    printer.log(
                        level,
                        Logger.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this),
                        null,
                        "Unknown tag: ${element.tagName()}",
                    )
                }
            }
        }
    }

    private fun parseListElement(node: Element) {
        val formats = RichTextStyleParser.parseIndentAndAlignments(node)
        // The first item of a list gets no newline here; each later sibling item starts a new
        // line.
        appendNewLineIfNotFirst(node)
        // The marker is emitted inside the item's indent and alignment scope, with bold on top, so
        // it lines up with the item text.
        withFormats(formats) {
            val markerWithIndent = RichTextListParser.getMarkerWithIndent(node)
            withFormats(listOf(RichTextFormat.Bold)) {
                appendText(TextNode(markerWithIndent))
            }
            parseChildren(node)
        }
    }

    private fun appendNewLineIfNotFirst(node: Element) {
        if (node.elementSiblingIndex() != 0) {
            appendText("\n")
        }
    }

    private fun parseList(node: Element) {
        // First-level lists get a newline on each side. Nested lists only get one before them, so
        // they start on their own line after the parent item's text.
        if (RichTextListParser.isFirstLevelList(node)) {
            appendText("\n")
        }
        if (RichTextListParser.isSublist(node)) {
            appendText("\n")
        }
        parseChildren(node)
        if (RichTextListParser.isFirstLevelList(node)) {
            appendText("\n")
        }
    }

    private fun parsePreformatted(node: Element) {
        parseChildren(node)
        // Two newlines end the block, in the same way as a paragraph.
        appendText("\n\n")
    }

    private fun parseCode(node: Element) {
        // A code element directly inside pre becomes a standalone Code element. Anywhere else it
        // stays in the text flow with Code formatting.
        if (node.parent()?.tagName() == "pre") {
            parseCodeBlock(node)
        } else {
            parseInlineCode(node)
        }
    }

    private fun parseCodeBlock(node: Element) {
        // node.text() flattens any markup in the block to plain text, and the active formats are
        // not attached.
        parsedRichText.add(RichTextElement.Code(node.text()))
    }

    private fun parseInlineCode(node: Element) {
        withFormats(listOf(RichTextFormat.Code(isDarkModeEnforced))) {
            appendText(node.text())
        }
    }

    private fun parseTable(node: Element) {
        // The table markup is passed on whole; its cells are not walked, so they produce no text
        // runs.
        parsedRichText.add(RichTextElement.Table(node.outerHtml()))
    }

    private fun parseHeading(
        node: Element,
        size: Float,
        formats: List<RichTextFormat> = emptyList(),
    ) {
        // Headings are set off by a newline before and after, in addition to any newlines around
        // them.
        appendText("\n")
        withFormats(formats + listOf(RichTextFormat.FontSize(size), RichTextFormat.Bold)) {
            parseChildren(node)
        }
        appendText("\n")
    }

    private fun parseBlockquote(node: Element) {
        appendText("\n")
        withFormats(listOf(RichTextFormat.Indent(0f), RichTextFormat.Italic)) {
            parseChildren(node)
        }
        appendText("\n")
    }

    private fun parseStrong(node: Element) {
        withFormats(listOf(RichTextFormat.Bold)) {
            parseChildren(node)
        }
    }

    private fun parseItalic(node: Element) {
        withFormats(listOf(RichTextFormat.Italic)) {
            parseChildren(node)
        }
    }

    private fun parseParagraph(p: Element) {
        withFormats(RichTextStyleParser.parseIndentAndAlignments(p)) {
            parseChildren(p)
        }
        // The break is appended after the scope closes, so the newlines carry the outer formats,
        // not the paragraph's indent or alignment.
        appendText("\n\n")
    }

    private fun parseLineBreak() = appendText("\n")

    private fun parseStruck(node: Element) {
        withFormats(listOf(RichTextFormat.Struck)) {
            parseChildren(node)
        }
    }

    private fun parseUnderline(node: Element) {
        withFormats(listOf(RichTextFormat.Underline)) {
            parseChildren(node)
        }
    }

    /**
     * Append text to the parsed rich text.
     *
     *  Newlines (\n) are removed; line breaks come from <br> elements.
     */
    private fun appendText(textNode: TextNode) {
        // For example, "a\nb" becomes "ab". Whitespace between tags that is only "\n" is dropped,
        // but a run of spaces is kept.
        val text = textNode.getWholeText().replace("\n", "")
        if (text.isEmpty()) return
        appendText(text)
    }

    /**
     * Append text to the parsed rich text.
     */
    private fun appendText(text: String) {
        // The format list is copied at append time, so later pushes and pops do not alter elements
        // already added.
        val currentFormats = formatStack.lastOrNull()?.values?.toList() ?: mergedFormats.values.toList()
        parsedRichText.add(RichTextElement.Text(text, currentFormats))
    }

    private fun parseDivOrSection(node: Element) {
        // The first element child gets no leading newline, so the wrapper div from formattedBody
        // does not open with a blank line.
        appendNewLineAfterPreviousElement(node)
        withFormats(RichTextStyleParser.parseIndentAndAlignments(node)) {
            parseChildren(node)
        }
    }

    private fun appendNewLineAfterPreviousElement(element: Element) {
        if (element.elementSiblingIndex() > 0) {
            appendText("\n")
        }
    }

    private fun parseSpan(node: Element) {
        val formats = mutableListOf<RichTextFormat>()
        // Only styles that parse add formats. A span with none still opens a scope, which inherits
        // everything unchanged.
        val color = RichTextStyleParser.parseColor(node)
        if (color != null) {
            formats.add(RichTextFormat.Color(color, isDarkModeEnforced))
        }
        // The style size is reduced by computeMobileAdaptedFontSize, so 14px becomes 12f.
        RichTextStyleParser.parseFontSize(node)?.also { fontSize ->
            formats.add(RichTextFormat.FontSize(computeMobileAdaptedFontSize(fontSize)))
        }
        if (RichTextStyleParser.parseIsUnderline(node)) {
            formats.add(RichTextFormat.Underline)
        }
        if (RichTextStyleParser.parseIsStruck(node)) {
            formats.add(RichTextFormat.Struck)
        }
        withFormats(formats) {
            parseChildren(node)
        }
    }

    private fun withFormats(formats: List<RichTextFormat>, action: () -> Unit) {
        // Each map is built from the current top, so inner formats override outer ones with the
        // same key and the rest are inherited.
        val previousFormats = formatStack.lastOrNull() ?: mergedFormats
        val newFormats = previousFormats + formats.toFormatMap()

        formatStack.add(newFormats)
        action()
        // Popping after action restores the enclosing scope, so each push is matched by one pop on
        // normal return.
        formatStack.removeLast()
    }

    /**
     * Ensures the HTML body is wrapped in a <div> tag, and cleans up line breaks and non-breaking spaces when wrapping.
     */
    private fun formattedBody(html: String): String {
        // Input that already starts with "<div>" is returned unchanged, including its &nbsp;
        // entities. Otherwise, for example, "<br/>" is wrapped to "<div><br/></div>" and then
        // collapses to "<br>".
        return if (html.startsWith("<div>"))
            html
        else {
            "<div>$html</div>".replace("<div><br/></div>", "<br>")
                .replace("&amp;nbsp;", " ")
                .replace("&nbsp;", " ")
        }
    }

    companion object {

        /**
         * Public so that RichTextStyleParser can scale padding-left; for example, 20 becomes 16f.
         */
        const val INDENT_FACTOR = 0.8f

        private const val DEFAULT_FONT_SIZE = 16f
        private const val H1_FONT_SIZE = 20f
        private const val H2_FONT_SIZE = 18f
        private const val H3_FONT_SIZE = 17f
        /**
         * An h4 heading is the same size as body text.
         */
        private const val H4_FONT_SIZE = DEFAULT_FONT_SIZE
        private const val H5_FONT_SIZE = 15f
        private const val H6_FONT_SIZE = 14f

        private const val FONT_SIZE_OFFSET = -2f
        private const val MIN_FONT_SIZE = 10f
        private const val MAX_FONT_SIZE = 999f

        /**
         * For example, 14f becomes 12f, 11f gives 9f and is raised to 10f, and 2000f is capped at
         * 999f.
         */
        fun computeMobileAdaptedFontSize(fontSize: Float) = (fontSize + FONT_SIZE_OFFSET).coerceIn(MIN_FONT_SIZE, MAX_FONT_SIZE)
    }
}
