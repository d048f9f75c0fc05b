/*
 * Chooses where the app goes at launch. onCreate reads the launch extras and then checks for a
 * saved token. With no token, it goes straight to login. With a token, LoginViewModel fetches the
 * current user, and the userSelf observer routes on the result: success stores the name and email
 * and opens ProcessCallActivity for a tagged call, or PermissionActivity otherwise. Any other
 * result clears the token and opens login. When the close extra is true, every route just finishes
 * without starting a screen.
 */
package nl.selsaria.android.view

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import nl.selsaria.android.R
import nl.selsaria.android.databinding.ActivitySplashScreenBinding
import nl.selsaria.android.presentation.view.processcall.ProcessCallActivity
import nl.selsaria.android.utils.Resource
import nl.selsaria.android.utils.reObserve
import nl.selsaria.android.view.home.PermissionActivity
import nl.selsaria.android.view.login.LoginActivity
import nl.selsaria.android.viewmodel.LoginViewModel
import timber.log.Timber

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity() {
    companion object {
        const val GO_TO_TAG_PHONE_CALL = "go_to_tag_phone_call"
    }
    private lateinit var mViewModel: LoginViewModel
    private var binding: ActivitySplashScreenBinding? = null
    private var mTagPhoneCall: String? = null

    private val mSharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(this)
    }
    private var mClose = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skips all setup when the activity is already finishing, so no observers or navigation
        // start.
        if (isFinishing) return

        // Read from the launch intent, which a recreated activity keeps too; falls back to an
        // empty bundle so the reads below never see null.
        val extras = intent.extras ?: Bundle()

        extras.keySet()?.map { "$it: ${intent.extras?.get(it)}" }?.joinToString { it }.let {
            Timber.e(it)
        }

        mClose = extras.getBoolean("close", false)
        // The extra is read as an Int and turned into a string, with -1 as the missing marker: a
        // caller passing 7 yields "7", and no extra yields null.
        mTagPhoneCall = extras.getInt(GO_TO_TAG_PHONE_CALL, -1).toString()
        if (mTagPhoneCall == "-1") {
            mTagPhoneCall = null
        }
        Timber.e("splash, uuid: $mTagPhoneCall")

        mViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        binding = DataBindingUtil.setContentView<ActivitySplashScreenBinding>(
            this,
            R.layout.activity_splash_screen
        ).apply {
            lifecycleOwner = this@SplashScreenActivity
        }

        setupObservers()
        startTokenVerification()
    }

    private fun setupObservers() {
        // A null or non-SUCCESS result clears the token and goes to login, while a SUCCESS with
        // null data does neither.
        mViewModel.userSelf.reObserve(this) { tokenValid ->
            if (tokenValid?.status == Resource.Status.SUCCESS) {
                tokenValid.data?.let {

                    mSharedPreferences.edit {
                        putString("user_name", it.nameFull)
                        putString("user_email", it.email)
                    }

                    startHome()
                }
            } else {
                mSharedPreferences.edit {
                    // Putting null removes the key, so the next launch finds no token and goes
                    // straight to login.
                    putString("token", null)
                }
                startLogin()
            }
        }
    }

    private fun startTokenVerification() {
        mSharedPreferences.getString("token", null)?.let {
            mViewModel.fetchUserSelf()
        } ?: run {
            startLogin()
        }
    }

    private fun startLogin() {
        Timber.e("START LOGIN")
        if (!mClose) {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        // finish keeps the splash off the back stack, whether or not a new screen was started.
        finish()
    }

    private fun startHome() {
        Timber.e("START HOME")
        if (!mClose) {
            mTagPhoneCall?.let {
                val intent = Intent(this, ProcessCallActivity::class.java)
                // The tag is passed on as a String extra, while this activity reads its own copy
                // as an Int.
                intent.putExtra(GO_TO_TAG_PHONE_CALL, it)
                startActivity(intent)
            } ?: run {
                startActivity(Intent(this, PermissionActivity::class.java))
            }
        }
        finish()
    }
}
