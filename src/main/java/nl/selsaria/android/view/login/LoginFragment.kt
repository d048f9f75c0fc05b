/*
 * Runs a login screen in which the user enters an email, the activity-shared LoginViewModel picks
 * the next step, and the fragment reacts by switching fields, opening a third-party sign-in
 * activity or sending credentials. Observers registered in setupObservers carry the flow: a
 * performLogin success passes its Token to onSuccess, which saves it and asks the view model for
 * the current user. A userSelf success then saves the user's name and email and replaces the
 * activity with PermissionActivity. Errors from both requests go through handleErrors, which turns
 * server codes into a snackbar, a toast or navigation to the two-factor screen.
 */
package nl.selsaria.android.view.login

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.preference.PreferenceManager

import dagger.hilt.android.AndroidEntryPoint

import nl.selsaria.android.R
import nl.selsaria.android.databinding.FragmentLoginBinding
import nl.selsaria.android.httpservice.HttpExceptionError
import nl.selsaria.android.model.Token
import nl.selsaria.android.model.view.LoginUser
import nl.selsaria.android.presentation.view.google.GoogleLoginActivity
import nl.selsaria.android.presentation.view.microsoft.MicrosoftLoginActivity
import nl.selsaria.android.utils.Resource
import nl.selsaria.android.utils.http.FetchContext
import nl.selsaria.android.utils.http.FetchError
import nl.selsaria.android.utils.http.FetchResult
import nl.selsaria.android.utils.reObserve
import nl.selsaria.android.utils.snackBar
import nl.selsaria.android.utils.toast
import nl.selsaria.android.view.home.PermissionActivity
import nl.selsaria.android.viewmodel.LoginViewModel
import nl.selsaria.android.viewmodel.event.LoginViewEvent

import timber.log.Timber

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(), FetchContext {

    /**
     * Inflated in onCreateView, so every observer and listener may only touch it after that call.
     */
    private lateinit var mBinding: FragmentLoginBinding
    /**
     * Scoped to the hosting activity, so other fragments of that activity share this same
     * view-model instance and its LiveData.
     */
    private val mSharedViewModel: LoginViewModel by activityViewModels()
    /**
     * Assigned only in onCreateView when the host is an AppCompatActivity, and read by onSuccess
     * and the userSelf observer, so those paths need that assignment to have run.
     */
    lateinit var mSharedPreferences: SharedPreferences
    /**
     * Lazy, so the NavController is looked up on first use, once the fragment is attached, not at
     * construction.
     */
    private val navController by lazy { findNavController() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        if (activity is AppCompatActivity) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        }

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_login, container, false
        )

        // A lifecycle owner lets LiveData expressions in the layout update the views while this
        // fragment is active.
        mBinding.lifecycleOwner = this
        mBinding.loginViewModel = mSharedViewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.fragmentLoginPasswordEt.setOnKeyListener(mSubmitOnKeyListener)

        // Observers are registered only under LoginActivity; under any other host the layout shows
        // but no view-model result or event changes it.
        if (activity is LoginActivity) {
            setupObservers()
        }
    }

    /**
     * Only a Token result does anything; any other FetchResult type matches no branch and is
     * ignored. The token is stored with apply() before fetchUserSelf, so reads of these
     * preferences after the call already see the new value.
     */
    override fun onSuccess(response: FetchResult) {
        Timber.e("OnSuccess")
        when(response) {
            is Token -> {
                val editor = mSharedPreferences.edit()
                editor.putString("token", response.token)
                editor.apply()
                mSharedViewModel.fetchUserSelf()

                return
            }
        }
    }

    override fun onError(error: FetchError) {}

    /**
     * Menu items whose id matches a navigation destination navigate there; otherwise the default
     * handling decides.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return NavigationUI.onNavDestinationSelected(
            item,
            navController
        ) || super.onOptionsItemSelected(item)
    }

    private fun setupObservers() {
        // On success the name and email are written with commit(), which blocks until saved,
        // before startHome finishes the activity. A success with null data still goes home.
        mSharedViewModel.userSelf.reObserve(this) {
            if (it.status == Resource.Status.SUCCESS) {
                it.data?.let { user ->
                    val editor = mSharedPreferences.edit()
                    editor.putString("user_name", user.nameFull)
                    editor.putString("user_email", user.email)
                    editor.commit()
                }
                startHome()
            }

            if (it.status == Resource.Status.ERROR) {
                Timber.e("ERROR CAUGHT OBSERVER")
                Timber.e(it.error.toString())
                if (it.error != null) {
                    handleErrors(it.error)
                }
            }
        }

        mSharedViewModel.viewEvents.reObserve(viewLifecycleOwner, Observer {
            // Each wrapped event is handed out once; a redelivered, already handled event yields
            // null and the observer returns.
            val viewEvent = it.eventIfNotHandled ?: return@Observer
            when (viewEvent) {
                is LoginViewModel.ThirdPartyLoginViewEvent.MicrosoftLogin -> {
                    startMicrosoftLogin(viewEvent.user.email, viewEvent.tenantId, viewEvent.clientId)
                }
                is LoginViewModel.ThirdPartyLoginViewEvent.GoogleLogin -> {
                    startGoogleLogin()
                }
            }
        })

        mSharedViewModel.loginViewEvent.reObserve(this, Observer {
            val viewEvent = it.eventIfNotHandled ?: return@Observer
            when (viewEvent.type) {
                // Resets to the email step: only the email field shows and both inputs are
                // cleared.
                LoginViewEvent.EventType.RESET_LOGIN -> {
                    mBinding.floatingLabelEmail.visibility = View.VISIBLE
                    mBinding.floatingLabelPassword.visibility = View.GONE
                    mBinding.fragmentLoginResetLogin.visibility = View.GONE
                    mBinding.fragmentLoginEmailEt.editableText.clear()
                    mBinding.fragmentLoginPasswordEt.editableText.clear()
                }

                // Switches to the password step; the email field is hidden but its text stays in
                // place.
                LoginViewEvent.EventType.PASSWORD_LOGIN -> {
                    mBinding.floatingLabelEmail.visibility = View.GONE
                    mBinding.floatingLabelPassword.visibility = View.VISIBLE
                    mBinding.fragmentLoginResetLogin.visibility = View.VISIBLE
                }

                LoginViewEvent.EventType.PASS_FORGET -> {
                    navController.navigate(R.id.action_loginFragment2_to_forgotPassFragment)
                }

                else -> {

                }
            }
            Timber.e(viewEvent.toString())

        })

        mSharedViewModel.loginEvent.reObserve(this, Observer {
            // A valid user logs in, a user with only an email entered makes the view model start
            // authentication, and otherwise a toast asks for a valid email.
            val loginUser = it.eventIfNotHandled ?: return@Observer
            Timber.e("Observe event")
            // loginUser is already non-null after the elvis return, so this check always passes.
            if (loginUser != null) {
                if (loginUser.isValid()) {
                    login(loginUser)
                    return@Observer
                }
                if (loginUser.isEmailEntered()) {
                    mSharedViewModel.initAuth()
                    return@Observer
                }
                activity?.let { activity ->
                    activity.toast(activity.getString(R.string.enter_valid_email))
                }
            }

            // Reached only after the toast, and login ignores null, so this call changes nothing.
            login(null)
        })

        mSharedViewModel.performLogin.observe(viewLifecycleOwner) {

            if (it != null) {
                // LOADING shows the spinner and returns; every other status hides it first. A
                // SUCCESS with null data only hides the spinner.
                if (it.status === Resource.Status.LOADING) {
                    Timber.e("Loading")
                    loading(true)

                    return@observe
                }
                loading(false)
                if (it.status === Resource.Status.SUCCESS) {
                    it.data?.let { data ->
                        onSuccess(data)

                        return@observe
                    }

                }

                if (it.status === Resource.Status.ERROR) {
                    Timber.e("ERROR CAUGHT OBSERVER")
                    if (it.error != null) {
                        handleErrors(it.error)
                    }
                }
            }
        }
    }

    /**
     * Only the key-down of Enter is consumed, and it returns true even when the password is empty,
     * so Enter never falls through to default handling. Other keys return false.
     */
    private val mSubmitOnKeyListener = View.OnKeyListener { v, keyCode, event ->
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                val passwordField = v as? EditText
                val password = passwordField?.text.toString()
                if (!TextUtils.isEmpty(password)) {
                    mSharedViewModel.submitLogin()
                }
                return@OnKeyListener true
            }
        }
        false
    }

    /**
     * Only HttpExceptionError is examined; any other FetchError leaves the message null and shows
     * nothing.
     */
    private fun handleErrors(error: FetchError) {
        Timber.e("Handle Errors")
        var errorMessage: String? = null
        when (error) {
            is HttpExceptionError -> when (error.parsedCode) {
                "UNAUTHENTICATED", "INVALID_CREDENTIALS", "VALIDATION_FAILED" -> {
                    errorMessage = "Deze combinatie van e-mailadres en wachtwoord is ongeldig."
                }
                "ACCOUNT_SUSPENDED" -> {
                    errorMessage = "SelsaRia account is inactief"
                }
                "NO_ACTIVE_SUBSCRIPTION" -> {
                    errorMessage = "SelsaRia account is inactief"
                }
                "TWO_FACTOR_REQUIRED" -> {
                    // The login state is reset before moving to the two-factor screen, and no
                    // snackbar is shown for this code.
                    mSharedViewModel.resetLogin()
                    navController.navigate(R.id.action_loginFragment2_to_loginFactorFragment)
                }
                "BLOCKED_BY_THIRD_PARTY_LOGIN" -> {
                    // This code shows a long toast from a string resource instead of a snackbar.
                    Toast.makeText(activity, R.string.blocked_by_third_party_login, Toast.LENGTH_LONG).show()
                }
                else -> {
                    // Any unrecognised server code gets a generic message.
                    errorMessage = "Er ging iets mis"
                }
            }
        }

        // A snackbar appears only when some branch set a message, so the two-factor and blocked
        // branches stay silent here.
        if (errorMessage != null && errorMessage.isNotEmpty()) {
            mBinding.rootView.snackBar(errorMessage)
        }
    }

    private fun startMicrosoftLogin(email: String?, tenantId: String?, clientId: String?) {
        // With no attached activity nothing starts; otherwise the login activity finishes, so
        // going back does not return to it.
        val activity = activity ?: return
        val intent = Intent(activity, MicrosoftLoginActivity::class.java)
        // The email, tenant id and client id travel as extras under these keys, even when null.
        intent.putExtra("email", email)
        intent.putExtra("tenant_id", tenantId)
        intent.putExtra("client_id", clientId)
        startActivity(intent)
        activity.finish()
    }

    private fun startGoogleLogin() {
        val activity = activity ?: return
        val intent = Intent(activity, GoogleLoginActivity::class.java)
        startActivity(intent)
        activity.finish()
    }

    private fun loading(state: Boolean) {
        // True shows the progress indicator and false removes it from the layout with GONE.
        mBinding.progressCircular.setVisibility(if (state) View.VISIBLE else View.GONE)
    }

    private fun login(user: LoginUser?) {
        Timber.e("Login")
        if (user != null) {
            // The code field is always cleared on this path, so a password login is sent with a
            // null code.
            user.code = null
            mSharedViewModel.login(user)
        }
    }

    private fun startHome() {
        // PermissionActivity is started from the host activity, which then finishes, taking this
        // fragment with it.
        val activity = activity ?: return
        activity.startActivity(Intent(activity, PermissionActivity::class.java))
        activity.finish()
    }
}
