/*
 * Hosts the search screen. A PresenterViewModel owns the search presenter, built by a factory that
 * receives a scope and started with a quick-search navigation rebuilt from the intent extras. The
 * activity sends the presenter's navigation to the course, path and program navigators. It feeds
 * filter and sort choices from dialog fragment results back to the presenter. It renders the UI
 * model with Compose, wiring each screen callback to a presenter method.
 */
package com.m360.android.search.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.Surface
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.search.ui.filter.FilterDialogFragment
import com.m360.android.search.ui.sort.SortDialogFragment
import com.m360.android.util.PresenterViewModel
import com.m360.mobile.course.navigation.CourseNavigator
import com.m360.mobile.path.navigation.PathNavigator
import com.m360.mobile.program.navigation.ProgramNavigator
import com.m360.mobile.search.core.entity.SearchSort
import com.m360.mobile.search.navigation.SearchNavigation
import com.m360.mobile.search.ui.main.SearchAnalytics
import com.m360.mobile.search.ui.main.SearchPresenter
import com.m360.mobile.util.extensions.collect
import com.m360.mobile.util.navigation.Navigator
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class SearchActivity : FragmentActivity() {
    /**
     * viewModels keeps the same view model across configuration changes, so this factory runs only
     * when none exists yet; the scope given to presenterFactory is supplied by PresenterViewModel.
     */
    private val viewModel: PresenterViewModel<SearchPresenter> by viewModels {
        viewModelFactory {
            initializer {
                // start ignores its second argument and reads the activity's current intent.
                PresenterViewModel(
                    presenterFactory = { scope -> get<SearchPresenter> { parametersOf(scope) } },
                    start = { presenter, _ -> presenter.start(intent.toNavigation()) },
                    savedStateHandle = createSavedStateHandle(),
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val presenter = viewModel.presenter
        // Navigators are resolved with this activity as their parameter on every onCreate, so they
        // always refer to the current activity instance.
        val navigators = listOf<Navigator>(
            get<CourseNavigator> { parametersOf(this) },
            get<PathNavigator> { parametersOf(this) },
            get<ProgramNavigator> { parametersOf(this) },
        )
        // Each navigator gets its own coroutine in lifecycleScope, running the project's collect
        // extension on the same navigation flow.
        navigators.forEach { navigator -> lifecycleScope.launch { presenter.navigation.collect(navigator) } }
        // A null filter value means the dialog's first, unfiltered entry was chosen.
        supportFragmentManager.setFragmentResultListener(FilterDialogFragment.REQUEST_KEY, this) { _, result ->
            presenter.onFilterSelected(result.getString(FilterDialogFragment.KEY_FILTER_VALUE))
        }
        // The sort key must be present and name a SearchSort constant: !! throws on a missing key,
        // and valueOf throws IllegalArgumentException on an unknown name.
        supportFragmentManager.setFragmentResultListener(SortDialogFragment.REQUEST_KEY, this) { _, result ->
            presenter.onSortSelected(SearchSort.valueOf(result.getString(SortDialogFragment.KEY_SORT)!!))
        }
        val analytics = get<SearchAnalytics>()
        setContent {
            M360Theme {
                Surface {
                    val uiModel by presenter.uiModel.collectAsStateWithLifecycle()
                    SearchScreen(
                        uiModel = uiModel,
                        onSearchQueryChanged = presenter::onSearchQueryChanged,
                        onBack = ::finish,
                        onFullSearch = presenter::onFullSearch,
                        onClearSearch = presenter::onClearSearch,
                        onSearchResultSelected = presenter::onSearchResultSelected,
                        onSeeMoreTapped = presenter::onSeeMoreTapped,
                        onErrorBannerClosed = presenter::onErrorBannerClosed,
                        onRetry = presenter::onRetry,
                        onLoadNextPage = presenter::onLoadNextPage,
                        filterValue = uiModel.filterValue,
                        analytics = analytics,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * createIntent writes and toNavigation reads under these keys, so each key must match on
         * both sides.
         */
        const val EXTRA_GROUP_ID = "groupId"
        const val EXTRA_FORMAT = "format"
        const val EXTRA_SORT_BY = "sortBy"
        const val EXTRA_CATALOG_ID = "catalogId"
        const val EXTRA_SKILL_IDS = "skillIds"

        fun createIntent(context: Context, navigation: SearchNavigation): Intent =
            Intent(context, SearchActivity::class.java).apply {
                when (navigation) {
                    is SearchNavigation.Quick -> {
                        // A null field is stored as a null extra and read back as null by
                        // getStringExtra, so null values round-trip unchanged.
                        putExtra(EXTRA_GROUP_ID, navigation.groupId)
                        putExtra(EXTRA_FORMAT, navigation.format)
                        putExtra(EXTRA_SORT_BY, navigation.sortBy)
                        putExtra(EXTRA_CATALOG_ID, navigation.catalogId)
                        // Written only when present: a null list comes back as null, and an empty
                        // list comes back as an empty list.
                        navigation.skillIds?.let { putExtra(EXTRA_SKILL_IDS, it.toTypedArray()) }
                    }
                }
            }

        /**
         * Inverse of createIntent: each field is read back under its key, and the string array
         * becomes a list.
         */
        private fun Intent.toNavigation() = SearchNavigation.Quick(
            groupId = getStringExtra(EXTRA_GROUP_ID),
            format = getStringExtra(EXTRA_FORMAT),
            sortBy = getStringExtra(EXTRA_SORT_BY),
            catalogId = getStringExtra(EXTRA_CATALOG_ID),
            skillIds = getStringArrayExtra(EXTRA_SKILL_IDS)?.toList(),
        )
    }
}
