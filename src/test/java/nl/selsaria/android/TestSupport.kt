package nl.selsaria.android

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.api.ApiServer

/** The API stand-in, started once for the test run, with the app's base URL settings pointed at it. */
object StandIn {
    val server: ApiServer by lazy {
        ApiServer.start().also {
            System.setProperty("selsaria.api.url", it.url())
            System.setProperty("selsaria.downloads.url", it.url())
        }
    }

    /** Signs in at the stand-in directly and returns the API token. */
    fun token(email: String, password: String): String {
        val body = RequestBody.create(MediaType.get("application/json"), """{"email":"$email","password":"$password"}""")
        val request = Request.Builder().url(server.url() + "/v1/auth/tokens").post(body).build()
        OkHttpClient().newCall(request).execute().use {
            return JSONObject(it.body()!!.string()).getJSONObject("data").getJSONObject("attributes").getString("token")
        }
    }
}

val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

/** Runs the main looper until the condition holds, while background work (network, Room) goes on. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The texts of the visible TextViews under a view, in layout order. */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
