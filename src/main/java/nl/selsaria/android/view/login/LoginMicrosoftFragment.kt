/*
 * Shows the Microsoft login screen. It binds the activity-scoped LoginViewModel shared by the
 * login fragments to its layout and hides the action bar title. setupObservers is empty, so no
 * observers or listeners are registered, and all behaviour comes from the layout's data bindings
 * and from the options menu, which forwards items to the navigation controller.
 */
package nl.selsaria.android.view.login

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.preference.PreferenceManager

import io.reactivex.disposables.CompositeDisposable

import nl.selsaria.android.R
import nl.selsaria.android.databinding.FragmentLoginMicrosoftBinding
import nl.selsaria.android.viewmodel.LoginViewModel

class LoginMicrosoftFragment : Fragment() {
    lateinit var mSharedPreferences: SharedPreferences
    private val navController by lazy { findNavController() }
    lateinit var mBinding: FragmentLoginMicrosoftBinding
    private var mSharedViewModel: LoginViewModel? = null
    val mDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as? AppCompatActivity)?.let {
            this.mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(it)
            mSharedViewModel = ViewModelProvider(it).get(LoginViewModel::class.java)
            // Hides the toolbar title while this screen is shown; nothing in this class turns it
            // back on.
            it.supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_microsoft, container, false)
        mBinding.lifecycleOwner = this
        mBinding.loginViewModel = mSharedViewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservers()

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Navigates to the destination whose id matches the menu item, and falls back to the
        // default handling when none matches.
        return NavigationUI.onNavDestinationSelected(item, navController) || super.onOptionsItemSelected(item)
    }

    private fun setupObservers() {
    }

}
