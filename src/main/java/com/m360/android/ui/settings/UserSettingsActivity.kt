/*
 * Shows the user settings screen through a view binding: a back button, the app version, an entry
 * for the automated translation setting and a shared mode toggle. The shared mode label loads
 * asynchronously when the screen opens and refreshes after each toggle.
 */
package com.m360.android.ui.settings

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.m360.android.BuildConfig
import com.m360.android.R
import com.m360.android.databinding.ActivityUserSettingsBinding
import com.m360.android.forum.ui.templates.AutomatedTranslationSettingDialogFragment
import com.m360.mobile.sharedmode.core.interactor.GetSharedModeStatusInteractor
import com.m360.mobile.sharedmode.core.interactor.SetSharedModeEnabledInteractor
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

class UserSettingsActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUserSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }
        // Formats the build's version name and version code into one string.
        binding.versionText.text = getString(R.string.settings_version, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE)
        binding.automatedTranslation.setOnClickListener { AutomatedTranslationSettingDialogFragment.show(supportFragmentManager) }
        fun showSharedMode(on: Boolean) =
            binding.sharedMode.setText(if (on) R.string.settings_shared_mode_on else R.string.settings_shared_mode_off)
        binding.sharedMode.setOnClickListener {
            lifecycleScope.launch {
                // Each tap reads the stored status again and writes its opposite, so the toggle
                // follows the stored value rather than the label; the label changes only after the
                // write returns.
                val enabled = !get<GetSharedModeStatusInteractor>().isEnabled()
                get<SetSharedModeEnabledInteractor>().execute(enabled)
                showSharedMode(enabled)
            }
        }
        lifecycleScope.launch { showSharedMode(get<GetSharedModeStatusInteractor>().isEnabled()) }
    }
}
