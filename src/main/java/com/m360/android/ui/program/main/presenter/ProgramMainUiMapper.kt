/*
 * Turns an ApiProgram into the header UI model, formatting localized strings through the Context.
 * It builds the program image, an author line when an author exists, up to three member avatars,
 * and a pluralized member count. Continue or start actions are added only when the program has a
 * current course.
 */
package com.m360.android.ui.program.main.presenter

import android.content.Context
import com.m360.android.R
import com.m360.android.program.training.ui.mapper.TrainingUiModelMapperHelper
import com.m360.android.ui.program.main.model.ProgramActions
import com.m360.android.ui.program.main.model.ProgramUiModel
import com.m360.mobile.media.ui.image.MediaThumbnailFactory
import com.m360.mobile.program.data.api.ApiProgram
import com.m360.mobile.program.ui.image.ProgramImageFactory
import com.m360.mobile.richtext.OLD_RichTextParser
import com.m360.mobile.user.ui.image.UserImageFactory
import com.m360.mobile.util.network.UrlConfigProvider

class ProgramMainUiMapper(
    private val context: Context,
    private val programImageFactory: ProgramImageFactory,
    private val userImageFactory: UserImageFactory,
    mediaThumbnailFactory: MediaThumbnailFactory,
    trainingUiModelMapperHelper: TrainingUiModelMapperHelper,
    richTextParser: OLD_RichTextParser,
    urlConfigProvider: UrlConfigProvider,
) {
    /**
     * Members whose avatar comes back null are dropped before take; for example, five members with
     * two missing images give three avatars, while the count text still says five.
     */
    fun mapHeader(program: ApiProgram): ProgramUiModel.Header =
        ProgramUiModel.Header(
            programImage = programImageFactory.create(program),
            programName = program.name,
            authorName = program.author?.let { context.getString(R.string.program_author, it.name) },
            someUserImages = program.members.mapNotNull(userImageFactory::create).take(MAX_USER_IMAGES),
            userCountText = context.resources.getQuantityString(R.plurals.program_member_count, program.members.size, program.members.size),
            programAction = program.currentCourseId?.let {
                // An unstarted program shows the start icon and start label, and a started one
                // shows the continue label; the action is always enabled when present.
                ProgramActions(
                    isStartIconDisplayed = !program.started,
                    continueAction = context.getString(if (program.started) R.string.program_continue else R.string.program_start),
                    backAction = context.getString(R.string.program_back),
                    isContinueActionEnabled = true,
                )
            },
        )

    private companion object {
        const val MAX_USER_IMAGES = 3
    }
}
