/*
 * Checks RichTextParser turning HTML into elements. Text runs each carry a list of formats,
 * pre/code blocks become Code, tables become Table elements that keep their HTML, and unknown tags
 * such as video are dropped along with their content. The last test makes sure parsing again on
 * the same parser returns only the new runs.
 */
package com.m360.mobile.richtext

import com.m360.mobile.design.Colors
import com.m360.mobile.richtext.RichTextFormat.Bold
import com.m360.mobile.richtext.RichTextFormat.Color
import com.m360.mobile.richtext.RichTextFormat.FontSize
import com.m360.mobile.richtext.RichTextFormat.Indent
import com.m360.mobile.richtext.RichTextFormat.Underline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RichTextParserTest {
    private val parser = RichTextParser()

    /**
     * Keeps only Text runs, since they are the elements that carry formats.
     */
    private fun texts(html: String) = parser.parse(html).filterIsInstance<RichTextElement.Text>()

    /**
     * The default color each plain run carries: the light shade of onBackgroundNight as an Int.
     */
    private val defaultColor = Color(Colors.onBackgroundNight.light.toInt())

    @Test
    fun turnsParagraphsAndSpansIntoFormattedRuns() {
        val runs = texts("<p>Hello <strong>world</strong> <span style=\"color: #FF0000; font-size: 20px;\">red</span></p>")

        // A paragraph ends in two newlines.
        assertEquals("Hello world red\n\n", runs.joinToString("") { it.text })
        // An unstyled run carries exactly size 16 and the default color, in that order.
        assertEquals(listOf(FontSize(16f), defaultColor), runs.first().formats)
        assertTrue(Bold in runs.first { it.text == "world" }.formats)
        val red = runs.first { it.text == "red" }.formats
        assertTrue(Color(0xFFFF0000.toInt()) in red)
        // The 20px span comes out below 20, so CSS pixel sizes are not used as they stand.
        assertTrue(red.filterIsInstance<FontSize>().single().size < 20f)
    }

    @Test
    fun listsGetTheirMarkersAndIndentTakesAnyWhitespace() {
        val runs = texts("<ol><li>One</li><li>Two</li></ol><ul><li>Dot</li></ul><p style=\"padding-left:20px\">In</p>")

        val text = runs.joinToString("") { it.text }
        // Ordered items get a padded number, a period and two spaces; unordered items get a disc
        // marker.
        assertTrue(text.contains(" 1.  One") && text.contains(" 2.  Two") && text.contains(" ⚫︎ Dot"))
        assertTrue(Bold in runs.first { it.text.contains("1.") }.formats)
        // "padding-left:20px", written with no space after the colon, still gives one Indent of
        // 16.
        assertEquals(listOf(Indent(16f)), runs.first { it.text == "In" }.formats.filterIsInstance<Indent>())
    }

    @Test
    fun headingsCodeTablesAndUnknownTags() {
        val elements = parser.parse("<h1>Title</h1><pre><code>val x = 1</code></pre><table><tr><td>A</td></tr></table><video>gone</video>")

        val title = elements.filterIsInstance<RichTextElement.Text>().first { it.text == "Title" }.formats
        // An h1 is underlined, bold and size 20.
        assertTrue(title.containsAll(listOf(Underline, Bold, FontSize(20f))))
        assertTrue(RichTextElement.Code("val x = 1") in elements)
        assertTrue(elements.any { it is RichTextElement.Table && it.html.contains("<td>A</td>") })
        // Neither the video tag nor its text is kept.
        assertTrue(elements.none { it is RichTextElement.Text && it.text.contains("gone") })
    }

    @Test
    fun aSecondParseReturnsOnlyItsOwnRuns() {
        // The first parse must leave nothing behind for the next one.
        parser.parse("<p>first</p>")

        assertEquals(listOf("second"), texts("<b>second</b>").map { it.text })
    }
}
