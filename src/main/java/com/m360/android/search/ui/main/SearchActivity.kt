package com.m360.android.search.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.m360.mobile.search.navigation.SearchNavigation

/**
 * The catalogue search. A FragmentActivity: SearchScreen opens its dialogs on its fragment manager.
 */
class SearchActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val EXTRA_GROUP_ID = "groupId"
        const val EXTRA_FORMAT = "format"
        const val EXTRA_SORT_BY = "sortBy"
        const val EXTRA_CATALOG_ID = "catalogId"
        const val EXTRA_SKILL_IDS = "skillIds"

        fun createIntent(context: Context, navigation: SearchNavigation): Intent =
            Intent(context, SearchActivity::class.java).apply {
                when (navigation) {
                    is SearchNavigation.Quick -> {
                        putExtra(EXTRA_GROUP_ID, navigation.groupId)
                        putExtra(EXTRA_FORMAT, navigation.format)
                        putExtra(EXTRA_SORT_BY, navigation.sortBy)
                        putExtra(EXTRA_CATALOG_ID, navigation.catalogId)
                        navigation.skillIds?.let { putExtra(EXTRA_SKILL_IDS, it.toTypedArray()) }
                    }
                }
            }
    }
}
