/*
 * Shows a single-choice dialog of every SearchSort option and reports the chosen one to the parent
 * fragment manager as a fragment result. The current sort arrives in the arguments as its enum
 * name through newInstance and preselects its entry. A choice is sent back by name under
 * REQUEST_KEY and KEY_SORT, and then the dialog closes.
 */
package com.m360.android.search.ui.sort

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.m360.android.search.R
import com.m360.mobile.search.core.entity.SearchSort

class SortDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Labels follow SearchSort.entries order, so a list index equals the entry's ordinal; this
        // lets sort.ordinal preselect a row and which index back into entries.
        val labels = SearchSort.entries.map {
            getString(
                when (it) {
                    SearchSort.Relevance -> R.string.search_sort_relevance
                    SearchSort.MostRecent -> R.string.search_sort_most_recent
                    SearchSort.Alphabetical -> R.string.search_sort_alphabetical
                },
            )
        }
        // The argument must be present and hold a valid name: without newInstance the !! throws,
        // and an unknown name makes valueOf throw.
        val sort = SearchSort.valueOf(requireArguments().getString(ARG_SORT)!!)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.search_sort)
            .setSingleChoiceItems(labels.toTypedArray(), sort.ordinal) { _, which ->
                parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_SORT to SearchSort.entries[which].name))
                dismiss()
            }
            .create()
    }

    companion object {
        const val REQUEST_KEY = "searchSort"
        const val KEY_SORT = "sort"
        private const val ARG_SORT = "sort"

        fun newInstance(sort: SearchSort) = SortDialogFragment().apply { arguments = bundleOf(ARG_SORT to sort.name) }
    }
}
