/*
 * Dialog with a single switch for the forum's automated translation setting. The switch starts
 * disabled, and each model from the presenter sets and enables it. User toggles are sent back to
 * the presenter. show opens the dialog under TAG.
 */
package com.m360.android.forum.ui.templates

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.Switch
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.m360.android.forum.R
import com.m360.mobile.forum.ui.forum.presenter.ForumAutomatedTranslationSettingPresenter
import com.m360.mobile.forum.ui.forum.presenter.ForumAutomatedTranslationSettingUiModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class AutomatedTranslationSettingDialogFragment : DialogFragment() {
    /**
     * Resolved lazily on first use, so each fragment gets its own presenter bound to its own
     * lifecycleScope.
     */
    private val presenter by lazy { get<ForumAutomatedTranslationSettingPresenter> { parametersOf(lifecycleScope) } }
    /**
     * Kept so models that arrive later can update the switch. It is null before onCreateDialog, so
     * a model arriving earlier is dropped.
     */
    private var switch: Switch? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val switch = Switch(requireContext()).apply {
            setText(R.string.forum_automated_translation_setting)
            val padding = resources.getDimensionPixelSize(R.dimen.forum_dialog_padding)
            setPadding(padding, padding, padding, padding)
            // Disabled until a model arrives, so the user cannot toggle a value that has not
            // loaded yet.
            isEnabled = false
        }
        this.switch = switch
        // Collection runs in the fragment's lifecycleScope and so ends when the fragment is
        // destroyed.
        lifecycleScope.launch { presenter.uiModel.collect(AutomatedTranslationSettingModelCollector(this@AutomatedTranslationSettingDialogFragment)) }
        presenter.start()
        // The OK button only dismisses the dialog. Changes are sent to the presenter as the switch
        // moves.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.forum_automated_translation_title)
            .setView(switch)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    fun setAutomatedTranslationsModel(model: ForumAutomatedTranslationSettingUiModel) {
        switch?.apply {
            // The listener is removed before isChecked is set, so applying a model does not echo
            // back to the presenter as a user change.
            setOnCheckedChangeListener(null)
            isChecked = model.isEnabled
            isEnabled = true
            setOnCheckedChangeListener { _, isChecked -> presenter.onEnabledChanged(isChecked) }
        }
    }

    companion object {
        const val TAG = "AutomatedTranslationSettingDialog"

        fun newInstance(): AutomatedTranslationSettingDialogFragment = AutomatedTranslationSettingDialogFragment()

        fun show(fragmentManager: FragmentManager) {
            newInstance().show(fragmentManager, TAG)
        }
    }
}
