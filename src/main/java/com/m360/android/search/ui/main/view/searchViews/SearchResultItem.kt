/*
 * Renders one search result as a full-width clickable row with its name and a caption naming its
 * kind, and maps each result section type to its caption and section heading strings. A tap
 * anywhere in the row passes the result's navigation to onClick.
 */
package com.m360.android.search.ui.main.view.searchViews

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.search.R
import com.m360.mobile.search.ui.main.SearchResultNavigation
import com.m360.mobile.search.ui.main.SearchResultSectionType
import com.m360.mobile.search.ui.main.SearchResultUiModel

@Composable
internal fun SearchResultItem(result: SearchResultUiModel, onClick: (SearchResultNavigation) -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .clickable { onClick(result.navigation) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(result.name, color = M360Theme.colors.foregroundNeutralBold, style = M360Theme.typography.bodyRegular)
        // The caption follows the navigation's type through typeRes; for example, a Course result
        // shows the search_type_course string.
        Text(
            stringResource(result.navigation.type.typeRes),
            color = M360Theme.colors.foregroundNeutralSubtle,
            style = M360Theme.typography.mediumCaptionRegular,
        )
    }
}

/**
 * Both when expressions list every SearchResultSectionType without an else branch, so a new type
 * fails to compile until both mappings handle it.
 */
@get:StringRes
internal val SearchResultSectionType.typeRes: Int
    get() = when (this) {
        SearchResultSectionType.Course -> R.string.search_type_course
        SearchResultSectionType.Path -> R.string.search_type_path
        SearchResultSectionType.Program -> R.string.search_type_program
    }

/**
 * Maps the same types to section heading strings rather than per-item captions.
 */
@get:StringRes
internal val SearchResultSectionType.sectionRes: Int
    get() = when (this) {
        SearchResultSectionType.Course -> R.string.search_section_course
        SearchResultSectionType.Path -> R.string.search_section_path
        SearchResultSectionType.Program -> R.string.search_section_program
    }
