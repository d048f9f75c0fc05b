/*
 * Runs a Microsoft single-account sign-in through MSAL and passes the resulting id token to the
 * view model for SelsaRia authorization. onCreateView writes a JSON config from the tenant and
 * client arguments, creates the MSAL app asynchronously, and loads any cached account into
 * mAccount and the preferences. View model events then drive the flow: StartLogin reuses the
 * account or signs in interactively, StartLogout signs out and restarts login, and
 * TokenSwapSuccessful saves the token and opens the splash screen. mSharedPreferences must be
 * assigned before any event or callback reaches code that uses it.
 */
package nl.selsaria.android.presentation.view.microsoft

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SignInParameters
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalServiceException
import com.microsoft.identity.client.exception.MsalUiRequiredException

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import nl.selsaria.android.R
import nl.selsaria.android.databinding.FragmentMicrosoftLoginBinding
import nl.selsaria.android.presentation.viewmodel.MicrosoftLoginViewModel
import nl.selsaria.android.utils.reObserve
import nl.selsaria.android.view.SplashScreenActivity

import timber.log.Timber

/**
 * Fragment called in the microsoft login flow
 *
 * requires email, tenant id and client id
 *
 */
@AndroidEntryPoint
class MicrosotLoginFragment : Hilt_MicrosotLoginFragment() {
    /**
     * Each getter reads the arguments on every access, and the !! throws when a key is absent, so
     * the fragment needs the bundle that newInstance builds.
     */
    val email: String get() = requireArguments().getString("email")!!
    val tenantId: String get() = requireArguments().getString("tenant_id")!!
    val clientId: String get() = requireArguments().getString("client_id")!!
    private val viewModel by viewModels<MicrosoftLoginViewModel>()
    /**
     * Assigned only in onCreateView when the host is an AppCompatActivity; otherwise any later
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var mSharedPreferences : SharedPreferences
    private lateinit var mBinding : FragmentMicrosoftLoginBinding
    /**
     * Stays null until the MSAL onCreated callback runs, or for good if creation fails; every
     * method that needs it logs and returns early while it is null.
     */
    private var mSingleAccountApp: ISingleAccountPublicClientApplication? = null
    /**
     * Set from the cached account or a sign-in result and cleared on sign-out; startMicrosoftLogin
     * uses it to choose between direct authorization and interactive sign-in.
     */
    private var mAccount: IAccount? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.let {
            if (it is AppCompatActivity) {
                mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(it)
            }
        }
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_microsoft_login, container, false)
        mBinding.lifecycleOwner = this
        mBinding.microsoftViewModel = viewModel


        // The config file must exist before the creation call below, because that call is given
        // the file.
        val configFile: File = getConfigFile()
            Timber.e("Attempt to make App")
        // Creation is asynchronous, so a StartLogin event that arrives before onCreated finds
        // mSingleAccountApp null and does nothing.
        PublicClientApplication.createSingleAccountPublicClientApplication(
            context as Context,
            configFile,
            object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                override fun onCreated(application: ISingleAccountPublicClientApplication) {
                    Timber.e("Oncreated")
                    Timber.e(application.toString())
                    mSingleAccountApp = application
                    // A cached account found here is stored and written to preferences, but the
                    // SelsaRia authorization starts only when a StartLogin event arrives.
                    loadAccount()
                }

                // On failure mSingleAccountApp stays null, so later login and logout requests only
                // log.
                override fun onError(exception: MsalException) {
                    handleException(exception)
                }
            })

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached only under MicrosoftLoginActivity; under any other host no view
        // event is ever handled.
        when (val activity = activity) {
            is MicrosoftLoginActivity -> {
                Timber.e("SET ID {$activity.id}")
                setupObservers()
            }
            else -> {
                Timber.e("Failed finding parent activity")
            }
        }
    }

    private fun setupObservers() {
        // An event whose eventIfNotHandled value matches none of the three branches, null
        // included, is ignored.
        viewModel.viewEvents.reObserve(viewLifecycleOwner, Observer { event ->
            when (val viewEvent = event.eventIfNotHandled) {
                is MicrosoftLoginViewModel.MicrosoftLoginViewEvent.StartLogin -> {
                    startMicrosoftLogin()
                }
                is MicrosoftLoginViewModel.MicrosoftLoginViewEvent.StartLogout -> {
                    startMicrosoftLogout()
                }
                is MicrosoftLoginViewModel.MicrosoftLoginViewEvent.TokenSwapSuccessful -> {
                    Timber.e("received token $viewEvent.token")
                    // The token is saved before the splash activity starts; apply updates the
                    // in-memory preferences at once and writes to disk in the background.
                    val prefEdit = mSharedPreferences.edit()
                    prefEdit.putString("token", viewEvent.token.token)
                    prefEdit.apply()

                    // Start the main activity.
                    startActivity(
                        Intent(
                            requireActivity(),
                            SplashScreenActivity::class.java
                        )
                    )
                    // Finishing the host activity keeps the login screen out of the back stack.
                    requireActivity().finish()
                }
            }
        })
    }

    /**
     * A cached account is stored only when one exists; a null result leaves mAccount unchanged,
     * and account changes are ignored.
     */
    fun loadAccount() {
        if (mSingleAccountApp == null) {
            Timber.e("Empty SingleAccount App2")
            return;
        }
        mSingleAccountApp!!.getCurrentAccountAsync(object :
            ISingleAccountPublicClientApplication.CurrentAccountCallback {
            override fun onAccountLoaded(activeAccount: IAccount?) {
                if (activeAccount != null) {
                    // sign in
                    mAccount = activeAccount;
                    dumpAccount()
                }
            }

            override fun onAccountChanged(
                priorAccount: IAccount?,
                currentAccount: IAccount?
            ) {

            }

            override fun onError(exception: MsalException) {
                handleException(exception)
            }
        })
    }

    // check if the microsoft login workflow needs to be started
    fun startMicrosoftLogin() {
        Timber.e("Start MicrosoftLogin")
        // Example: with force_logout true, the flag is set to false, then logout runs, onSignOut
        // clears mAccount and calls this method again, which now reads false and starts an
        // interactive sign-in. Clearing the flag before logging out is what stops this from
        // looping.
        var force_logout = mSharedPreferences.getBoolean("force_logout", false)
        if (force_logout)
        {
            val prefEdit = mSharedPreferences.edit()
            prefEdit.putBoolean("force_logout", false)
            prefEdit.apply()
            startMicrosoftLogout()
            return
        }
        if (mSingleAccountApp == null) {
            Timber.e( "Empty SingleAccount App1")
            return;
        }
        // A known account skips the interactive prompt and goes straight to SelsaRia
        // authorization.
        if (mAccount != null) {
            Timber.e("Start Auth mAccount is present")
            startClockAssitAuth()
        } else {
            Timber.e( "Start Signin")
            mSingleAccountApp!!.signIn(getParameters())
        }
    }

    // Logout from microsoft
    fun startMicrosoftLogout() {
        if (mSingleAccountApp == null) {
            Timber.e( "Empty SingleAccount App3")
            return;
        }
        // A successful sign-out always calls startMicrosoftLogin again, so a logout leads into a
        // new sign-in rather than leaving the user signed out.
        mSingleAccountApp!!.signOut(object : ISingleAccountPublicClientApplication.SignOutCallback {
            override fun onSignOut() {
                Timber.e("Singed Out")
                mAccount = null;
                startMicrosoftLogin()
            }

            override fun onError(exception: MsalException) {
                handleException(exception)
            }
        })
    }

    // the microsoft login library needs the menifest settings written to a file
    fun getConfigFile() : File {
        Timber.e("tenant: " + tenantId)
        // account_mode SINGLE matches the single-account creation call, and the tenant and client
        // ids from the arguments are inserted as written.
        val configText = """{
  "client_id" : "$clientId",
  "authorization_user_agent" : "DEFAULT",
  "redirect_uri" : "msauth://nl.selsaria.android.callsync/7ZkI4OooCYCRjHWVlqr3JdSjHD8%3D",
  "account_mode" : "SINGLE",
  "broker_redirect_uri_registered": true,
  "shared_device_mode_supported": true,
  "authorities" : [
    {
      "type": "AAD",
      "audience": {
        "type": "AzureADandPersonalMicrosoftAccount",
        "tenant_id": "$tenantId"
      }
    }
  ]
}
"""
        // The file lives in the app's private files directory and is overwritten each time the
        // view is created.
        val file = File(requireActivity().filesDir, "dynamic_config.json")
        file.writeText(configText)
        return file
    }

    // start the selsaria authorization, uses the microsoft id_token
    fun startClockAssitAuth() {
        // job is null only when mAccount is null, and then the call just logs; an account with no
        // id token makes the !! throw.
        val job = mAccount?.let { viewModel.startSelsaRiaAuth(it.idToken!!) }
        if (job == null)
        {
           Timber.e( "Account not available for authentication")
        }
    }

    /**
     * Copies the account id, username and tenant into preferences under microsoft_* keys and logs
     * them; it does nothing when mAccount is null.
     */
    fun dumpAccount() {
        mAccount?.let {
            Timber.e(it.toString())
            Timber.e(it.id)
            Timber.e(it.username)
            Timber.e(it.authority)
            Timber.e(it.tenantId)
            val prefEdit = mSharedPreferences.edit()
            prefEdit.putString("microsoft_id", it.id)
            prefEdit.putString("microsoft_username", it.username)
            prefEdit.putString("microsoft_tenant_id", it.tenantId)
            prefEdit.apply()
        }
    }

    companion object {
        /**
         * The three values travel as arguments, so the fragment manager can recreate the fragment
         * through its no-argument constructor.
         */
        fun newInstance(email: String, tenantId: String, clientId: String) = MicrosotLoginFragment().apply {
            arguments = bundleOf("email" to email, "tenant_id" to tenantId, "client_id" to clientId)
        }
    }


    /**
     * Builds an interactive request for the openid scope, and SELECT_ACCOUNT makes the user pick
     * an account instead of reusing one silently.
     */
    fun getParameters(): SignInParameters {
        return SignInParameters.builder().withActivity(requireActivity())
            .withScope("openid")
            .withPrompt(Prompt.SELECT_ACCOUNT)
            .withCallback(object : AuthenticationCallback {
                // A non-null result stores its account, saves it to preferences and starts
                // SelsaRia authorization; a null result is ignored.
                override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                    // you can request MSAL acquire_token using new token using authenticationResult!.accessToken
                    Timber.e( "Microsoft login onSuccess")
                    authenticationResult?.let {
                        mAccount = it.account
                        dumpAccount()
                        startClockAssitAuth()
                    }
                }

                override fun onError(exception: MsalException?) {
                    Timber.e( "Exception microsoft login")
                    Timber.e( exception.toString())
                    handleException(exception)
                }

                // Cancelling only logs, so the fragment stays on screen until another StartLogin
                // event arrives.
                override fun onCancel() {
                    Timber.e( "Microsoft login onCancel")
                }
            }).build()
    }

    /**
     * Non-null exceptions are sent to Crashlytics first, and then the exception's type decides any
     * recovery; a null exception is neither reported nor handled.
     */
    private fun handleException(exception: MsalException?) {
        exception?.let {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("Recorded message: " + it.message)
            crashlytics.recordException(it)

        }
        when (exception) {
            is MsalClientException -> {
                // The error view is found through the host activity, and the !! throws if that
                // layout has no view with this id.
                val errorTV = requireActivity().findViewById<TextView>(R.id.microsoftLoginError)!!
                errorTV.text = exception.toString()
                // Client error
                Timber.e( exception.message)
                Timber.e( exception.errorCode.toString())
                // Recovery depends on the exact message text: already signed in leads to logout,
                // whose onSignOut starts login again; no signed-in account starts login directly.
                // Any other message is only shown and logged.
                when (exception.message) {
                    "An account is already signed in." -> {
                        startMicrosoftLogout()
                    }
                    "There is no signed in account." -> {
                        startMicrosoftLogin()
                    }
                }
            }
            is MsalServiceException -> {
                // Something went wrong on the server.
            }
            is MsalUiRequiredException -> {
                // Couldn't authenticate interactively. Have the user do
                // that before you can call acquireTokenSilentAsync again.
            }
        }
    }
}
