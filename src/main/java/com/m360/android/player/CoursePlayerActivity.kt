/*
 * Hosts the open question screen for a course: the activity takes the course id from its intent
 * and shows an OpenQuestionFragment for it as its whole content view.
 */
package com.m360.android.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import com.m360.android.player.question.OpenQuestionFragment

class CoursePlayerActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the existing fragment, so adding only on
        // first creation keeps that restored fragment instead of replacing it with a fresh one.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // A missing course id extra throws a NullPointerException here.
                replace(android.R.id.content, OpenQuestionFragment.newInstance(intent.getStringExtra(EXTRA_COURSE_ID)!!))
            }
        }
    }

    companion object {
        const val EXTRA_COURSE_ID = "courseId"

        fun createIntent(context: Context, courseId: String): Intent =
            Intent(context, CoursePlayerActivity::class.java).putExtra(EXTRA_COURSE_ID, courseId)
    }
}
