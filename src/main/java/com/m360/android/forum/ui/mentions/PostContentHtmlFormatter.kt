/*
 * Rewrites each span whose class attribute is exactly mention, in double quotes, into a mention
 * tag around the same inner text for MentionHandler to turn into a link. The lazy match ends at
 * the first closing span tag.
 */
package com.m360.android.forum.ui.mentions

class PostContentHtmlFormatter {
    fun format(html: String): String = MENTION.replace(html) { "<$MENTION_TAG>${it.groupValues[1]}</$MENTION_TAG>" }

    companion object {
        const val MENTION_TAG = "mention"
        private val MENTION = Regex("""<span[^>]*\bclass="mention"[^>]*>(.*?)</span>""")
    }
}
