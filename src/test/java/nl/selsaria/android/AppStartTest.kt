/*
 * Robolectric test of a cold start. With the app's own application class in place, setting up
 * SplashScreenActivity must start LoginActivity and finish the splash screen.
 */
package nl.selsaria.android

import nl.selsaria.android.view.SplashScreenActivity
import nl.selsaria.android.view.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherWithoutTokenOpensSignIn() {
        assertTrue(RuntimeEnvironment.getApplication() is SelsaRiaApplication)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        // Read right after setup(), with no looper idling, so the splash must have started sign-in
        // by the time setup returns.
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }
}
