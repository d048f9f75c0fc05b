package nl.selsaria.android.presentation.view.microsoft

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import dagger.hilt.android.AndroidEntryPoint

import nl.selsaria.android.R

/**
 * A simple activity that hosts the Microsoft login fragment
 */
@AndroidEntryPoint
class MicrosoftLoginActivity : Hilt_MicrosoftLoginActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the activity is finishing, bail out
        if (isFinishing) return

        // Get the extras from the saved state or the intent
        val extras = savedInstanceState ?: this.intent.extras ?: Bundle()
        // Null when neither the saved state nor the intent carries an email; the fragment then
        // gets an empty one.
        val emailToLogin: String? = extras.getString("email")
        // Falls back to the "common" tenant when no tenant id was supplied.
        val tenantId: String = extras.getString("tenant_id", "common")
        val clientId: String = extras.getString("client_id", "YOUR_CLIENT_ID")

        // Inflate the layout
        setContentView(R.layout.activity_microsoft_login)
        // On recreation the fragment manager restores the fragment itself, so replacing it again
        // would create a second copy.
        if (savedInstanceState == null) {
            // Add the fragment
            supportFragmentManager.beginTransaction()
                    .replace(
                            R.id.container, MicrosotLoginFragment.newInstance(
                            email = emailToLogin ?: "", tenantId = tenantId, clientId = clientId
                    )
                    )
                    .commitNow()
        }
    }
}
