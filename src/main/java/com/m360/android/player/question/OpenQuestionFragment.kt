/*
 * Shows one open question for a course through a view binding. Once the view exists, a presenter
 * is fetched with the view lifecycle's scope. Its UI models are collected and shown, and it is
 * then started with the course id from the fragment arguments. Each model shows the loader, the
 * error placeholder or the content, filling in the question and optional guidelines.
 */
package com.m360.android.player.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.m360.android.player.R
import com.m360.android.player.databinding.FragmentOpenQuestionBinding
import com.m360.mobile.course.ui.question.OpenQuestionPresenter
import com.m360.mobile.course.ui.question.OpenQuestionUiModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class OpenQuestionFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentOpenQuestionBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentOpenQuestionBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resolved on each view creation with the view lifecycle's scope, so a recreated view gets
        // a new presenter whose scope ends with that view.
        val presenter: OpenQuestionPresenter = get { parametersOf(viewLifecycleOwner.lifecycleScope) }
        // Collection is launched before start so models produced by start reach show; it stops
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { presenter.uiModel.collect(::show) }
        presenter.start(requireArguments().getString(ARG_COURSE_ID)!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun show(uiModel: OpenQuestionUiModel) {
        // Models arriving when no view exists are ignored.
        val binding = binding ?: return
        // For Loading, Error and Content, exactly one of the three areas is visible; for example,
        // Content hides both the loader and the error placeholder.
        binding.loader.root.isVisible = uiModel == OpenQuestionUiModel.Loading
        binding.errorPlaceholder.isVisible = uiModel == OpenQuestionUiModel.Error
        binding.contentView.isVisible = uiModel is OpenQuestionUiModel.Content
        if (uiModel is OpenQuestionUiModel.Content) {
            binding.questionView.text = uiModel.question
            binding.uxGuidelinesView.text = uiModel.guidelines
            // Only a null value hides the guidelines view; an empty string keeps it visible with
            // no text.
            binding.uxGuidelinesView.isVisible = uiModel.guidelines != null
        }
    }

    companion object {
        private const val ARG_COURSE_ID = "courseId"

        fun newInstance(courseId: String) = OpenQuestionFragment().apply { arguments = bundleOf(ARG_COURSE_ID to courseId) }
    }
}
