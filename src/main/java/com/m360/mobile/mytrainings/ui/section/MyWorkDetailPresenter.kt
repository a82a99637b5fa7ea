/*
 * Drives the detail list of one My Work section. It loads the same work data as the main screen,
 * picks the assigned or started training ids for the current section and shows them as Loading
 * items. It then fetches each distinct training in a child coroutine and replaces its
 * placeholders. One load job is kept, so each load cancels the previous one and its fetches. start
 * sets the section, and taps emit navigation events on a shared flow.
 */
package com.m360.mobile.mytrainings.ui.section

import com.m360.mobile.design.ErrorUiModelMapper
import com.m360.mobile.design.TrainingId
import com.m360.mobile.mytrainings.core.entity.MyWorkSectionId
import com.m360.mobile.mytrainings.core.interactor.GetMyWorkInteractor
import com.m360.mobile.mytrainings.core.interactor.helper.RefreshMode
import com.m360.mobile.mytrainings.ui.MyWorkItemUiModel
import com.m360.mobile.mytrainings.ui.toNavigation
import com.m360.mobile.mytrainings.ui.withTraining
import com.m360.mobile.util.coroutines.KmpFlow
import com.m360.mobile.util.coroutines.KmpStateFlow
import com.m360.mobile.util.getOrNull
import com.m360.mobile.util.navigation.Navigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MyWorkDetailPresenter(
    uiScope: CoroutineScope,
    private val getMyWorkInteractor: GetMyWorkInteractor,
    private val errorUiModelMapper: ErrorUiModelMapper,
) : CoroutineScope by uiScope {
    private val _uiModel = MutableStateFlow<MyWorkDetailUiModel>(MyWorkDetailUiModel.Loading)
    val uiModel = KmpStateFlow(_uiModel)
    private val _navigation = MutableSharedFlow<Navigation>()
    val navigation = KmpFlow(_navigation)
    /**
     * Defaults to Assigned and is overwritten by each start call that does not skip. The load
     * reads it after the response arrives, not when the load begins.
     */
    private var sectionId = MyWorkSectionId.Assigned
    private var loadJob: Job? = null

    fun start(sectionId: MyWorkSectionId) {
        // Skips only when the same section is still loading or fetching. A different section, or
        // no active job, triggers a fresh cache load. Even the first start with Assigned loads,
        // because loadJob is null then.
        if (sectionId == this.sectionId && loadJob?.isActive == true) return
        this.sectionId = sectionId
        load(RefreshMode.Cache)
    }

    fun onRefresh() {
        load(RefreshMode.Network)
    }

    fun onTrainingSelected(trainingId: TrainingId) {
        // emit suspends, hence the launch. With no replay, an event emitted while nothing collects
        // is dropped.
        launch { _navigation.emit(trainingId.toNavigation()) }
    }

    private fun load(refreshMode: RefreshMode) {
        loadJob?.cancel()
        loadJob = launch {
            // Only existing Content gets the refreshing flag. Loading and Error stay unchanged.
            _uiModel.update { (it as? MyWorkDetailUiModel.Content)?.copy(isRefreshing = true) ?: it }
            when (val response = getMyWorkInteractor.load(refreshMode)) {
                is GetMyWorkInteractor.Response.Success -> {
                    // Chooses the id list by section. The list keeps its order and any duplicates.
                    val trainingIds = when (sectionId) {
                        MyWorkSectionId.Assigned -> response.myWork.assignedTrainingIds
                        MyWorkSectionId.Started -> response.myWork.startedTrainingIds
                    }
                    // This replaces the previous state, including refreshed Content, so every item
                    // goes back to Loading until fetched again. There is no Empty state here: an
                    // empty id list gives Content with no items.
                    _uiModel.value = MyWorkDetailUiModel.Content(trainingIds.map { MyWorkItemUiModel.Loading(it) })
                    // Distinct ids mean one fetch per training. These fetches are children of
                    // loadJob, so the next load cancels them.
                    trainingIds.distinct().forEach { trainingId ->
                        launch {
                            // A failed fetch leaves the matching items Loading.
                            val training = getMyWorkInteractor.loadTraining(trainingId).getOrNull() ?: return@launch
                            // update is atomic, so fetches finishing together each apply their own
                            // replacement.
                            _uiModel.update { model ->
                                (model as? MyWorkDetailUiModel.Content)?.copy(items = model.items.withTraining(training))
                                    ?: model
                            }
                        }
                    }
                }
                is GetMyWorkInteractor.Response.Failure ->
                    _uiModel.value = MyWorkDetailUiModel.Error(errorUiModelMapper.mapError(response.error))
            }
        }
    }
}
