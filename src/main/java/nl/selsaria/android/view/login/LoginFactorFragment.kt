/*
 * Drives the two-factor code screen of the login flow. It binds the activity-scoped
 * LoginViewModel, which it shares with the other login fragments, to its layout, and submits the
 * code when Enter is pressed. Three observers are registered once the view exists. A reset event
 * navigates to the lost-code screen, and a login event passes a user who has a code on to the view
 * model. The performLogin resource drives the progress indicator and the error snackbars, and a
 * Token result stores the token and switches to PermissionActivity.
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

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.preference.PreferenceManager

import io.reactivex.disposables.CompositeDisposable

import nl.selsaria.android.R
import nl.selsaria.android.databinding.FragmentFactorBinding
import nl.selsaria.android.httpservice.HttpExceptionError
import nl.selsaria.android.model.Token
import nl.selsaria.android.model.view.LoginUser
import nl.selsaria.android.utils.Resource
import nl.selsaria.android.utils.http.FetchContext
import nl.selsaria.android.utils.http.FetchError
import nl.selsaria.android.utils.http.FetchResult
import nl.selsaria.android.utils.reObserve
import nl.selsaria.android.utils.snackBar
import nl.selsaria.android.view.home.PermissionActivity
import nl.selsaria.android.viewmodel.LoginViewModel
import nl.selsaria.android.viewmodel.event.LoginViewEvent

import timber.log.Timber

/**
 * Implements FetchContext, but only onSuccess does any work here.
 */
class LoginFactorFragment : Fragment(), FetchContext {
    /**
     * Holds the host activity's default preferences. It is assigned in onCreateView only when the
     * activity is an AppCompatActivity, and onSuccess reads it, which would throw if it had never
     * been assigned.
     */
    lateinit var mSharedPreferences: SharedPreferences
    /**
     * Resolved on first use, so the lookup happens only after the fragment is attached to its
     * navigation host.
     */
    private val navController by lazy { findNavController() }
    lateinit var mBinding: FragmentFactorBinding
    /**
     * Obtained from the activity, so every fragment of the same activity gets the same instance.
     * It stays null when the activity is not an AppCompatActivity, which is why every use goes
     * through a safe call.
     */
    private var mSharedViewModel: LoginViewModel? = null
    val mDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as? AppCompatActivity)?.let {
            this.mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(it)
            mSharedViewModel = ViewModelProvider(it).get(LoginViewModel::class.java)

        }
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_factor, container, false)
        // Gives the layout's LiveData bindings a lifecycle so they refresh when the values change.
        mBinding.lifecycleOwner = this
        mBinding.loginViewModel = mSharedViewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.fragmentLoginCodeEt.setOnKeyListener(mSubmitOnKeyListener)
        // Observers are bound to viewLifecycleOwner, which exists only from this callback on.
        setupObservers()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return NavigationUI.onNavDestinationSelected(item, navController) || super.onOptionsItemSelected(item)
    }

    private fun setupObservers() {
        // Acts only on what eventIfNotHandled returns. Only FA_RESET leads to navigation, and
        // every event that gets through is logged, whatever its type.
        mSharedViewModel?.loginViewEvent?.reObserve(viewLifecycleOwner, Observer {
            it.eventIfNotHandled?.let { viewEvent ->
                when (viewEvent.type) {
                    LoginViewEvent.EventType.FA_RESET -> navController.navigate(R.id.action_loginFactorFragment_to_lost2FactorFragment)
                    else -> {}
                }
                Timber.e(viewEvent.toString())
            }
        })
        mSharedViewModel?.loginEvent?.reObserve(viewLifecycleOwner, Observer {
            it.eventIfNotHandled?.let { user ->
                Timber.e("Observe event")

                // A user without a code goes to login(null), which does nothing, so only a user
                // with a code reaches the view model.
                if (user != null && user.hasCode()) {
                    this.login(user)
                } else {
                    this.login(null)
                }

            }
        })
        mSharedViewModel?.performLogin?.observe(viewLifecycleOwner, Observer {

            it?.let {
                // Every status other than LOADING hides the progress indicator before the result
                // is handled.
                if (it.status == Resource.Status.LOADING) {
                    Timber.e("Loading")
                    loading(true)
                } else {
                    loading(false)

                    when {
                        it.status == Resource.Status.SUCCESS -> {
                            // A SUCCESS with null data is ignored.
                            it.data?.let {
                                onSuccess(it)

                            }
                        }
                        it.status == Resource.Status.ERROR -> {
                            Timber.e("ERROR CAUGHT OBSERVER")
                            it.error?.let {
                                handleErrors(it)
                            }
                            // Runs after every ERROR, even when no error object came with it. For
                            // TWO_FACTOR_REQUIRED, handleErrors has already called it once.
                            mSharedViewModel?.resetLogin()
                        }
                    }
                }
            }
        })
    }

    /**
     * Handles only HttpExceptionError; other FetchError kinds show nothing. The parsed server code
     * picks the snackbar text, and unknown codes fall back to a generic message. For example,
     * TWO_FACTOR_INVALID shows the wrong-code message.
     */
    private fun handleErrors(error: FetchError) {
        Timber.e("Handle Errors")
        if (error is HttpExceptionError) {
            val text = when (error.parsedCode) {
                "INVALID_CREDENTIALS" -> "Deze combinatie van e-mailadres en wachtwoord is ongeldig."
                "VALIDATION_FAILED" -> "Deze combinatie van e-mailadres en wachtwoord is ongeldig."
                "UNAUTHENTICATED" -> "Deze combinatie van e-mailadres en wachtwoord is ongeldig."
                "ACCOUNT_SUSPENDED" -> "SelsaRia account is inactief"
                "TWO_FACTOR_REQUIRED" -> {
                    // Yields null, so this case shows no snackbar; it resets the login state and
                    // navigates instead.
                    mSharedViewModel?.resetLogin()
                    navController.navigate(R.id.action_loginFragment2_to_loginFactorFragment)
                    null
                }
                "TWO_FACTOR_INVALID" -> "De opgegeven 2FA code is onjuist"
                "NO_ACTIVE_SUBSCRIPTION" -> "SelsaRia account is inactief"
                else -> "Er ging iets mis"
            }
            if (text != null) mBinding.rootView.snackBar(text)
        }
    }

    private fun loading(state: Boolean) {
        mBinding.progressCircular.visibility = if (state) View.VISIBLE else View.GONE
    }

    // Submits the code when Enter is pressed in a non-empty field.
    private val mSubmitOnKeyListener = View.OnKeyListener { v, keyCode, event ->
        if (event?.action == KeyEvent.ACTION_DOWN) {
            // Only key-down matters. Enter is consumed even when the field is empty, so there it
            // is simply swallowed. Every other key, and every key-up, returns false and goes to
            // the default handling.
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    val text = (v as? EditText)?.text.toString()
                    if (!TextUtils.isEmpty(text))
                        // The text is only checked here and is not passed to submitLogin.
                        mSharedViewModel?.submitLogin()
                    return@OnKeyListener true
                }
            }
        }
        false
    }

    private fun login(user: LoginUser?) {
        Timber.e("Login")
        user?.let {
            mSharedViewModel?.login(it)
        }
    }

    override fun onSuccess(fetchResult: FetchResult) {
        Timber.e("OnSuccess")
        when (fetchResult) {
            is Token -> {
                // apply writes asynchronously, so the next activity starts without waiting for the
                // write to finish.
                mSharedPreferences.edit().also {
                    it.putString("token", fetchResult.token)
                    it.apply()
                }

                activity?.let { activity ->
                    Timber.e("STARTING HOME login")
                    // Finishing the login activity keeps Back from returning to it once the home
                    // flow has started.
                    activity.startActivity(Intent(activity, PermissionActivity::class.java))
                    activity.finish()
                }
            }
        }
    }

    /**
     * Empty; failures on this screen reach handleErrors through the performLogin observer instead.
     */
    override fun onError(error: FetchError) {}
}
