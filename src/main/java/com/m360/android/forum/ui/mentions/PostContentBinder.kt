/*
 * Turns a forum post's HTML into styled text in a TextView, with clickable links when asked. In
 * bind, PostContentHtmlFormatter reformats the HTML and Html.fromHtml parses it, with a
 * MentionHandler as tag handler. The result is copied into a builder, its platform bullets are
 * swapped for dp-sized ImprovedBulletSpan, and it is set on the view. When clickable, Linkify then
 * marks web and email addresses, and the post's own URLSpans are laid back on top.
 */
package com.m360.android.forum.ui.mentions

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.widget.TextView

import com.m360.android.design.ImprovedBulletSpan
import com.m360.mobile.forum.ui.forum.model.PostContentUiModel

class PostContentBinder {

    /**
     * With clickable false, neither the movement method nor the links are touched, so a view that
     * was bound as clickable before keeps its earlier movement method.
     */
    fun bind(
        textView: TextView,
        postContent: PostContentUiModel,
        onMentionClickListener: OnMentionClickListener?,
        clickable: Boolean = true,
    ) {
        // A new handler is built on each call, so it only sees this post's mentions; a null
        // listener is handed on as it is.
        val mentionHandler = MentionHandler(
            mentions = postContent.mentions,
            onMentionClickListener = onMentionClickListener
        )
        val spannable = makeSpannable(postContent.contentHtml, mentionHandler)

        val htmlBulletedText = fixBulletSpans(textView.context, spannable)

        textView.text = htmlBulletedText
        if (clickable) {
            textView.movementMethod = LinkMovementMethod.getInstance()
            // The post's links are collected before Linkify runs, and their offsets are read from
            // the same builder, whose characters match the view's text.
            val htmlLinks = htmlBulletedText.getSpans(0, htmlBulletedText.length, URLSpan::class.java)
            Linkify.addLinks(textView, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
            // Linkify removes the links already in the text, so the post's own links are set again.
            val linkedText = textView.text as Spannable
            htmlLinks.forEach {
                linkedText.setSpan(it, htmlBulletedText.getSpanStart(it), htmlBulletedText.getSpanEnd(it), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * The null argument is the image getter, so img tags get no drawable; mentionHandler receives
     * the tags Html does not handle itself.
     */
    private fun makeSpannable(
        contentHtml: String,
        mentionHandler: MentionHandler,
    ): Spanned = Html.fromHtml(
        PostContentHtmlFormatter().format(contentHtml),
        Html.FROM_HTML_MODE_COMPACT,
        null,
        mentionHandler
    )

    // Replaces the platform bullet spans with ImprovedBulletSpan sized in dp.
    private fun fixBulletSpans(
        context: Context,
        htmlSpannable: Spanned,
    ): SpannableStringBuilder {
        // Copied into a builder so spans can be removed and added; with no bullets the copy is
        // returned unchanged.
        val htmlSpannableBuilder = SpannableStringBuilder(htmlSpannable)
        // getSpans returns a snapshot array, so removing and adding spans inside the loop does not
        // disturb the iteration.
        val bulletSpans = htmlSpannableBuilder.getSpans(
            /* queryStart = */ 0,
            /* queryEnd = */ htmlSpannableBuilder.length,
            BulletSpan::class.java
        )
        val radius = dip(context, BULLET_RADIUS_DP)
        val gapWidth = dip(context, BULLET_GAP_WIDTH_DP)
        for (bulletSpan in bulletSpans) {
            val start = htmlSpannableBuilder.getSpanStart(bulletSpan)
            val end = htmlSpannableBuilder.getSpanEnd(bulletSpan)
            htmlSpannableBuilder.removeSpan(bulletSpan)
            htmlSpannableBuilder.setSpan(
                ImprovedBulletSpan(radius, gapWidth),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return htmlSpannableBuilder
    }

    /**
     * applyDimension returns pixels as a float and toInt truncates them: at density 2.625, 3 dp is
     * 7.875 and becomes 7 px, and 8 dp becomes 21 px.
     */
    private fun dip(context: Context, dp: Int): Int =
        TypedValue.applyDimension(
            /* unit = */ TypedValue.COMPLEX_UNIT_DIP,
            /* value = */ dp.toFloat(),
            /* metrics = */ context.resources.displayMetrics
        ).toInt()

    companion object {
        private const val BULLET_RADIUS_DP = 3
        private const val BULLET_GAP_WIDTH_DP = 8
    }
}
