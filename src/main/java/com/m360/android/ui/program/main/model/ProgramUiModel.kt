/*
 * Holds display-ready data for the program header. The mapper leaves programAction null when the
 * program has no current course, and ProgramActions carries the button labels, enablement and the
 * start-icon flag.
 */
package com.m360.android.ui.program.main.model

import com.m360.mobile.util.ui.Image

sealed class ProgramUiModel {
    data class Header(
        val programImage: Image?,
        val programName: String,
        val authorName: String?,
        val someUserImages: List<Image>,
        val userCountText: String,
        val programAction: ProgramActions?,
    ) : ProgramUiModel()
}

data class ProgramActions(
    val isStartIconDisplayed: Boolean,
    val continueAction: String?,
    val backAction: String?,
    val isContinueActionEnabled: Boolean,
)
