/*
 * Runs Google sign-in in a fragment and hands the resulting ID token to GoogleLoginViewModel for
 * exchange. The sign-in client is built in onCreateView, and both the button and a StartLogin
 * event call startGoogleLogin, which launches the Google sign-in screen. The answer comes back
 * through onActivityResult to handleSignInResult, which shows the account and passes its ID token
 * to the view model. The view model then replies with events: StartLogin, StartLogout, or
 * TokenSwapSuccessful, which stores the token and moves on to SplashScreenActivity. The default
 * shared preferences hold both the "token" and the "force_logout" flag.
 */
package nl.selsaria.android.presentation.view.google

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import nl.selsaria.android.R
import nl.selsaria.android.databinding.FragmentGoogleLoginBinding
import nl.selsaria.android.presentation.viewmodel.GoogleLoginViewModel
import nl.selsaria.android.utils.reObserve
import nl.selsaria.android.view.SplashScreenActivity
import timber.log.Timber

@AndroidEntryPoint
class GoogleLoginFragment : Hilt_GoogleLoginFragment() {
    /**
     * Set only after a successful sign-in result; it stays null until then.
     */
    private var mAccount: GoogleSignInAccount? = null
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var googleSigninOptions: GoogleSignInOptions
    private lateinit var mBinding: FragmentGoogleLoginBinding
    private lateinit var mSharedPreferences: SharedPreferences

    private val viewModel: GoogleLoginViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (activity as? AppCompatActivity)?.let {
            // The field is assigned only when the host is an AppCompatActivity, but
            // startGoogleLogin and the token handler read it.
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(it)
        }

        mBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_google_login,
                container,
                false
            )

        mBinding.apply {
            // Lets the data-bound layout observe the view model's LiveData.
            lifecycleOwner = this@GoogleLoginFragment
            googleLoginViewModel = this@GoogleLoginFragment.viewModel
        }

        // This must run before the click listener can fire, because startGoogleLogin uses
        // googleSignInClient.
        initGoogleSignin()

        mBinding.googleLoginButton.setOnClickListener {
            startGoogleLogin()
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events are observed only under GoogleLoginActivity; under any other host, view model
        // events go unhandled.
        if (activity is GoogleLoginActivity) {
            setupObservers()
        } else {
            Timber.e("Failed finding parent activity")
        }
    }

    private fun initGoogleSignin() {
        // Requesting the ID token is what gives startClockAssitAuth a token to send to the view
        // model.
        googleSigninOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()

        googleSignInClient = GoogleSignIn.getClient(
            requireActivity(),
            googleSigninOptions
        )
    }

    private fun setupObservers() {
        viewModel.viewEvents.reObserve(viewLifecycleOwner, Observer {
            // When getEventIfNotHandled returns null, nothing is dispatched.
            it.getEventIfNotHandled()?.let { event ->
                when (event) {
                    is GoogleLoginViewModel.GoogleLoginViewEvent.StartLogin -> {
                        startGoogleLogin()
                    }
                    is GoogleLoginViewModel.GoogleLoginViewEvent.StartLogout -> {
                        startGoogleLogout()
                    }
                    is GoogleLoginViewModel.GoogleLoginViewEvent.TokenSwapSuccessful -> {
                        Timber.e("received token")
                        mSharedPreferences.edit {
                            // The saved token is read from the default preferences under the key
                            // "token".
                            putString("token", event.token.token)
                        }
                        startActivity(Intent(requireActivity(), SplashScreenActivity::class.java))
                        requireActivity().finish()
                    }
                }
            }
        })
    }

    private fun startGoogleLogout() {
        googleSignInClient.signOut()
            .addOnCompleteListener {
                // The next login starts only after sign-out completes, so the account picker is
                // shown again.
                startGoogleLogin()
            }
    }

    private fun startGoogleLogin() {
        // A pending forced logout signs out first and then restarts the login
        if (mSharedPreferences.getBoolean("force_logout", false)) {
            // The flag is cleared before signing out so that the login started by
            // startGoogleLogout sees false and opens the sign-in intent instead of looping.
            mSharedPreferences.edit {
                putBoolean("force_logout", false)
            }
            startGoogleLogout()
        } else {
            val signInIntent: Intent = googleSignInClient.signInIntent
            // RC_GOOGLE_SIGN_IN ties this launch to the check in onActivityResult.
            startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_GOOGLE_SIGN_IN) {
            // Results with other request codes are ignored.
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed, so a successful account is always
            // dumped before authentication starts.
            mAccount = completedTask.getResult(ApiException::class.java)
            dumpAccount()
            startClockAssitAuth()
        } catch (e: ApiException) {
            handleException(e)
        }
    }

    fun startClockAssitAuth() {
        // With no account or no ID token, let is skipped and returnVal is null, and that case is
        // logged.
        val returnVal = mAccount?.idToken?.let { token ->
            viewModel.startSelsaRiaAuth(token)
        }
        if (returnVal == null) {
            Timber.e("Account not available for authentication")
        }
    }

    fun dumpAccount() {
        mAccount?.let {
            Timber.e(it.id)
            Timber.e(it.email)
            Timber.e(it.displayName)
            // The lookup goes through the activity's views; the !! throws if googleLoginError is
            // missing. The text is email, display name and id joined with no separator.
            requireActivity().findViewById<TextView>(R.id.googleLoginError)!!
                .text=   it.email + it.displayName + it.id

        }
    }


    private fun handleException(exception: ApiException) {
        Timber.e(exception.toString())
        // The error text goes into the same TextView that dumpAccount writes.
        requireActivity().findViewById<TextView>(R.id.googleLoginError)!!
               .text = exception.toString()

        // The message is logged as a breadcrumb and then the exception itself is recorded, for the
        // same failure.
        FirebaseCrashlytics.getInstance().apply {
           log("Recorded message: ${exception.message.toString()}")
            recordException(exception)
        }
    }

    companion object {
        /**
         * The request code only needs to match between startActivityForResult and
         * onActivityResult.
         */
        private const val RC_GOOGLE_SIGN_IN = 9494

        fun newInstance(): GoogleLoginFragment {
            return GoogleLoginFragment()
        }
    }
}
