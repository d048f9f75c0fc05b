/*
 * Forgot-password screen. The fragment inflates its data-bound layout with the hosting activity's
 * LoginViewModel, then passes that view model to observePasswordReset. A login event whose user
 * has an entered e-mail calls forgotPass, and the resulting performLostPass resource drives the
 * progress view and a snackbar message.
 */
package nl.selsaria.android.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import nl.selsaria.android.R
import nl.selsaria.android.databinding.FragmentForgotPassBinding
import nl.selsaria.android.httpservice.HttpExceptionError
import nl.selsaria.android.utils.Resource
import nl.selsaria.android.utils.reObserve
import nl.selsaria.android.utils.snackBar
import nl.selsaria.android.viewmodel.LoginViewModel

/**
 * Asks for the e-mail address and requests a password reset for it through the activity's
 * LoginViewModel.
 */
class ForgotPassFragment : Fragment() {
    private lateinit var mBinding: FragmentForgotPassBinding
    /**
     * activityViewModels returns the hosting activity's instance, so this screen shares its state
     * with the other fragments there.
     */
    private val mSharedViewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_pass, container, false)
        // Lets LiveData bound in the layout update the views while this fragment is alive.
        mBinding.lifecycleOwner = this
        mBinding.setLoginViewModel(mSharedViewModel)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observePasswordReset(mSharedViewModel, mBinding.fragmentRootView, mBinding.progressCircular)
    }
}

/**
 * Sends the password reset for the e-mail entered on a reset screen (an empty field sends nothing)
 * and shows its outcome; shared by the forgot-password and lost-2FA screens.
 */
internal fun Fragment.observePasswordReset(viewModel: LoginViewModel, rootView: View, progress: View?) {
    // The Event wrapper gives the user only once, so an event that is delivered again does not
    // send a second reset.
    viewModel.loginEvent.reObserve(viewLifecycleOwner, Observer {
        it.eventIfNotHandled?.let { user ->
            if (user.isEmailEntered()) viewModel.forgotPass(user)
        }
    })
    viewModel.performLostPass.observe(viewLifecycleOwner) {
        // The progress view is visible only while LOADING; when progress is null, nothing is
        // toggled.
        progress?.visibility = if (it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (it.status) {
            Resource.Status.SUCCESS -> rootView.snackBar(getString(R.string.forgot_pass_sent))
            // A failure with the parsed code BLOCKED_BY_THIRD_PARTY_LOGIN gets its own message.
            // Any other error, including one that is not an HttpExceptionError (the as? cast
            // yields null), gets the generic failure text.
            Resource.Status.ERROR -> rootView.snackBar(
                    if ((it.error as? HttpExceptionError)?.parsedCode == "BLOCKED_BY_THIRD_PARTY_LOGIN") getString(R.string.blocked_by_third_party_login)
                    else getString(R.string.forgot_pass_failed))
            else -> {}
        }
    }
}
