/*
 * Hosts the two home tabs in Compose, with a content area above a bar of tab labels. The selected
 * tab is Compose state on the activity, so both the initial value from the intent and later
 * selectTab calls recompose the content and the bar. MyWorkTab reports a badge count upward, and
 * the My work label shows it. DiscoverTab loads the platform's root group id before it shows
 * anything.
 */
package com.m360.android.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.m360.android.R
import com.m360.android.catalog.ui.discover.DiscoverScreen
import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.mytrainings.ui.MyWorkScreen
import com.m360.mobile.group.core.entity.Group
import com.m360.mobile.platform.core.PlatformRepository
import com.m360.mobile.util.Id
import com.m360.mobile.util.getOrNull
import com.m360.mobile.util.navigation.HomeTab
import org.koin.compose.koinInject

/**
 * The launcher: the My work and Discover tabs.
 */
class HomeActivity : ComponentActivity() {
    /**
     * Held on the activity rather than remembered in setContent, so the public selectTab can
     * change it. A recreated activity starts again from the intent extra, or from MyWork if there
     * is none.
     */
    private var selectedTab by mutableStateOf(HomeTab.MyWork)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra holds an enum name written by createIntent; HomeTab.valueOf throws
        // IllegalArgumentException on any other string.
        intent.getStringExtra(EXTRA_TAB)?.let { selectedTab = HomeTab.valueOf(it) }
        setContent {
            // Saved across configuration changes. It starts at 0, so no badge shows until
            // MyWorkTab reports a count.
            var badgeCount by rememberSaveable { mutableIntStateOf(0) }
            Column {
                // weight(1f) gives the tab content all the height the tab bar does not use.
                Box(Modifier.weight(1f)) {
                    // Only the selected tab is in composition. Leaving a tab disposes its
                    // remembered state, so DiscoverTab fetches the root group again when it comes
                    // back.
                    when (selectedTab) {
                        HomeTab.MyWork -> MyWorkTab(onBadgeCountUpdate = { badgeCount = it })
                        HomeTab.Discover -> DiscoverTab()
                    }
                }
                Row(Modifier.fillMaxWidth()) {
                    // The bar shows the tabs in enum declaration order.
                    HomeTab.entries.forEach { tab ->
                        val title = stringResource(if (tab == HomeTab.MyWork) R.string.home_tab_my_work else R.string.home_tab_discover)
                        // For example, a count of 3 appends " (3)" to the My work title; a count
                        // of 0 or less appends nothing.
                        val badge = if (tab == HomeTab.MyWork && badgeCount > 0) " ($badgeCount)" else ""
                        Text(
                            text = title + badge,
                            fontWeight = if (tab == selectedTab) FontWeight.Bold else FontWeight.Normal,
                            modifier = Modifier
                                .weight(1f)
                                .selectable(selected = tab == selectedTab, onClick = { selectTab(tab) })
                                .padding(16.dp)
                                .align(Alignment.CenterVertically),
                        )
                    }
                }
            }
        }
    }

    fun selectTab(tab: HomeTab) {
        selectedTab = tab
    }

    companion object {
        private const val EXTRA_TAB = "tab"

        /**
         * Writes tab.name, which is the form that HomeTab.valueOf expects back in onCreate.
         */
        fun createIntent(context: Context, tab: HomeTab): Intent =
            Intent(context, HomeActivity::class.java).putExtra(EXTRA_TAB, tab.name)
    }
}

@Composable
private fun MyWorkTab(onBadgeCountUpdate: (Int) -> Unit) {
    M360Theme {
        MyWorkScreen(onBadgeCountUpdate = onBadgeCountUpdate)
    }
}

@Composable
private fun DiscoverTab() {
    val platformRepository = koinInject<PlatformRepository>()
    var rootGroupId by remember { mutableStateOf<Id<Group>?>(null) }
    // The effect is keyed on rootGroupId, so it runs on entry and again whenever the id is set
    // back to null. If the call fails, getOrNull gives null and the id stays null: no screen is
    // shown, and the effect does not run again because its key has not changed.
    LaunchedEffect(rootGroupId) { rootGroupId = rootGroupId ?: platformRepository.getPlatform().getOrNull()?.rootGroupId }
    // onRedirectToHomeGroup clears the id. That takes DiscoverScreen out of composition and starts
    // a fresh fetch, after which the screen is built again for the root group.
    M360Theme { rootGroupId?.let { DiscoverScreen(it, onRedirectToHomeGroup = { rootGroupId = null }) } }
}
