/*
 * Html tag handler that turns each mention element produced by PostContentHtmlFormatter into a
 * clickable span. It pairs the nth mention tag with the nth entry of mentions. The counter never
 * resets, so an instance serves one parse: a second parse would continue numbering where the first
 * stopped.
 */
package com.m360.android.forum.ui.mentions

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.m360.mobile.forum.ui.forum.model.MentionUiModel
import org.xml.sax.XMLReader

class MentionHandler(
    private val mentions: List<MentionUiModel>,
    private val onMentionClickListener: OnMentionClickListener?,
) : Html.TagHandler {
    private var mentionCount = 0

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        // Any tag other than mention is ignored.
        if (!tag.equals(PostContentHtmlFormatter.MENTION_TAG, ignoreCase = true)) return
        if (opening) {
            // A zero-length SPAN_MARK_MARK span remembers where the mention text begins. It stays
            // at that offset while the mention text is appended after it.
            output.setSpan(MentionStart, output.length, output.length, Spanned.SPAN_MARK_MARK)
        } else {
            val start = output.getSpanStart(MentionStart)
            output.removeSpan(MentionStart)
            // Every closing tag advances the count, even when no span is set. For example, with
            // three tags and two models, the third tag gets no span.
            val mention = mentions.getOrNull(mentionCount++)
            // getSpanStart returns -1 when no opening mark was set.
            if (start >= 0 && mention != null) {
                output.setSpan(MentionSpan(mention), start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private object MentionStart

    /**
     * An inner class so the click reaches this handler's listener. With a null listener, a click
     * on the span does nothing.
     */
    private inner class MentionSpan(private val mention: MentionUiModel) : ClickableSpan() {
        override fun onClick(widget: View) {
            onMentionClickListener?.onMentionClick(mention)
        }
    }
}
