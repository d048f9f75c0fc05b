package nl.selsaria.android

import android.app.Activity
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command's host (not part of the test run): with the API stand-in running, it launches
 * the app's launcher activity, follows the screens it opens, and prints the one it rests on.
 * Run: mvn -q test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {

    @Test
    fun start() {
        // StandIn.server is referenced first so it is initialized before the launcher activity
        // makes any request.
        StandIn.server
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity
        while (true) {
            // Assumes each started intent names its component explicitly; `!!` throws otherwise.
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, intent).setup().get()
            // A screen that forwards (the splash) finishes once its network call is answered.
            val end = System.currentTimeMillis() + 3_000
            while (!activity.isFinishing && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // The loop stops at the first screen that starts no other activity, and that screen is
            // the one printed.
            intent = shadowOf(app).nextStartedActivity ?: break
        }
        println("Screen: ${activity.javaClass.name}")
        activity.window.decorView.texts().filter { it.isNotBlank() }.forEach { println("  $it") }
    }
}
