/*
 * Activity that only hosts the Google login fragment, placing it in the container view of its
 * inflated layout.
 */
package nl.selsaria.android.presentation.view.google

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import nl.selsaria.android.databinding.ActivityGoogleLoginBinding

/**
 * A simple activity that hosts the Google login fragment
 */
@AndroidEntryPoint
class GoogleLoginActivity : Hilt_GoogleLoginActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is already finishing, no layout is inflated and no fragment is added.
        if (isFinishing) return

        val binding = ActivityGoogleLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On recreation the fragment manager restores the fragment itself, so a new one is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(binding.container.id, GoogleLoginFragment.newInstance())
                    .commitNow()
        }
    }
}
