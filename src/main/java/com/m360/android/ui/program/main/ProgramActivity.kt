/*
 * Hosts the program header screen and connects it to ProgramMainPresenter. onCreate builds the
 * header view, feeds it the presenter's UI model and routes navigation events to the course and
 * media viewer navigators. It then starts loading by the program or session id from the intent.
 * Header callbacks go to the presenter, finish the activity, or open the members screen once a
 * program is loaded.
 */
package com.m360.android.ui.program.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.m360.android.ui.program.main.presenter.FilterIsInstanceFlow
import com.m360.android.ui.program.main.presenter.ProgramMainPresenter
import com.m360.android.ui.program.main.view.ProgramHeaderView
import com.m360.mobile.course.navigation.CourseNavigator
import com.m360.mobile.media.ui.navigation.MediaViewerNavigator
import com.m360.mobile.program.navigation.ProgramNavigation
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ProgramActivity : ComponentActivity(), ProgramHeaderView.Listener {
    /**
     * The presenter is resolved lazily with lifecycleScope as its parameter, so the coroutines it
     * launches are cancelled when the activity is destroyed.
     */
    private val presenter: ProgramMainPresenter by inject { parametersOf(lifecycleScope) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val header = ProgramHeaderView(this)
        header.listener = this
        setContentView(header)
        val courseNavigator = get<CourseNavigator> { parametersOf(this) }
        val mediaViewerNavigator = get<MediaViewerNavigator> { parametersOf(this) }
        // filterNotNull skips the initial null state, so the header only receives a loaded
        // program.
        lifecycleScope.launch { presenter.uiModel.filterNotNull().collect(header::setProgram) }
        // Every navigation event goes to courseNavigator here, while the media viewer collector
        // below sees the same stream through FilterIsInstanceFlow.
        lifecycleScope.launch { presenter.navigation.collect(courseNavigator::navigate) }
        lifecycleScope.launch { FilterIsInstanceFlow(presenter.navigation).collect(mediaViewerNavigator::navigate) }
        // start launches in the presenter's scope and returns at once; if both extras are missing,
        // nothing loads and the header stays empty.
        presenter.start(intent.getStringExtra(EXTRA_PROGRAM_ID), intent.getStringExtra(EXTRA_SESSION_ID))
    }

    override fun onContinueClicked() = presenter.onContinueClicked()

    override fun onBackClicked() = finish()

    override fun onProgramMembersClicked() {
        // Does nothing until the presenter has loaded a program, because program stays null before
        // then.
        presenter.program?.let { startActivity(ProgramMembersActivity.createIntent(this, it._id)) }
    }

    companion object {
        const val EXTRA_PROGRAM_ID = "programId"
        const val EXTRA_SESSION_ID = "sessionId"

        /**
         * Only one extra is set, depending on the navigation kind; the other is absent and reads
         * back as null.
         */
        fun createIntent(context: Context, navigation: ProgramNavigation): Intent =
            Intent(context, ProgramActivity::class.java).apply {
                when (navigation) {
                    is ProgramNavigation.Program -> putExtra(EXTRA_PROGRAM_ID, navigation.id)
                    is ProgramNavigation.Session -> putExtra(EXTRA_SESSION_ID, navigation.id)
                }
            }
    }
}
