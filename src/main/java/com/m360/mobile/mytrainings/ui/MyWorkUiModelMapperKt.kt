@file:JvmName("MyWorkUiModelMapperKt")

package com.m360.mobile.mytrainings.ui

import com.m360.mobile.mytrainings.core.entity.MyWorkSectionId
import com.m360.mobile.util.ui.Strings

/**
 * Upper bound on items built for one section. The full count is reported separately.
 */
internal const val MAX_ITEMS_PER_SECTION = 4

fun MyWorkSectionId.getTitle() =
    when (this) {
        MyWorkSectionId.Assigned -> Strings.get("mywork_assigned")
        MyWorkSectionId.Started -> Strings.get("mywork_started")
    }
