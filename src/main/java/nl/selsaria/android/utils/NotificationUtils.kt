/*
 * Creates the app's two notification channels as soon as a NotificationUtils is constructed on
 * Android O or newer. The background channel uses low importance and the timer channel uses
 * default importance, and both have lights and vibration turned off and private lock-screen
 * visibility. The companion holds the channel IDs that notifications must name in order to be
 * posted to these channels.
 */
package nl.selsaria.android.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Build
import android.os.Build.VERSION_CODES
import androidx.annotation.RequiresApi
import nl.selsaria.android.R

class NotificationUtils(base: Context) : ContextWrapper(base) {

    companion object {
        const val BACKGROUND_CHANNEL_ID = "nl.selsaria.android.BACKGROUND"
        /**
         * This is a string resource ID, not display text; getString resolves it when the channel
         * is created.
         */
        const val BACKGROUND_CHANNEL_NAME = R.string.notification_channel_background

        const val TIMER_CHANNEL_ID = "nl.selsaria.android.TIMER"
        const val TIMER_CHANNEL_NAME = R.string.notification_channel_tagging
    }

    init {
        // Notification channels only exist from API 26, so older versions create nothing here.
        if (Build.VERSION.SDK_INT >= VERSION_CODES.O)
            createChannels()
    }

    @RequiresApi(api = VERSION_CODES.O)
    private fun createChannels() {

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Low importance makes the channel show its notifications without sound.
        NotificationChannel(BACKGROUND_CHANNEL_ID,
                baseContext.getString(BACKGROUND_CHANNEL_NAME),
                NotificationManager.IMPORTANCE_LOW)
                .apply {
                    enableLights(false)
                    enableVibration(false)
                    lightColor = Color.BLUE
                    lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                    // Creating a channel whose ID already exists does not fail; the platform only
                    // updates some of its fields, such as the name, so each new instance may call
                    // this again.
                    notificationManager.createNotificationChannel(this)
                }

        NotificationChannel(TIMER_CHANNEL_ID,
                baseContext.getString(TIMER_CHANNEL_NAME),
                NotificationManager.IMPORTANCE_DEFAULT)
                .apply {
                    enableLights(false)
                    enableVibration(false)
                    lightColor = Color.RED
                    lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                    notificationManager.createNotificationChannel(this)
                }
    }
}
