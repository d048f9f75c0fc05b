/*
 * Walks LoginActivity through its steps against StandIn.server: the email step reveals the
 * password field, a correct password or 2FA code leads to PermissionActivity, and refusals show
 * messages found anywhere in the window's view tree. Small helpers type into and click views by
 * id, and shows waits until a text appears in texts(). SplashRoutingTest, in the same file, checks
 * where SplashScreenActivity sends the user for a valid token, a call extra, a close extra and a
 * refused token, and how NetworkModule's Moshi reads a null date.
 */
package nl.selsaria.android.view.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.content.edit
import com.squareup.moshi.Types
import nl.selsaria.android.R
import nl.selsaria.android.StandIn
import nl.selsaria.android.di.NetworkModule
import nl.selsaria.android.prefs
import nl.selsaria.android.texts
import nl.selsaria.android.view.SplashScreenActivity
import nl.selsaria.android.view.home.PermissionActivity
import nl.selsaria.android.presentation.view.processcall.ProcessCallActivity
import nl.selsaria.android.waitUntil
import java.time.Duration
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInFlowTest {
    /**
     * Lazy, so the activity is built on first use, after start has prepared the server.
     */
    private val activity by lazy { Robolectric.buildActivity(LoginActivity::class.java).setup().get() }

    @Before
    fun start() {
        // Evaluated only so StandIn.server is initialised before the activity talks to it.
        StandIn.server
    }

    /** Lets this test's snackbar time out, so the snackbar queue, shared by the whole run, is free for the next test. */
    @After
    fun end() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)
    private fun click(id: Int) = activity.findViewById<View>(id)!!.performClick()
    /**
     * Passes once the text is among all texts under the decor view, wherever the message is shown.
     */
    private fun shows(text: String) = waitUntil { text in activity.window.decorView.texts() }
    /**
     * nextStartedActivity removes the intent it returns, so each call gives the next one or null.
     */
    private fun started(): Intent? = shadowOf(activity).nextStartedActivity

    private fun enterEmail(email: String) {
        type(R.id.fragment_login_email_et, email)
        click(R.id.fragment_login_button_login)
        // The password field becomes visible only once the email step has been answered.
        waitUntil { activity.findViewById<View>(R.id.floatingLabelPassword)!!.visibility == View.VISIBLE }
    }

    @Test
    fun passwordSignInStoresTheUserAndOpensHome() {
        enterEmail("jan@example.nl")
        type(R.id.fragment_login_password_et, "geheim123")
        click(R.id.fragment_login_button_login)

        var next: Intent? = null
        // Polled until an intent appears; also keeps it, because a second call would return null.
        waitUntil { started()?.also { next = it } != null }
        assertEquals(PermissionActivity::class.java.name, next!!.component!!.className)
        assertNotNull(prefs.getString("token", null))
        // The email is stored under user_email as well.
        assertEquals("jan@example.nl", prefs.getString("user_email", null))
    }

    @Test
    fun refusedSignInsShowTheirMessages() {
        enterEmail("els@example.nl")
        type(R.id.fragment_login_password_et, "fout")
        click(R.id.fragment_login_button_login)
        shows("Deze combinatie van e-mailadres en wachtwoord is ongeldig.")

        // A second account ends in the inactive-account message, and neither attempt stores a
        // token.
        type(R.id.fragment_login_email_et, "kees@example.nl")
        type(R.id.fragment_login_password_et, "fiets789")
        click(R.id.fragment_login_button_login)
        shows("SelsaRia account is inactief")
        assertNull(prefs.getString("token", null))
    }

    @Test
    fun unreachableServiceAtTheEmailStepShowsAnError() {
        // The API base URL is taken from this system property; the email step cannot reach this
        // local address and shows the generic error, and finally restores the server's URL for
        // later tests.
        System.setProperty("selsaria.api.url", "http://127.0.0.1:9")
        try {
            type(R.id.fragment_login_email_et, "jan@example.nl")
            click(R.id.fragment_login_button_login)
            shows("Er ging iets mis")
        } finally {
            System.setProperty("selsaria.api.url", StandIn.server.url())
        }
    }

    @Test
    fun emptyEmailAsksForAValidOne() {
        // With the email field left empty, the click only shows the enter_valid_email toast.
        click(R.id.fragment_login_button_login)
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.enter_valid_email) }
    }

    private fun toCodeScreen() {
        // This account asks for a second factor, so after the password the code field appears.
        enterEmail("piet@example.nl")
        type(R.id.fragment_login_password_et, "molen456")
        click(R.id.fragment_login_button_login)
        waitUntil { activity.findViewById<View>(R.id.fragment_login_code_et) != null }
    }

    @Test
    fun twoFactorAccountIsAskedForItsCode() {
        toCodeScreen()
        // A wrong code shows its message and stays on the code screen.
        type(R.id.fragment_login_code_et, "000000")
        click(R.id.fragment_login_button_login_2fa)
        shows("De opgegeven 2FA code is onjuist")

        type(R.id.fragment_login_code_et, "123456")
        click(R.id.fragment_login_button_login_2fa)
        var next: Intent? = null
        waitUntil { started()?.also { next = it } != null }
        assertEquals(PermissionActivity::class.java.name, next!!.component!!.className)
        assertNotNull(prefs.getString("token", null))
    }

    /** On a reset screen: a known address is sent the reset, an unknown one gets the failure message. */
    private fun resetScreenSendsTheResetFor(email: String) {
        // The reset screen appears asynchronously after the click that opened it.
        waitUntil { activity.findViewById<View>(R.id.fragment_login_reset_email_et) != null }
        type(R.id.fragment_login_reset_email_et, email)
        click(R.id.fragment_login_button_login_pass_reset)
        shows(activity.getString(R.string.forgot_pass_sent))
        // StandIn.server records each address it was asked to reset.
        assertTrue(email in StandIn.server.passwordResets())

        // An unknown address is then refused on the same screen.
        type(R.id.fragment_login_reset_email_et, "niemand@example.nl")
        click(R.id.fragment_login_button_login_pass_reset)
        shows(activity.getString(R.string.forgot_pass_failed))
    }

    @Test
    fun forgotPasswordIsSentForAKnownAddress() {
        click(R.id.fragment_login_password_reset)
        resetScreenSendsTheResetFor("els@example.nl")
    }

    @Test
    fun lostSecondFactorSendsTheReset() {
        toCodeScreen()
        // The lost-second-factor link leads to the same reset screen as the forgotten-password
        // link.
        click(R.id.fragment_login_2fa_reset)
        resetScreenSendsTheResetFor("piet@example.nl")
    }
}

/**
 * Each test builds SplashScreenActivity with an intent, waits until it finishes and then reads
 * which activity, if any, it started.
 */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    private fun launch(intent: Intent = Intent()): Activity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup().get()
        waitUntil { splash.isFinishing }
        return splash
    }

    @Test
    fun validTokenOpensHomeOrTheCallToProcess() {
        // A token the server accepts sends the splash to home and stores the account's email.
        prefs.edit { putString("token", StandIn.token("jan@example.nl", "geheim123")) }
        assertEquals(PermissionActivity::class.java.name, shadowOf(launch()).nextStartedActivity.component!!.className)
        assertEquals("jan@example.nl", prefs.getString("user_email", null))

        // The extra is put in as the Int 7 and must arrive at ProcessCallActivity as the String
        // "7".
        val next = shadowOf(launch(Intent().putExtra("go_to_tag_phone_call", 7))).nextStartedActivity
        assertEquals(ProcessCallActivity::class.java.name, next.component!!.className)
        assertEquals("7", next.getStringExtra("go_to_tag_phone_call"))
    }

    @Test
    fun recreatedSplashStillOpensTheCallToProcess() {
        prefs.edit { putString("token", StandIn.token("jan@example.nl", "geheim123")) }
        // The splash is recreated before it finishes; the call extra must survive the rebuild.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, Intent().putExtra("go_to_tag_phone_call", 7)).setup().recreate().get()
        waitUntil { splash.isFinishing }
        assertEquals(ProcessCallActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNullDateLeavesTheRestOfTheResponseReadable() {
        // Uses the app's Moshi with its resource adapter factory; a null created_at must decode to
        // null without stopping updated_at from being parsed.
        val moshi = NetworkModule.provideMoshi(NetworkModule.provideResourceAdapterFactory())
        val dates = moshi.adapter<Map<String, DateTime?>>(Types.newParameterizedType(Map::class.java, String::class.java, DateTime::class.java))
            .fromJson("""{"created_at": null, "updated_at": "2024-05-02T10:15:00+02:00"}""")
        assertEquals(mapOf("created_at" to null, "updated_at" to DateTime.parse("2024-05-02T10:15:00+02:00")), dates)
    }

    @Test
    fun closeExtraJustFinishes() {
        // close set to true makes the splash finish without starting anything.
        assertNull(shadowOf(launch(Intent().putExtra("close", true))).nextStartedActivity)
    }

    @Test
    fun refusedTokenIsRemovedAndSignInOpens() {
        StandIn.server
        // A token the server refuses is deleted and the sign-in screen opens.
        prefs.edit { putString("token", "verlopen") }
        assertEquals(LoginActivity::class.java.name, shadowOf(launch()).nextStartedActivity.component!!.className)
        assertNull(prefs.getString("token", null))
    }
}
