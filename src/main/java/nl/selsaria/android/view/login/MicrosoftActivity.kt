/*
 * Handles a login redirect. It stores the URI's host as the "token" preference, broadcasts
 * "finish_activity" and opens the splash screen. Without a URI it just closes.
 */
package nl.selsaria.android.view.login

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import nl.selsaria.android.R
import nl.selsaria.android.view.SplashScreenActivity

class MicrosoftActivity : AppCompatActivity() {
    private val mSharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_microsoft)

        val data = intent?.data

        // The redirect URI carries the login token as its host part
        if (data != null) {
            val editor = mSharedPreferences.edit()
            editor.putString("token", data.host)
            // apply() writes to disk in the background, so the splash screen may start before the
            // write ends, though the in-memory preferences already hold the token.
            editor.apply()
            sendBroadcast(
                Intent("finish_activity")
            )
            startActivity(Intent(this, SplashScreenActivity::class.java))
        }
        finish()
    }

}
