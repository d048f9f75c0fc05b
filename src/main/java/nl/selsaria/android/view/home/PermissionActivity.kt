/*
 * Gates the app on runtime access to phone state, call log and contacts, plus notifications on
 * Android 13 and later. On every resume it checks the three core permissions. It then either shows
 * the request block or, once all are granted, queues a chain of background workers and shows the
 * second block. The view model sends ACTIVATE and DISABLE events, which lead to a permission
 * request or to a dialog that points to this app's system settings. The request's answer returns
 * through onRequestPermissionsResult under PERMISSION_ALL_PERM, and the menu offers logout, the
 * call list and settings.
 */
package nl.selsaria.android.view.home

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Bundle
import android.os.Build
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager

import com.bumptech.glide.Glide

import dagger.hilt.android.AndroidEntryPoint

import nl.selsaria.android.R
import nl.selsaria.android.job.CheckBuildVersionWorker
import nl.selsaria.android.job.SaveCallRecordsWorker
import nl.selsaria.android.job.ValidateAuthenticationWorker
import nl.selsaria.android.presentation.view.calloverview.ViewCallsActivity
import nl.selsaria.android.utils.reObserve
import nl.selsaria.android.utils.toast
import nl.selsaria.android.view.SplashScreenActivity
import nl.selsaria.android.viewmodel.PermissionsViewModel
import nl.selsaria.android.viewmodel.event.PermissionsViewEvent

import timber.log.Timber

@AndroidEntryPoint
class PermissionActivity : Hilt_PermissionActivity() {

    private lateinit var mBinding: nl.selsaria.android.databinding.FragmentPermissionsBinding
    private lateinit var mViewModel: PermissionsViewModel

    /**
     * Created on first use, so it is only built after the activity has a context. The logout item
     * and onCreate share this instance.
     */
    private val mSharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is already finishing, all setup is skipped, and the binding and view
        // model are never assigned.
        if (isFinishing) return
        mViewModel = ViewModelProvider(this).get(PermissionsViewModel::class.java)
        val binding = DataBindingUtil.setContentView<nl.selsaria.android.databinding.FragmentPermissionsBinding>(this, R.layout.fragment_permissions)

        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.lifecycleOwner = this
        binding.permissionsViewModel = mViewModel
        mBinding = binding
        setSupportActionBar(mBinding.toolbar)

        addMenuProvider(object: MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_permissions, menu)
            }

            override fun onMenuItemSelected(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.action_logout -> {
                        // Logout removes the token and expiry keys and sets force_logout. apply
                        // writes asynchronously. The splash screen is then started and this
                        // activity finished, so Back does not return here.
                        val editor = mSharedPreferences.edit()
                        editor.remove("token")
                        editor.remove("expired_at")
                        editor.putBoolean("force_logout", true)
                        editor.apply()
                        startActivity(Intent(this@PermissionActivity, SplashScreenActivity::class.java))
                        finish()
                    }
                    R.id.action_call_log -> {
                        startActivity(Intent(this@PermissionActivity, ViewCallsActivity::class.java))
                    }
                    R.id.action_settings -> {
                        startActivity(Intent(this@PermissionActivity, SettingsActivity::class.java))
                    }
                    else -> {
                        // Returning false leaves unknown items to other menu handlers.
                        return false
                    }
                }
                return true
            }

        })
        val actionBar = supportActionBar
        actionBar?.elevation = 0f
        actionBar?.title = ""
        mBinding.appBarLayout.elevation = 0f

        // Marks that this screen has been shown. It is set on every creation, whether or not
        // anything is granted.
        val editor = mSharedPreferences.edit()
        editor.putBoolean("requested_permissions", true)
        editor.apply()

        Glide.with(this)
            .load(R.drawable.permissions)
            .into(mBinding.imagePermissions)

        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        checkState()
    }

    /**
     * Checks only the three core permissions, not POST_NOTIFICATIONS, so the jobs can start
     * without notification access. Example: phone state granted but call log denied shows block 1
     * and returns before spawnJobs.
     */
    fun checkState() {
        val needsCheck: Array<String> = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS)
        for (perm in needsCheck) {
            if (ContextCompat.checkSelfPermission(this, perm) != PERMISSION_GRANTED) {
                mBinding.permissionBlock1.visibility = View.VISIBLE
                mBinding.permissionBlock2.visibility = View.GONE
                return
            }
        }

        // This runs on every resume while all three are granted, and each run enqueues a new
        // chain, since no unique work name is used.
        spawnJobs()
        mBinding.permissionBlock1.visibility = View.GONE
        mBinding.permissionBlock2.visibility = View.VISIBLE
    }

    /**
     * The workers run strictly in order: build check, then authentication, then saving call
     * records, and each needs a connected network. In WorkManager, a worker that fails also fails
     * the workers chained after it.
     */
    fun spawnJobs() {
        val network = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val checkBuild = OneTimeWorkRequestBuilder<CheckBuildVersionWorker>()
        // Asks for expedited execution. When the app's expedited quota is used up, the request
        // runs as normal work instead of being rejected.
        checkBuild.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        checkBuild.setConstraints(network)

        val checkAuth = OneTimeWorkRequestBuilder<ValidateAuthenticationWorker>()
        checkAuth.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        checkAuth.setConstraints(network)

        val callRecords = OneTimeWorkRequestBuilder<SaveCallRecordsWorker>()
        callRecords.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)

        callRecords.setConstraints(network)
        WorkManager.getInstance(this)
            .beginWith(checkBuild.build())
            .then(checkAuth.build())
            .then(callRecords.build())
            .enqueue()
    }

    fun setupObservers() {
        // Only events whose eventIfNotHandled is non-null are dispatched. ACTIVATE requests
        // permissions, DISABLE leads to cancel, and other types are ignored.
        mViewModel.permissionsViewEvent.reObserve(this, {
            it.eventIfNotHandled?.let { event ->
                when (event.type) {
                    PermissionsViewEvent.EventType.ACTIVATE -> {
                        showDialog()
                    }
                    PermissionsViewEvent.EventType.DISABLE -> {
                        cancel()
                    }
                    else -> {
                    }
                }
            }
        })
    }

    fun showDialog() {
        switchOn()
    }

    /**
     * Uses the full list from getPermissions, so on Android 13 and later a missing notification
     * permission alone is enough to trigger the request. When everything is already granted, only
     * the confirmation toast is shown.
     */
    fun switchOn() {
        var showPop = false
        for (curPermission in getPermissions()) {
            if (ContextCompat.checkSelfPermission(applicationContext, curPermission) != PERMISSION_GRANTED) {
                showPop = true
                break
            }
        }

        if (showPop) {
            ActivityCompat.requestPermissions(
                this,
                getPermissions(),
                PERMISSION_ALL_PERM
            )
        } else {
            toast(getString(R.string.automatische_gespreksregistratie_active), Toast.LENGTH_LONG)
        }
    }

    /**
     * An app cannot revoke its own permissions here. So if at least one is still granted, the user
     * is offered the system settings page. If none are granted, the screen simply closes.
     */
    fun cancel() {
        var showCustomDialog = false
        for (perm in getPermissions()) {
            if (ContextCompat.checkSelfPermission(this, perm) == PERMISSION_GRANTED) {
                showCustomDialog = true
                break
            }
        }
        if (showCustomDialog) {
            val activity = this
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setMessage(getString(R.string.alert_disable_perm))
            alertDialog.setPositiveButton(android.R.string.ok) { _, _ ->
                val intent = Intent().apply {
                    // The "package:" URI selects this app's details page.
                    action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    addCategory(Intent.CATEGORY_DEFAULT)
                    data = Uri.parse("package:" + activity.packageName)
                    // Opens settings in its own task, kept out of the back stack and the recents
                    // list.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                }
                activity.startActivity(intent)
            }
            // Cancel closes this screen and leaves the permissions unchanged.
            alertDialog.setNegativeButton(android.R.string.cancel) { _, _ ->
                activity.finish()
            }
            alertDialog.show()
        } else {
            finish()
        }
    }

    /**
     * The request code sent by switchOn. Results with any other code are ignored in
     * onRequestPermissionsResult.
     */
    private val PERMISSION_ALL_PERM = 1

    private fun getPermissions(): Array<String> {
        // Notifications became a runtime permission at API 33 (TIRAMISU), so it is only requested
        // from that level on.
        val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.POST_NOTIFICATIONS
            )
        } else {
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS
            )
        }

        return permissions
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_ALL_PERM -> {
                // A single denial shows a dialog and keeps the screen open. An empty result array,
                // as from an interrupted request, makes any() false, so that case takes the
                // success branch.
                if (grantResults.any { it != PERMISSION_GRANTED }) {
                    Timber.e("Not accepted")
                    val alertDialog = AlertDialog.Builder(this)
                    alertDialog.setMessage(getString(R.string.not_enabled))
                    alertDialog.setPositiveButton(android.R.string.ok, null)
                    alertDialog.show()
                } else {
                    toast(getString(R.string.automatische_gespreksregistratie_active), Toast.LENGTH_LONG)
                    // Leaves the screen once everything is granted. checkState, and with it
                    // spawnJobs, therefore does not run here for this grant.
                    finish()
                }
            }
        }
    }


}
