/*
 * Loads the automated translation setting on start and writes changes through ForumRepository,
 * publishing the server's answer as the UI model. Both calls launch in the injected UI scope.
 * Nothing is emitted until a first load or save succeeds, because the null starting value is
 * filtered out.
 */
package com.m360.mobile.forum.ui.forum.presenter

import com.m360.mobile.forum.core.ForumRepository
import com.m360.mobile.util.coroutines.KmpFlow
import com.m360.mobile.util.getOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ForumAutomatedTranslationSettingPresenter(
    uiScope: CoroutineScope,
    private val forumRepository: ForumRepository,
) : CoroutineScope by uiScope {
    private val _uiModel = MutableStateFlow<ForumAutomatedTranslationSettingUiModel?>(null)
    val uiModel = KmpFlow(_uiModel.filterNotNull())

    fun start() {
        launch { show(forumRepository.getAutomatedTranslationEnabled().getOrNull()) }
    }

    fun onEnabledChanged(isEnabled: Boolean) {
        launch { show(forumRepository.setAutomatedTranslationEnabled(isEnabled).getOrNull()) }
    }

    /**
     * A failed load or save yields null, which leaves the last shown value in place.
     */
    private fun show(isEnabled: Boolean?) {
        if (isEnabled != null) _uiModel.value = ForumAutomatedTranslationSettingUiModel(isEnabled)
    }
}
