/*
 * Loads a program for the header and exposes it as a state flow, along with a navigation stream
 * for continuing to the current course. start resolves the program id, falling back to the
 * session's program, fetches the program, and stores both the raw program and its mapped header.
 * onContinueClicked depends on that stored program.
 */
package com.m360.android.ui.program.main.presenter

import com.m360.android.ui.program.main.model.ProgramUiModel
import com.m360.mobile.course.navigation.CourseNavigation
import com.m360.mobile.program.data.api.ApiProgram
import com.m360.mobile.program.data.api.ProgramApi
import com.m360.mobile.util.Either
import com.m360.mobile.util.coroutines.KmpFlow
import com.m360.mobile.util.coroutines.KmpStateFlow
import com.m360.mobile.util.navigation.Navigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ProgramMainPresenter(
    private val scope: CoroutineScope,
    private val programApi: ProgramApi,
    private val mapper: ProgramMainUiMapper,
) {
    private val _uiModel = MutableStateFlow<ProgramUiModel.Header?>(null)
    val uiModel = KmpStateFlow(_uiModel)

    /**
     * An extraBufferCapacity of 1 lets tryEmit succeed while a collector is busy; with no
     * subscriber at all, the event is dropped.
     */
    private val _navigation = MutableSharedFlow<Navigation>(extraBufferCapacity = 1)
    val navigation = KmpFlow(_navigation)

    var program: ApiProgram? = null
        private set

    fun start(programId: String?, sessionId: String?) = scope.launch {
        // A given programId wins; otherwise the session is fetched and its programId used, and a
        // failed session lookup leaves id null so nothing loads.
        val id = programId ?: sessionId?.let { (programApi.getSession(it) as? Either.First)?.value?.programId }
        val result = id?.let { programApi.getProgram(it) }
        // Failures are ignored: uiModel stays null and program keeps its previous value.
        if (result is Either.First) {
            program = result.value
            _uiModel.value = mapper.mapHeader(result.value)
        }
    }

    fun onContinueClicked() {
        program?.currentCourseId?.let { _navigation.tryEmit(CourseNavigation(it)) }
    }
}
