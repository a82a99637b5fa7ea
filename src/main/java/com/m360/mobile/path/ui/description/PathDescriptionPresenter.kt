/*
 * Loads one path for its description screen and publishes Loading, then Content or Error, on a
 * state flow. It keeps the loaded Path so later taps can look up the tapped content or
 * certificate. Taps map each content kind to a navigation target and emit it on a shared flow. A
 * tap before the path has loaded, or with an out-of-range index, is ignored.
 */
package com.m360.mobile.path.ui.description

import com.m360.mobile.certificate.navigation.CertificateNavigation
import com.m360.mobile.course.navigation.CourseNavigation
import com.m360.mobile.path.core.boundary.PathRepository
import com.m360.mobile.path.core.entity.Path
import com.m360.mobile.path.core.entity.PathContent
import com.m360.mobile.path.navigation.PathNavigation
import com.m360.mobile.program.navigation.ProgramNavigation
import com.m360.mobile.util.Either
import com.m360.mobile.util.coroutines.KmpFlow
import com.m360.mobile.util.coroutines.KmpStateFlow
import com.m360.mobile.util.navigation.ExternalNavigation
import com.m360.mobile.util.navigation.HomeTab
import com.m360.mobile.util.navigation.Navigation
import com.m360.mobile.util.toId
import com.m360.mobile.util.ui.Strings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PathDescriptionPresenter(
    uiScope: CoroutineScope,
    private val pathRepository: PathRepository,
) : CoroutineScope by uiScope {
    /**
     * Set only on success and null before that, so the tap handlers return early instead of
     * navigating.
     */
    private var path: Path? = null
    private val _uiModel = MutableStateFlow<PathDescriptionUiModel>(PathDescriptionUiModel.Loading)
    val uiModel = KmpStateFlow(_uiModel)
    private val _navigation = MutableSharedFlow<Navigation>()
    val navigation = KmpFlow(_navigation)

    /**
     * Each call launches its own fetch and cancels no earlier one, so whichever finishes last sets
     * the state. A failure shows Error but leaves any path loaded earlier in place.
     */
    fun start(pathId: String) {
        launch {
            _uiModel.value = when (val response = pathRepository.getPath(pathId.toId())) {
                is Either.First -> {
                    path = response.value
                    response.value.toUiModel()
                }
                is Either.Second -> PathDescriptionUiModel.Error
            }
        }
    }

    fun onContentTapped(index: Int) {
        // index follows the contents order, which matches the Content items one for one because
        // toUiModel does not filter. getOrNull stops a bad index from throwing: index 3 on a
        // two-item list returns without emitting.
        val navigation = when (val content = path?.contents?.getOrNull(index) ?: return) {
            is PathContent.Course -> CourseNavigation(content.id)
            is PathContent.Program -> ProgramNavigation.Program(content.id)
            is PathContent.Path -> PathNavigation.Path(content.id, HomeTab.MyWork)
            is PathContent.Link -> ExternalNavigation(content.url)
        }
        // emit suspends, hence the launch. With no replay, an event emitted while nothing collects
        // is lost.
        launch { _navigation.emit(navigation) }
    }

    fun onCertificateTapped() {
        // A null certificate id means no navigation, which matches hasCertificate being false on
        // screen.
        val certificateId = path?.certificateId ?: return
        launch { _navigation.emit(CertificateNavigation(certificateId)) }
    }

    /**
     * Each item gets its label from Strings, using a key chosen per content kind.
     */
    private fun Path.toUiModel() = PathDescriptionUiModel.Content(
        name = name,
        description = description,
        contents = contents.map { PathDescriptionUiModel.Content.Item(it.name, Strings.get(it.typeKey())) },
        hasCertificate = certificateId != null,
    )

    private fun PathContent.typeKey() = when (this) {
        is PathContent.Course -> "path_content_course"
        is PathContent.Program -> "path_content_program"
        is PathContent.Path -> "path_content_path"
        is PathContent.Link -> "path_content_link"
    }
}

/**
 * Loading until start's fetch completes. Error carries no detail, and Content holds display-ready
 * texts only.
 */
sealed interface PathDescriptionUiModel {
    data object Loading : PathDescriptionUiModel
    data object Error : PathDescriptionUiModel

    data class Content(
        val name: String,
        val description: String,
        val contents: List<Item>,
        val hasCertificate: Boolean,
    ) : PathDescriptionUiModel {
        data class Item(val name: String, val type: String)
    }
}
