/*
 * Application entry point: it enables multidex, runs the Joda time initializer, constructs
 * NotificationUtils (its result is discarded, so only its side effects matter) and gives
 * WorkManager a configuration. That configuration plugs in the injected HiltWorkerFactory, so
 * workers built by WorkManager can receive Hilt dependencies.
 */
package nl.selsaria.android

import android.app.Application
import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.multidex.MultiDex
import androidx.startup.AppInitializer
import androidx.work.Configuration
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import net.danlew.android.joda.JodaTimeInitializer
import nl.selsaria.android.utils.NotificationUtils
import timber.log.Timber

@HiltAndroidApp
class SelsaRiaApplication : Hilt_SelsaRiaApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        super.onCreate()
        // Runs JodaTimeInitializer through App Startup here, after super.onCreate has completed
        // Hilt injection.
        AppInitializer.getInstance(this)
                .initializeComponent(JodaTimeInitializer::class.java)

        Timber.e("SetUp Notification channels")
        NotificationUtils(this)
    }
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Must run in attachBaseContext, before classes from secondary dex files are loaded.
        MultiDex.install(this)
    }

    /**
     * WorkManager reads this on demand, and workerFactory is lateinit, so reading it before Hilt
     * injection in onCreate throws.
     */
    override val workManagerConfiguration: Configuration get() =
        Configuration.Builder()
            .setMinimumLoggingLevel(android.util.Log.DEBUG)
            .setWorkerFactory(workerFactory)
            .build()
}
