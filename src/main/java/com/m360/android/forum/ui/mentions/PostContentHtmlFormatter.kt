package com.m360.android.forum.ui.mentions

/**
 * Turns the backend's mention markup, `<span class="mention" data-user-id="…">@Name</span>`, into
 * a MENTION_TAG element, which Html hands to MentionHandler as an unknown tag.
 */
class PostContentHtmlFormatter {
    fun format(html: String): String = MENTION.replace(html) { "<$MENTION_TAG>${it.groupValues[1]}</$MENTION_TAG>" }

    companion object {
        const val MENTION_TAG = "mention"
        private val MENTION = Regex("""<span[^>]*\bclass="mention"[^>]*>(.*?)</span>""")
    }
}
