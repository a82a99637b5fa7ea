/*
 * Tests ProgramActivity and ProgramMembersActivity against the stub backend. The open helper
 * routes a ProgramNavigation through ProgramNavigator from a bare ProgramActivity and takes the
 * intent it starts. It then builds a second ProgramActivity from that intent and waits until the
 * program name has loaded. The tests check the header text, which views are visible, and which
 * activities the header's controls start. waitFor from the testing package idles the main looper
 * while the backend answers on other threads.
 */
package com.m360.android.ui.program

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.m360.android.R
import com.m360.android.player.CoursePlayerActivity
import com.m360.android.testing.StubBackendRule
import com.m360.android.testing.waitFor
import com.m360.android.ui.program.main.ProgramActivity
import com.m360.android.ui.program.main.ProgramMembersActivity
import com.m360.mobile.program.navigation.ProgramNavigation
import com.m360.mobile.program.navigation.ProgramNavigator
import com.m360.mobile.util.navigation.HomeTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProgramActivityTest {
    @get:Rule
    val stub = StubBackendRule()

    private fun open(navigation: ProgramNavigation): ProgramActivity {
        // This first activity is built without an intent and serves only as the context that
        // ProgramNavigator starts from.
        val activity = Robolectric.buildActivity(ProgramActivity::class.java).setup().get()
        ProgramNavigator(activity).navigate(navigation)
        // nextStartedActivity removes the intent from the queue, so later reads in a test see only
        // what happens after.
        val intent = shadowOf(activity).nextStartedActivity
        // A non-empty program name is taken as the sign that the backend data has been bound.
        return Robolectric.buildActivity(ProgramActivity::class.java, intent).setup().get().also { program ->
            waitFor { program.requireViewById<TextView>(R.id.programName).text.isNotEmpty() }
        }
    }

    /**
     * True only for VISIBLE, so both INVISIBLE and GONE count as hidden.
     */
    private fun ProgramActivity.visible(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun showsTheProgramHeaderFromTheBackendAndNavigatesFromIt() {
        val activity = open(ProgramNavigation.Session("s-onboarding-spring", HomeTab.MyWork))

        assertEquals("Onboarding program", activity.requireViewById<TextView>(R.id.programName).text)
        assertEquals("By Bob Leroy", activity.requireViewById<TextView>(R.id.authorName).text)
        // The stub program has five members and three avatar views, all of which must be shown.
        assertEquals("5 members", activity.requireViewById<TextView>(R.id.usersCount).text)
        assertTrue(listOf(R.id.avatar1, R.id.avatar2, R.id.avatar3).all { activity.visible(it) })
        assertFalse(activity.visible(R.id.startIconButton))
        assertEquals("Continue", activity.requireViewById<Button>(R.id.programContinueButton).text)

        activity.requireViewById<Button>(R.id.programContinueButton).performClick()
        // The Continue tap starts the course only after more work has run, so the test polls with
        // peekNextStartedActivity, which leaves the intent queued, before taking it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val course = shadowOf(activity).nextStartedActivity
        assertEquals(CoursePlayerActivity::class.java.name, course.component?.className)
        assertEquals("c-welcome", course.getStringExtra(CoursePlayerActivity.EXTRA_COURSE_ID))

        activity.requireViewById<View>(R.id.membersContainer).performClick()
        // The members tap is read without waiting, so the test expects it to start
        // ProgramMembersActivity before performClick returns.
        assertEquals(ProgramMembersActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        activity.requireViewById<Button>(R.id.programBackButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aProgramWithoutMembersOrCourseHidesAvatarsAndActions() {
        // "p-leadership" is opened by program id alone, without a session or a home tab.
        val activity = open(ProgramNavigation.Program("p-leadership"))

        assertEquals("0 members", activity.requireViewById<TextView>(R.id.usersCount).text)
        // With zero members the whole avatar container is hidden, not just each avatar.
        assertFalse(activity.visible(R.id.membersPictureContainer))
        assertFalse(activity.visible(R.id.programButtonsContainer))
    }

    @Test
    fun membersListShowsTheProgramsMembers() {
        val intent = ProgramMembersActivity.createIntent(RuntimeEnvironment.getApplication(), "p-onboarding")
        val activity = Robolectric.buildActivity(ProgramMembersActivity::class.java, intent).setup().get()
        val names = mutableListOf<String>()
        // Each poll clears names, then walks the window's view tree depth first, adding the text
        // of every TextView. The wait ends once at least five texts are found.
        waitFor {
            names.clear()
            fun collect(view: View) {
                if (view is TextView) names += view.text.toString()
                if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
            }
            collect(activity.window.decorView)
            names.size >= 5
        }
        // containsAll ignores order and any extra texts, such as headers, that were also
        // collected.
        assertTrue(names.containsAll(listOf("Alice Martin", "Bob Leroy", "Carol Diaz", "Dan Okafor", "Eve Laurent")))
    }

    @Test
    fun programNavigatorIgnoresOtherNavigations() {
        val activity = Robolectric.buildActivity(ProgramActivity::class.java).setup().get()
        // A CourseNavigation is not a ProgramNavigation, so the navigator must start no activity.
        ProgramNavigator(activity).navigate(com.m360.mobile.course.navigation.CourseNavigation("c-welcome"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
