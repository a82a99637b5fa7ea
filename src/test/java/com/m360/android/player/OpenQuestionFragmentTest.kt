/*
 * Starts CoursePlayerActivity for course "c-welcome" against the stub backend. It checks that the
 * only fragment shows the course's open question and guidelines once loaded, with the loader and
 * the error placeholder hidden.
 */
package com.m360.android.player

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.m360.android.player.databinding.FragmentOpenQuestionBinding
import com.m360.android.testing.StubBackendRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenQuestionFragmentTest {
    @get:Rule
    val stub = StubBackendRule()

    @Test
    fun thePlayerShowsTheCoursesOpenQuestionOnceLoaded() {
        val intent = CoursePlayerActivity.createIntent(ApplicationProvider.getApplicationContext(), "c-welcome")
        val activity = Robolectric.buildActivity(CoursePlayerActivity::class.java, intent).setup().get()
        // The call to single fails unless exactly one fragment is attached, and requireView fails
        // if that fragment has no view.
        val binding = FragmentOpenQuestionBinding.bind(activity.supportFragmentManager.fragments.single().requireView())
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, idling the main looper between sleeps. Unlike waitFor,
        // reaching the deadline does not throw, so the assertions below report what is missing.
        while (!binding.questionView.isShown && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("What do you expect from your first month at Acme?", binding.questionView.text.toString())
        assertEquals("Answer in a few sentences; your manager will read it.", binding.uxGuidelinesView.text.toString())
        // Both the loader and the error placeholder must be GONE once the question is shown.
        assertEquals(View.GONE, binding.loader.root.visibility)
        assertEquals(View.GONE, binding.errorPlaceholder.visibility)
    }
}
