package nl.selsaria.android

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowProcess
import standin.api.ApiServer

/** The API stand-in, started once for the test run, with the app's base URL settings pointed at it. */
object StandIn {
    /**
     * Lazy, so the server starts on first use and only once per test JVM; tests touch it before
     * the app reads its base URLs.
     */
    val server: ApiServer by lazy {
        ApiServer.start().also {
            // The URL, port included, is known only after start, so the properties are set here;
            // both bases point at the same server.
            System.setProperty("selsaria.api.url", it.url())
            System.setProperty("selsaria.downloads.url", it.url())
        }
    }

    /** Signs in a Google account at the stand-in with an id token as Google's sign-in issues it. */
    fun googleToken(email: String): String {
        // JWT segments are URL-safe Base64 without padding; NO_WRAP keeps line breaks out of the
        // token.
        fun part(json: String) = android.util.Base64.encodeToString(json.toByteArray(), android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP)
        // The header names no algorithm and the trailing "." leaves the signature segment empty,
        // so the token carries only these claims.
        val idToken = part("""{"alg":"none","typ":"JWT"}""") + "." +
            part("""{"iss":"https://accounts.google.com","aud":"callsync-web-client-id","email":"$email","sub":"1"}""") + "."
        // This reply has "token" at the top level, unlike the password sign-in below.
        return post("/v1/auth/google/login", """{"id_token":"$idToken"}""").getString("token")
    }

    /** Signs in at the stand-in directly and returns the API token. */
    fun token(email: String, password: String): String {
        // The password sign-in reply nests the token as data.attributes.token.
        return post("/v1/auth/tokens", """{"email":"$email","password":"$password"}""").getJSONObject("data").getJSONObject("attributes").getString("token")
    }

    private fun post(path: String, json: String): JSONObject {
        val request = Request.Builder().url(server.url() + path).post(RequestBody.create(MediaType.get("application/json"), json)).build()
        // use closes the response. A missing body throws at !!, and a body that is not JSON throws
        // in JSONObject.
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body()!!.string()) }
    }
}

/**
 * A getter, so each access resolves the preferences of the current test's application.
 */
val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

/** Runs the main looper until the condition holds, while background work (network, Room) goes on. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    // The condition is checked before any idling, so one that already holds returns at once.
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        // Fails with IllegalStateException once the deadline passes.
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        // Runs the tasks posted to the main looper, such as LiveData and UI callbacks.
        shadowOf(Looper.getMainLooper()).idle()
        // Gives background threads time to progress between checks.
        Thread.sleep(10)
    }
}

/** The texts of the visible TextViews under a view, in layout order. */
fun View.texts(): List<String> = when {
    // A view that is not VISIBLE hides its whole subtree, children included.
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Sets up Firebase for this test's application, as the manifest's FirebaseInitProvider does on a device. */
fun firebase() {
    // Clearing first is needed because initializeApp throws when a default app from an earlier
    // test is still registered.
    FirebaseApp.clearInstancesForTest()
    FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
}

/** WorkManager for this test's application, set up from the app's own configuration (its Hilt worker factory). */
fun workManager(): WorkManager {
    val app = RuntimeEnvironment.getApplication() as SelsaRiaApplication
    firebase()
    // WorkManager runs work only in the app's default process.
    app.applicationInfo.processName = app.packageName
    // Set on both shadows so every process-name check agrees with the package name.
    ShadowApplication.setProcessName(app.packageName)
    ShadowProcess.setProcessName(app.packageName)
    // The delegate replaces the singleton, so getInstance below returns an instance built from the
    // app's configuration.
    WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))
    return WorkManager.getInstance(app)
}

/** Enqueues the work and waits for its outcome: SUCCEEDED, FAILED, or ENQUEUED again after a retry. */
fun WorkManager.outcome(request: WorkRequest): WorkInfo.State {
    enqueue(request)
    var info: WorkInfo? = null
    // ENQUEUED with runAttemptCount > 0 means the worker returned retry. Without the count the
    // freshly enqueued state would match at once.
    waitUntil { getWorkInfoById(request.id).get()!!.also { info = it }.let { it.state.isFinished || it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > 0 } }
    // Holds the info from the last check, the one whose state ended the wait.
    return info!!.state
}
