package nl.selsaria.android.view.login

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.preference.PreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import nl.selsaria.android.R
import nl.selsaria.android.databinding.ActivityLoginNavBinding
import nl.selsaria.android.viewmodel.LoginViewModel

/**
 * Hosts the sign-in navigation graph; its fragments share this activity's LoginViewModel.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    /**
     * Scoped to this activity, so fragments using activityViewModels() get this same instance.
     */
    private val mViewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened with "close" when the API refused the stored token: that token is dropped.
        if (intent.getBooleanExtra("close", false)) {
            // The token is removed before the layout and view model binding are set up.
            PreferenceManager.getDefaultSharedPreferences(this).edit { remove("token") }
        }
        val binding = DataBindingUtil.setContentView<ActivityLoginNavBinding>(this, R.layout.activity_login_nav)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        binding.setLoginViewModel(mViewModel)
        setSupportActionBar(binding.toolbar)
    }
}
