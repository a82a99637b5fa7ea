/*
 * States of a section's detail list. Unlike the main screen there is no Empty state, and
 * isRefreshing is raised only over existing Content.
 */
package com.m360.mobile.mytrainings.ui.section

import com.m360.mobile.design.ErrorUiModel
import com.m360.mobile.mytrainings.ui.MyWorkItemUiModel

sealed interface MyWorkDetailUiModel {
    data object Loading : MyWorkDetailUiModel

    data class Content(val items: List<MyWorkItemUiModel>, val isRefreshing: Boolean = false) : MyWorkDetailUiModel

    data class Error(val error: ErrorUiModel) : MyWorkDetailUiModel
}
