/*
 * Preference screen built from root_preferences and placed in the settings container, with an up
 * arrow in the action bar.
 */
package nl.selsaria.android.view.home

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import dagger.hilt.android.AndroidEntryPoint
import nl.selsaria.android.R
import nl.selsaria.android.databinding.SettingsActivityBinding

/**
 * Shows the call sync settings, stored in the default preferences that the workers read.
 */
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SettingsActivityBinding.inflate(layoutInflater).root)
        // Adds the fragment only on first creation; after recreation, the fragment manager
        // restores the existing one with its state instead of replacing it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.settings, SettingsFragment())
                    .commit()
        }
        // The ?. skips this when the theme provides no action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)
        }
    }
}
