/*
 * Shows the screen reached when the two-factor code is lost. It installs the activity's toolbar as
 * the action bar, links it to the navigation controller and binds the shared activity-scoped
 * LoginViewModel to its layout. Once the view exists, it hands the view model and the root view to
 * observePasswordReset.
 */
package nl.selsaria.android.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI

import nl.selsaria.android.R
import nl.selsaria.android.databinding.FragmentLost2FactorBinding
import nl.selsaria.android.viewmodel.LoginViewModel

class Lost2FactorFragment : Fragment() {

    private val navController by lazy { findNavController() }
    lateinit var mBinding: FragmentLost2FactorBinding
    private var mSharedViewModel: LoginViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as? AppCompatActivity)?.let {
            mSharedViewModel = ViewModelProvider(it).get(LoginViewModel::class.java)
            // Making the toolbar the support action bar and linking it to navigation lets its Up
            // button follow the navigation graph; the title is then hidden.
            val toolbar = it.findViewById<Toolbar>(R.id.toolbar) as Toolbar
            it.setSupportActionBar(toolbar)
            NavigationUI.setupWithNavController(toolbar, findNavController())
            it.supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lost2_factor, container, false)
        mBinding.lifecycleOwner = this
        mBinding.loginViewModel = mSharedViewModel

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped entirely when no view model was obtained, that is, when the host is not an
        // AppCompatActivity.
        mSharedViewModel?.let { observePasswordReset(it, view, null) }
    }
}
