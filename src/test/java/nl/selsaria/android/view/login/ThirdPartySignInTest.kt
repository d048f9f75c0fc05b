/*
 * Drives the app's third-party sign-in under Robolectric: from the e-mail entry screen, through
 * the Microsoft or Google sign-in screen and the splash screen, to the screen shown after sign-in,
 * then checks the saved "token" preference. No sign-in page is ever shown. Each test takes the
 * Intent the activity started and answers it with receiveResult. The helpers poll with waitUntil
 * until the expected Intent or state appears. They read each started Intent with
 * nextStartedActivity, which removes it from the shadow's queue, so each Intent can be taken only
 * once.
 */
package nl.selsaria.android.view.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import nl.selsaria.android.R
import nl.selsaria.android.StandIn
import nl.selsaria.android.firebase
import nl.selsaria.android.presentation.view.google.GoogleLoginActivity
import nl.selsaria.android.presentation.view.microsoft.MicrosoftLoginActivity
import nl.selsaria.android.prefs
import nl.selsaria.android.view.SplashScreenActivity
import nl.selsaria.android.view.home.PermissionActivity
import nl.selsaria.android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThirdPartySignInTest {

    @Before
    fun start() {
        StandIn.server
        firebase()
    }

    /** Enters the e-mail on the sign-in screen and returns the screen it hands the sign-in to. */
    private fun signInScreenFor(email: String): Intent {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.fragment_login_email_et)!!.setText(email)
        login.findViewById<View>(R.id.fragment_login_button_login)!!.performClick()
        var next: Intent? = null
        // nextStartedActivity removes the Intent it returns, so the also keeps the one that the
        // successful poll took.
        waitUntil { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    private fun <A : AppCompatActivity> open(type: Class<A>, intent: Intent) = Robolectric.buildActivity(type, intent).setup().get()

    /** Follows the splash screen the sign-in opened, to the screen it leads to. */
    private fun homeAfter(activity: Activity): String {
        var splash: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { splash = it } != null }
        // The sign-in screen must hand over to the splash screen. The screen after the splash is
        // read only once the splash activity is finishing.
        assertEquals(SplashScreenActivity::class.java.name, splash!!.component!!.className)
        val next = open(SplashScreenActivity::class.java, splash!!)
        waitUntil { next.isFinishing }
        return shadowOf(next).nextStartedActivity.component!!.className
    }

    /** Answers the sign-in page the activity opened, as a user picking that account would. */
    private fun answerSignInPage(activity: Activity, account: String) {
        // peekNextStartedActivity waits without taking the request, so the next line can still
        // remove it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val request = shadowOf(activity).nextStartedActivity
        // Intent(request) copies the request's extras, so the answer carries back what was asked
        // for, such as Google's client id. "authAccount" is the key of
        // AccountManager.KEY_ACCOUNT_NAME, under which the sign-in code reads the chosen account.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent(request).putExtra("authAccount", account))
    }

    @Test
    fun microsoftAccountSignsInThroughTheSignInService() {
        val intent = signInScreenFor("sanne@kantoor.example")
        assertEquals(MicrosoftLoginActivity::class.java.name, intent.component!!.className)
        // Turned, as a user may turn the phone before signing in.
        val activity = Robolectric.buildActivity(MicrosoftLoginActivity::class.java, intent).setup().recreate().get()
        // Runs the messages posted to the main thread, so the work the recreated activity queued
        // at start is done before the click.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.microsoftLogin)!!.performClick()
        answerSignInPage(activity, "sanne@kantoor.example")
        assertEquals(PermissionActivity::class.java.name, homeAfter(activity))
        assertTrue(prefs.getString("token", null)!!.isNotEmpty())
    }

    @Test
    fun refusedMicrosoftAccountGetsTheSignInPageAgainOnce() {
        // Opened directly with only the e-mail extra, skipping the entry screen.
        val activity = open(MicrosoftLoginActivity::class.java, Intent().putExtra("email", "ruud@bureau.example"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.microsoftLogin)!!.performClick()
        answerSignInPage(activity, "ruud@bureau.example")

        // After the answer, the activity starts a sign-in page again. The one-second wait that
        // follows leaves time for any further start. The asserts then expect exactly one more
        // request with the SIGN_IN action, and no saved token.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val end = System.currentTimeMillis() + 1_000
        waitUntil { System.currentTimeMillis() > end }
        assertEquals("com.microsoft.identity.client.SIGN_IN", shadowOf(activity).nextStartedActivity.action)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(prefs.getString("token", null))
    }

    @Test
    fun msauthRedirectStoresItsToken() {
        val activity = open(MicrosoftActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("msauth://abc123")))
        assertEquals("abc123", prefs.getString("token", null))
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Google's sign-in button forwards the click of the button it wraps. */
    private fun signInWithGoogle(activity: Activity) =
        activity.findViewById<ViewGroup>(R.id.googleLoginButton)!!.getChildAt(0).performClick()

    @Test
    fun googleAccountSignsInThroughTheSignInService() {
        val intent = signInScreenFor("tom@example.com")
        assertEquals(GoogleLoginActivity::class.java.name, intent.component!!.className)
        val activity = open(GoogleLoginActivity::class.java, intent)

        signInWithGoogle(activity)
        // Read without waiting, because the click is expected to start the Google page within the
        // same call.
        val request = shadowOf(activity).nextStartedActivity
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent(request).putExtra("authAccount", "tom@example.com"))
        assertEquals(PermissionActivity::class.java.name, homeAfter(activity))
        assertTrue(prefs.getString("token", null)!!.isNotEmpty())
    }

    @Test
    fun cancelledGoogleSignInShowsItsError() {
        val activity = open(GoogleLoginActivity::class.java, Intent())
        signInWithGoogle(activity)
        val request = shadowOf(activity).nextStartedActivity
        // A cancelled answer with no data is reported by the Google sign-in as status 12501. That
        // code must appear on the error view, and no token may be saved.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null)

        assertTrue(activity.findViewById<TextView>(R.id.googleLoginError)!!.text.contains("12501"))
        assertNull(prefs.getString("token", null))
    }
}
