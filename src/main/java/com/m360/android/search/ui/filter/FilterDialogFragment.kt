/*
 * Offers a single-choice dialog for filtering search results by section format, with an extra
 * first entry for no filter. The chosen format, or null for that first entry, is sent to the
 * parent fragment manager as a fragment result under REQUEST_KEY, and the dialog then closes.
 */
package com.m360.android.search.ui.filter

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.m360.android.search.R
import com.m360.android.search.ui.main.view.searchViews.sectionRes
import com.m360.mobile.search.ui.main.SearchResultSectionType

class FilterDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val query = requireArguments().getString(ARG_QUERY).orEmpty()
        // formats and labels line up by index: position 0 is null with the "all" label, and
        // position i+1 holds entry i of SearchResultSectionType.
        val formats = listOf(null) + SearchResultSectionType.entries.map { it.format }
        val labels = listOf(getString(R.string.search_filter_all)) + SearchResultSectionType.entries.map { getString(it.sectionRes) }
        // indexOf of the current filter picks the checked item: a null filter matches position 0,
        // and a value not in formats gives -1, which leaves nothing checked.
        return AlertDialog.Builder(requireContext())
            .setTitle(if (query.isBlank()) getString(R.string.search_filter_title) else getString(R.string.search_filter_title_query, query))
            .setSingleChoiceItems(labels.toTypedArray(), formats.indexOf(requireArguments().getString(ARG_FILTER_VALUE))) { _, which ->
                parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_FILTER_VALUE to formats[which]))
                dismiss()
            }
            .create()
    }

    companion object {
        const val REQUEST_KEY = "searchFilter"
        const val KEY_FILTER_VALUE = "filterValue"
        private const val ARG_QUERY = "query"
        /**
         * Has the same string as KEY_FILTER_VALUE but is used in the arguments bundle rather than
         * the result bundle, so the two don't collide.
         */
        private const val ARG_FILTER_VALUE = "filterValue"

        fun newInstance(query: String, filterValue: String?) = FilterDialogFragment().apply {
            arguments = bundleOf(ARG_QUERY to query, ARG_FILTER_VALUE to filterValue)
        }
    }
}
