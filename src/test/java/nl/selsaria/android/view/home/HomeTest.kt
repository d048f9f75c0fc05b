/*
 * Exercises PermissionActivity, SettingsActivity and the logout path under Robolectric.
 * Permissions are granted on the application's shadow and requests are answered by calling
 * onRequestPermissionsResult directly, and dialogs are read after idling the main looper. setUp
 * initialises StandIn.server and WorkManager so a successful grant can enqueue the worker chain,
 * whose WorkInfos are then looked up using the workers' full class names as tags.
 */
package nl.selsaria.android.view.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.edit
import androidx.preference.SwitchPreferenceCompat
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import nl.selsaria.android.R
import nl.selsaria.android.SelsaRiaApplication
import nl.selsaria.android.StandIn
import nl.selsaria.android.prefs
import nl.selsaria.android.workManager
import nl.selsaria.android.view.SplashScreenActivity
import nl.selsaria.android.view.login.LoginActivity
import nl.selsaria.android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication() as SelsaRiaApplication
    /**
     * Granted together before home is opened in the logout test.
     */
    private val callPermissions = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS)

    @Before
    fun setUp() {
        StandIn.server
        workManager()
    }

    /**
     * Visibility of the view with this id; the two permission blocks show which state the screen
     * is in.
     */
    private fun block(activity: PermissionActivity, id: Int) = activity.findViewById<View>(id)!!.visibility

    @Test
    fun permissionStatesAndTheWorkerChain() {
        var home = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, block(home, R.id.permission_block_1))
        assertEquals(View.GONE, block(home, R.id.permission_block_2))

        // Switching on asks for several permissions in one request, POST_NOTIFICATIONS among them.
        home.findViewById<View>(R.id.button_switch_on)!!.performClick()
        val request = shadowOf(home).lastRequestedPermission
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in request.requestedPermissions)
        // All denied: once the looper runs, the not_enabled dialog is shown.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        val refusal = ShadowDialog.getLatestDialog()
        assertEquals(home.getString(R.string.not_enabled), refusal.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // Grants are set on the shadow as well as reported in the result array, so any check of
        // the granted state agrees with the result.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertEquals(home.getString(R.string.automatische_gespreksregistratie_active), ShadowToast.getTextOfLatestToast())

        // A freshly built screen reads the granted state and shows the second block.
        home = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        assertEquals(View.GONE, block(home, R.id.permission_block_1))
        assertEquals(View.VISIBLE, block(home, R.id.permission_block_2))
        // Enqueued in order, each step waiting for the one before and for a network connection.
        val workManager = WorkManager.getInstance(app)
        // last() takes the newest WorkInfo under each tag.
        val chain = listOf("CheckBuildVersionWorker", "ValidateAuthenticationWorker", "SaveCallRecordsWorker")
            .map { workManager.getWorkInfosByTag("nl.selsaria.android.job.$it").get().last() }
        assertEquals(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED, WorkInfo.State.BLOCKED), chain.map { it.state })
        assertTrue(chain.all { it.constraints.requiredNetworkType == NetworkType.CONNECTED })
    }

    @Test
    fun disableAsksBeforeLeavingWhenSomethingIsGranted() {
        var home = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        // With nothing granted, cancel simply closes the screen.
        home.findViewById<View>(R.id.button_cancel)!!.performClick()
        assertTrue(home.isFinishing)

        // A single granted permission is enough for disable to ask for confirmation before
        // leaving.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        home = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        home.findViewById<View>(R.id.button_disable)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(home.getString(R.string.alert_disable_perm), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(home.isFinishing)
    }

    @Test
    fun logOutEndsOnTheSignInScreen() {
        shadowOf(app).grantPermissions(*callPermissions)
        // A token and an expiry are stored so logout has something to clear.
        prefs.edit { putString("token", "abc"); putString("expired_at", "2030") }
        val home = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()

        shadowOf(home).clickMenuItem(R.id.action_logout)
        assertNull(prefs.getString("token", null))
        assertNull(prefs.getString("expired_at", null))
        // Logout clears both keys and sets force_logout.
        assertTrue(prefs.getBoolean("force_logout", false))
        val splash = shadowOf(home).nextStartedActivity
        assertEquals(SplashScreenActivity::class.java.name, splash.component!!.className)

        // The splash screen, started with the intent logout produced, ends by opening
        // LoginActivity.
        val next = Robolectric.buildActivity(SplashScreenActivity::class.java, splash).setup().get()
        waitUntil { next.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(next).nextStartedActivity.component!!.className)
    }

    @Test
    fun settingsAreStoredUnderTheKeysTheWorkersRead() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.settings) as SettingsActivity.SettingsFragment
        // Opening settings already stores the default minimum call length, 30, under the key the
        // workers read.
        assertEquals("30", prefs.getString("settings_callsync_minimum_length", null))

        // The click toggles the switch and writes true under the key the account check reads.
        fragment.findPreference<SwitchPreferenceCompat>("settings_callsync_working_schedule")!!.performClick()
        assertTrue(prefs.getBoolean("settings_callsync_working_schedule", false))
    }
}
