/*
 * Loads one forum thread and turns it into a ForumThreadUiModel, starting from Loading. start
 * first reads the active platform features to decide whether posts show the automated translation
 * menu. It then fetches the thread and emits either the content or a localized error. Each post
 * becomes a display model with the author name and picture, a medium localized date, the HTML and
 * the mentions.
 */
package com.m360.mobile.forum.ui.forum.presenter

import com.m360.mobile.forum.core.ForumRepository
import com.m360.mobile.forum.core.entity.ForumPost
import com.m360.mobile.forum.core.entity.ForumThread
import com.m360.mobile.forum.ui.forum.model.ForumPostUiModel
import com.m360.mobile.forum.ui.forum.model.ForumThreadUiModel
import com.m360.mobile.forum.ui.forum.model.MentionUiModel
import com.m360.mobile.forum.ui.forum.model.PostContentUiModel
import com.m360.mobile.platform.core.PlatformRepository
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.coroutines.KmpStateFlow
import com.m360.mobile.util.getOrNull
import com.m360.mobile.util.ui.Strings
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ForumThreadPresenter(
    uiScope: CoroutineScope,
    private val forumRepository: ForumRepository,
    private val platformRepository: PlatformRepository,
) : CoroutineScope by uiScope {
    private val _uiModel = MutableStateFlow<ForumThreadUiModel>(ForumThreadUiModel.Loading)
    val uiModel = KmpStateFlow(_uiModel)

    fun start(threadId: Id<ForumThread>) {
        launch {
            // The feature fetch and the thread fetch run one after the other. A failed or missing
            // feature lookup counts as false, which hides the menu on every post.
            val isTranslationMenuVisible =
                platformRepository.getActiveFeatures().getOrNull()?.forumAutomatedTranslationEnabled == true
            // The thread error's details are dropped; the screen receives only the
            // forum_thread_error string.
            _uiModel.value = when (val either = forumRepository.getThread(threadId)) {
                is Either.First -> ForumThreadUiModel.Content(
                    either.value.post.toUiModel(isTranslationMenuVisible),
                    either.value.replies.map { it.toUiModel(isTranslationMenuVisible) },
                )
                is Either.Second -> ForumThreadUiModel.Error(Strings.get("forum_thread_error"))
            }
        }
    }

    /**
     * Only the date is formatted, not the time. ZoneId.systemDefault() is read again on each call.
     */
    private fun ForumPost.toUiModel(isTranslationMenuVisible: Boolean): ForumPostUiModel =
        ForumPostUiModel(
            author.name,
            author.pictureUrl,
            DATE_FORMAT.format(Instant.ofEpochMilli(date.epochMillis).atZone(ZoneId.systemDefault())),
            PostContentUiModel(contentHtml, mentions.map { MentionUiModel(it.userId, it.name) }),
            isTranslationMenuVisible,
        )

    private companion object {
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    }
}
