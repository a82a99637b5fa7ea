/*
 * Opens ForumThreadActivity for thread "t-kickoff" against the stub backend, signed in with
 * "alice-token". The first test checks the rendered post and its two replies. The second checks
 * that the post's translation menu opens AutomatedTranslationSettingDialogFragment, whose switch
 * shows the stored setting and changes it through ForumRepository when tapped. The backend answers
 * on other threads, so checks poll with waitUntil, which idles the main looper between short
 * sleeps.
 */
package com.m360.android.forum.ui.thread

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import com.m360.android.forum.databinding.ViewForumPostBinding
import com.m360.android.forum.databinding.ViewForumReplyBinding
import com.m360.android.forum.ui.templates.AutomatedTranslationSettingDialogFragment
import com.m360.android.testing.StubBackendRule
import com.m360.mobile.forum.core.ForumRepository
import com.m360.mobile.util.Either
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForumThreadActivityTest {
    @get:Rule
    val stub = StubBackendRule(token = "alice-token")

    /**
     * The activity is lazy so it is built only when a test first uses it. The rule's before() has
     * already set the backend properties by then, which is not yet true while field initializers
     * run.
     */
    private val activity by lazy {
        Robolectric.buildActivity(
            ForumThreadActivity::class.java,
            ForumThreadActivity.createIntent(RuntimeEnvironment.getApplication(), "t-kickoff"),
        ).setup().get()
    }

    /** The thread's rows, once the backend has answered. */
    private fun rows(): ViewGroup {
        // Assumes a content root, then a scroll view as its first child, then the rows container
        // as the scroll view's first child.
        val scrollView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // Three rows means the post and both replies have been bound, so the test waits until the
        // backend data has arrived.
        return (scrollView.getChildAt(0) as ViewGroup).also { rows -> waitUntil { rows.childCount == 3 } }
    }

    @Test
    fun showsTheThreadsPostAndRepliesFromTheBackend() {
        val rows = rows()
        val post = ViewForumPostBinding.bind(rows.getChildAt(0))
        assertEquals("Bob Leroy", post.authorName.text.toString())
        assertEquals("Mar 3, 2025", post.postDate.text.toString())
        assertTrue(post.message.text.startsWith("Welcome to the sales kick-off, @Alice Martin!"))
        assertTrue(post.message.text.contains("Book your first customer call"))
        assertTrue(post.automatedTranslationMenu.root.isShown)
        // Rows 1 and 2 are the replies, bound with the reply layout rather than the post layout.
        val replies = (1..2).map { ViewForumReplyBinding.bind(rows.getChildAt(it)) }
        assertEquals(listOf("Alice Martin", "Carol Diaz"), replies.map { it.authorName.text.toString() })
        assertEquals("Thanks Bob, the guide is read.", replies[0].message.text.toString().trim())
    }

    @Test
    fun theTranslationMenuOpensTheSettingDialogWithTheUsersSetting() {
        ViewForumPostBinding.bind(rows().getChildAt(0)).automatedTranslationMenu.root.performClick()
        // Idling the main looper lets the dialog fragment be added before it is looked up by TAG.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (activity.supportFragmentManager.findFragmentByTag(AutomatedTranslationSettingDialogFragment.TAG)
            as AutomatedTranslationSettingDialogFragment).requireDialog()
        // Finds the switch by its visible label in the dialog's window. The call to single fails
        // if zero or several views carry that text.
        val switch = ArrayList<View>().also {
            dialog.window!!.decorView.findViewsWithText(it, "Translate posts into my language", View.FIND_VIEWS_WITH_TEXT)
        }.single() as Switch
        // Waiting for the switch to be enabled gives the dialog time to load the setting before
        // isChecked is read.
        waitUntil { switch.isEnabled }
        assertTrue(switch.isChecked)

        switch.performClick()
        // Polls the repository from Koin until it reports Either.First(false). This confirms the
        // tap reached storage before the switch state is checked.
        waitUntil { runBlocking { get<ForumRepository>(ForumRepository::class.java).getAutomatedTranslationEnabled() } == Either.First(false) }
        assertFalse(switch.isChecked)
    }

    private fun waitUntil(condition: () -> Boolean) {
        // Ten-second deadline. The condition is tested before each idle, so a condition that
        // already holds returns without running the looper.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // The check throws IllegalStateException with this message once the deadline has
            // passed.
            check(System.currentTimeMillis() < end) { "Condition not met in 10 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
