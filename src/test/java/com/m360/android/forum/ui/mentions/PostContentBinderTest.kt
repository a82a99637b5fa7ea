/*
 * Checks how PostContentBinder renders post HTML into a TextView. Mention spans call the listener
 * with the tapped MentionUiModel, list bullets become ImprovedBulletSpan, and bare URLs get
 * URLSpans while the post's own links are kept. A LinkMovementMethod is set unless the binding is
 * not clickable. Each test binds into the TextView field and reads the result back through the
 * spans helper. JUnit builds a new instance for every test, so each test starts from a fresh view.
 */
package com.m360.android.forum.ui.mentions

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.widget.TextView
import com.m360.android.design.ImprovedBulletSpan
import com.m360.mobile.forum.ui.forum.model.MentionUiModel
import com.m360.mobile.forum.ui.forum.model.PostContentUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PostContentBinderTest {
    private val textView = TextView(RuntimeEnvironment.getApplication())
    private val alice = MentionUiModel("u-alice", "Alice Martin")
    private val bob = MentionUiModel("u-bob", "Bob Leroy")
    private val content = PostContentUiModel(
        """<p>Hi <span class="mention" data-user-id="u-alice">@Alice Martin</span> and """ +
            """<span class="mention" data-user-id="u-bob">@Bob Leroy</span>, see https://www.example.com/kickoff</p>""" +
            "<ul><li>One</li><li>Two</li></ul>",
        listOf(alice, bob),
    )

    /**
     * Returns every span of type T over the whole text, in whatever order getSpans gives. The cast
     * assumes bind left a Spanned in the view.
     */
    private inline fun <reified T> spans(): List<T> =
        (textView.text as Spanned).let { it.getSpans(0, it.length, T::class.java).toList() }

    @Test
    fun aMentionTapCallsTheListenerWithThatMention() {
        val tapped = mutableListOf<MentionUiModel>()
        PostContentBinder().bind(textView, content, { tapped += it })
        val text = textView.text as Spanned
        // URLSpan is a ClickableSpan, so link spans are filtered out to leave only the mention
        // spans. The call to single then fails unless exactly one of them covers the text "@Bob
        // Leroy".
        val mention = spans<ClickableSpan>().filter { it !is URLSpan }.single {
            text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == "@Bob Leroy"
        }
        // Calling onClick directly skips touch handling, so only the span's own callback is
        // tested.
        mention.onClick(textView)
        assertEquals(listOf(bob), tapped)
    }

    @Test
    fun bulletsAreReplacedWithImprovedBulletSpans() {
        PostContentBinder().bind(textView, content, null)
        // The list in content has two li items, so two improved bullets are expected and no plain
        // BulletSpan should remain.
        assertEquals(emptyList<BulletSpan>(), spans<BulletSpan>())
        assertEquals(2, spans<ImprovedBulletSpan>().size)
    }

    @Test
    fun bareUrlsAreLinkedAndThePostsOwnLinksStay() {
        // One URL is already an anchor and the other is plain text. Comparing sets of URLs ignores
        // span order and any duplicate spans.
        val linked = PostContentUiModel("""<p>See <a href="https://www.example.com/agenda">the agenda</a> and https://www.example.com/kickoff</p>""", emptyList())
        PostContentBinder().bind(textView, linked, null)
        assertEquals(
            setOf("https://www.example.com/agenda", "https://www.example.com/kickoff"),
            spans<URLSpan>().map { it.url }.toSet(),
        )
        assertTrue(textView.movementMethod is LinkMovementMethod)
    }

    @Test
    fun aNonClickableBindingSetsNoMovementMethod() {
        PostContentBinder().bind(textView, content, null, clickable = false)
        // Binding the same content with clickable = false must leave the movement method unset.
        assertNull(textView.movementMethod)
    }
}
