package com.m360.mobile.managerdashboard.ui.dashboard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.m360.android.design.compose.BackButton
import com.m360.android.managerdashboard.R

/**
 * Header content of the filters sheet, chosen by the current route. The top-level
 * [FiltersNav.Filters] route shows Cancel, which dismisses the sheet; any other route shows a
 * [BackButton].
 */
internal class FiltersSheetHeaderRouteContent(
    private val onDismiss: () -> Unit,
    private val onBack: () -> Unit,
) {
    /**
     * Member extension: callable only where both this object and an AnimatedContentScope are
     * receivers, such as inside an AnimatedContent content lambda.
     */
    @Composable
    fun AnimatedContentScope.invoke(route: FiltersNav) {
        // Every route other than Filters gets the back button.
        if (route == FiltersNav.Filters) Button(stringResource(R.string.cancel), onDismiss)
        else BackButton(onBack)
    }
}
