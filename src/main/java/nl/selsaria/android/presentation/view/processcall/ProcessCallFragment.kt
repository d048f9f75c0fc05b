/*
 * Shows one phone call whose id comes from the hosting ProcessCallActivity, with the layout bound
 * to ProcessCallViewModel. onViewCreated hands the activity's mId to the view model and then sets
 * up observers, so the id is set before loadPhoneCall runs. One coroutine loads the call when the
 * view starts and logs each value of the phoneCall flow. A LiveData observer reacts to view
 * events: a successful save clears the call's notification, shows a toast and finishes the
 * activity, while a toast event only shows its text.
 */
package nl.selsaria.android.presentation.view.processcall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import nl.selsaria.android.R
import nl.selsaria.android.databinding.FragmentProcessCallBinding
import nl.selsaria.android.presentation.viewmodel.ProcessCallViewModel
import nl.selsaria.android.presentation.viewmodel.ProcessCallViewModel.ProcessCallViewEvent
import nl.selsaria.android.utils.reObserve
import nl.selsaria.android.utils.toast

import timber.log.Timber

/**
 * Process a single phone call
 */
@AndroidEntryPoint
class ProcessCallFragment : Hilt_ProcessCallFragment() {

    // Declare the DataBinding
    private var mBinding: FragmentProcessCallBinding? = null

    // Lazy init the ViewModel
    private val viewModel: ProcessCallViewModel by viewModels()

    companion object {
        fun newInstance() = ProcessCallFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_process_call, container, false)

        return mBinding!!.apply {
            // Setting the lifecycle owner lets LiveData bound in the layout update the views while
            // the fragment is active.
            lifecycleOwner = this@ProcessCallFragment
            processCallViewModel = viewModel
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get the id from the parent Activity
        val parent: ProcessCallActivity? = activity as? ProcessCallActivity

        // Under any other host activity no id is set and no observers start; only an error is
        // logged.
        parent?.let {
            Timber.e("SET ID {$it.id}")
            viewModel.setUuid(it.mId!!)
            setupObservers()
        } ?: Timber.e("Failed finding parent activity")

    }

    /**
     * Observe data from [viewModel]
     */
    private fun setupObservers() {

        // Bound to the view lifecycle, so the block suspends while the view is stopped and is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loadPhoneCall()
            // Skips collecting when the fragment was detached while the call was loading.
            if (activity == null) return@launchWhenStarted

            viewModel.phoneCall.collect { phoneCallEntity ->
                Timber.e("Phone Call loaded")
                Timber.e(phoneCallEntity.toString())
            }
        }

        // Listen for onViewEvents
        viewModel.viewEvents.reObserve(viewLifecycleOwner, Observer { event ->
            event.eventIfNotHandled?.let {
                when (it) {
                    is ProcessCallViewEvent.SuccessfulSave -> {
                        // Cancels the notification whose id is the call's date converted to Int;
                        // it clears only a notification posted under that same id.
                        activity?.let { ac ->
                            NotificationManagerCompat.from(ac).cancel(it.phoneCall.date.toInt())
                            val msg = getString(R.string.save_successful)
                            ac.toast(msg)
                            ac.finish()
                        }
                    }
                    is ProcessCallViewEvent.ShowToast -> {
                        activity?.let { ac -> ac.toast(it.text) }
                    }
                }
            }
        })
    }
}
