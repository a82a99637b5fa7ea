/*
 * Drives the My Work screen. It loads the work data through the interactor, maps it into sections
 * with the mapper and publishes the result on a state flow, while tap handlers emit navigation
 * events on a shared flow. One load job is kept, so each new load cancels the previous one. start
 * loads from cache only when no load is running, and onRefresh forces a network load. After a
 * successful load, child coroutines fetch each training still shown as Loading and patch the
 * current Content in place.
 */
package com.m360.mobile.mytrainings.ui

import com.m360.mobile.design.TrainingId
import com.m360.mobile.home.navigation.HomeNavigation
import com.m360.mobile.mytrainings.core.entity.MyWorkSectionId
import com.m360.mobile.mytrainings.core.interactor.GetMyWorkInteractor
import com.m360.mobile.mytrainings.core.interactor.helper.RefreshMode
import com.m360.mobile.mytrainings.navigation.MyWorkNavigation
import com.m360.mobile.util.coroutines.KmpFlow
import com.m360.mobile.util.coroutines.KmpStateFlow
import com.m360.mobile.util.getOrNull
import com.m360.mobile.util.navigation.HomeTab
import com.m360.mobile.util.navigation.Navigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MyWorkPresenter(
    uiScope: CoroutineScope,
    private val getMyWorkInteractor: GetMyWorkInteractor,
    private val myWorkUiModelMapper: MyWorkUiModelMapper,
) : CoroutineScope by uiScope {
    /**
     * Starts as Loading and is replaced by Content, Empty or Error when a load finishes.
     */
    private val _uiModel = MutableStateFlow<MyWorkUiModel>(MyWorkUiModel.Loading)
    val uiModel = KmpStateFlow(_uiModel)
    private val _navigation = MutableSharedFlow<Navigation>()
    val navigation = KmpFlow(_navigation)
    /**
     * The running load, kept so a new load can cancel it and start can skip while one is active.
     * Because the training fetches are its children, it stays active until they finish too.
     */
    private var loadJob: Job? = null

    fun start() {
        // A null job and a finished job both give isActive != true, so the first call and calls
        // after completion reload from cache, while a call during a load does nothing.
        if (loadJob?.isActive != true) load(RefreshMode.Cache)
    }

    fun onRefresh() {
        load(RefreshMode.Network)
    }

    fun onTrainingSelected(trainingId: TrainingId) {
        // emit suspends, hence the launch. The shared flow has no replay, so an event emitted
        // while nothing collects is lost.
        launch { _navigation.emit(trainingId.toNavigation()) }
    }

    fun onSeeAll(sectionId: MyWorkSectionId) {
        launch { _navigation.emit(MyWorkNavigation(sectionId)) }
    }

    fun onEmptyActionSelected() {
        launch { _navigation.emit(HomeNavigation(HomeTab.Discover)) }
    }

    /**
     * Both the cache and network paths come through here, so every load cancels the one before it,
     * including its pending training fetches.
     */
    private fun load(refreshMode: RefreshMode) {
        loadJob?.cancel()
        loadJob = launch {
            // Only Content gets the refreshing flag. Loading, Empty and Error stay as they are, so
            // the flag is raised only when there is content on screen.
            _uiModel.update { (it as? MyWorkUiModel.Content)?.copy(isRefreshing = true) ?: it }
            when (val response = getMyWorkInteractor.load(refreshMode)) {
                is GetMyWorkInteractor.Response.Success -> {
                    // Read before the value is overwritten, so the mapper receives the sections
                    // currently shown. This is null when the model was not Content.
                    val previous = (_uiModel.value as? MyWorkUiModel.Content)?.sections
                    val content = myWorkUiModelMapper.map(response.refreshMode, response, previous)
                    // A result with no sections becomes Empty. The mapped content is still scanned
                    // below, but with no sections it launches nothing.
                    _uiModel.value = if (content.sections.isEmpty()) MyWorkUiModel.Empty else content
                    // Each distinct training still shown as Loading gets one child fetch. For
                    // example, ids [A, B, A] launch two fetches, and the single fetch of A
                    // resolves both A items. Because these are children of loadJob, cancelling it
                    // also cancels them.
                    content.sections.flatMap { it.items }.filterIsInstance<MyWorkItemUiModel.Loading>()
                        .map { it.trainingId }.distinct()
                        .forEach { launch { loadTraining(it) } }
                }
                is GetMyWorkInteractor.Response.Failure ->
                    _uiModel.value = MyWorkUiModel.Error(myWorkUiModelMapper.map(response.error))
            }
        }
    }

    /**
     * Fetches one training and replaces every matching Loading item in every section with Data. A
     * failed fetch returns early and leaves those items Loading. update retries on a concurrent
     * change, so parallel fetches do not overwrite each other. If the model is no longer Content,
     * it is left unchanged.
     */
    private suspend fun loadTraining(trainingId: com.m360.mobile.workspace.core.entity.TrainingId) {
        val training = getMyWorkInteractor.loadTraining(trainingId).getOrNull() ?: return
        _uiModel.update { model ->
            (model as? MyWorkUiModel.Content)
                ?.copy(sections = model.sections.map { it.copy(items = it.items.withTraining(training)) })
                ?: model
        }
    }
}
