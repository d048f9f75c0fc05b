/*
 * Runs a background coroutine job that asks the build repository for the latest build and posts an
 * update notification when that build is newer than the installed one. doWork first shows a
 * processing notification under id 1 and then collects the repository stream on the IO dispatcher.
 * It removes that notification only when something goes wrong. Errors emitted by the stream and
 * exceptions thrown around it are both logged to Timber and Crashlytics, then mapped to retry for
 * I/O causes and to failure otherwise. getForegroundInfo reuses the same processing notification
 * builder under a separate id.
 */
package nl.selsaria.android.job

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import nl.selsaria.android.BuildConfig
import nl.selsaria.android.R
import nl.selsaria.android.data.api.build.BuildRepository
import nl.selsaria.android.data.vo.Resource

import timber.log.Timber

/**
 * Context and parameters are assisted, supplied at creation time, while the repository comes from
 * the dependency graph.
 */
class CheckBuildVersionWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val buildRepository: BuildRepository,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        try {
            FirebaseCrashlytics.getInstance().log("Job 1/4 - Check Build Version")

            // Uses id 1, the same id that dismissBackgroundNotification cancels.
            NotificationManagerCompat.from(applicationContext).notify(1, getBackgroundNotification())

            // The last result collected decides the outcome: an Error retries on I/O failures and
            // fails otherwise.
            return withContext(Dispatchers.IO) {
                val build = buildRepository.checkBuild()
                // Stays success unless an Error resource arrives, because the Loading and Success
                // branches never reassign it.
                var result = Result.success()

                build.collect { resource ->
                    when (resource) {
                        is Resource.Loading -> {
                            Timber.e("Collected loading")
                        }
                        is Resource.Success -> {
                            Timber.e("Collected Success")
                            Timber.e(resource.data.toString())

                            // Only builds numbered above this app's version code trigger the update
                            // notification; the same build does not.
                            if (resource.data.build > BuildConfig.VERSION_CODE) {
                                buildDownloadNotification()
                            }

                            Result.success()
                        }
                        is Resource.Error -> {
                            dismissBackgroundNotification()

                            Timber.e("Collected Error")
                            handleException(resource.exception)

                            // For example, an error whose direct cause is a SocketException still
                            // retries, but an I/O exception nested two causes deep yields failure.
                            result = if (resource.exception is IOException || resource.exception.cause is IOException) {
                                Result.retry()
                            } else {
                                Result.failure()
                            }
                        }
                    }
                }

                Timber.e("DONE CHECKING BUILD")
                result
            }
        } catch (e: Throwable) {
            // Reached by anything thrown while the job starts, logs, posts notifications or
            // collects the stream.
            FirebaseCrashlytics.getInstance().log("Job 1/4 - Exception block")

            dismissBackgroundNotification()

            handleException(e)

            return when {
                // Applies the same I/O test as the Error branch, so thrown and emitted failures
                // get the same outcome.
                e.cause is IOException || e is IOException -> {
                    Result.retry()
                }
                else -> {
                    Result.failure()
                }
            }
        }
    }

    /**
     * Crashlytics keeps the message as a breadcrumb log and records the throwable as a non-fatal
     * report.
     */
    private fun handleException(exception: Throwable){
        Timber.e(exception)

        FirebaseCrashlytics.getInstance().apply {
            log("Recorded message: ${exception.message}")
            recordException(exception)
        }
    }

    private fun buildDownloadNotification() {
        // Uses a different channel and id 1294, so cancelling id 1 leaves this notification in
        // place; tapping it opens the download URL with a view intent.
        val builder = NotificationCompat.Builder(applicationContext,"nl.selsaria.android.TIMER")
            .setChannelId("nl.selsaria.android.TIMER")
            .setSmallIcon(R.drawable.ic_stat_phone)
            .setOngoing(false)
            .setContentTitle(applicationContext.getString(R.string.update_available)) // title for notification
            .setContentText(applicationContext.getString(R.string.update_callsync_text))
            .setContentIntent(
                PendingIntent.getActivity(
                    applicationContext, 63,
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://downloads.example/")
                    ),
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        // FLAG_IMMUTABLE only exists from API 23, so older devices fall back to
                        // the update-current flag.
                        PendingIntent.FLAG_UPDATE_CURRENT
                    } else {
                        PendingIntent.FLAG_IMMUTABLE
                    }
                )
            )

        with(NotificationManagerCompat.from(applicationContext)) {
            notify(1294, builder.build())
        }
    }

    /**
     * Supplies the notification shown when this work runs in the foreground, using id 173 rather
     * than 1.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo =
        ForegroundInfo(173, getBackgroundNotification())

    /**
     * Builds the colorized processing notification on the background channel; on API 26 and above
     * that channel must already exist for the notification to appear.
     */
    fun getBackgroundNotification(): Notification {
        val builder =
            NotificationCompat.Builder(applicationContext, "nl.selsaria.android.BACKGROUND")
                .setChannelId("nl.selsaria.android.BACKGROUND")
                .setColorized(true)
                .setColor(Color.argb(255, 0, 150, 255))

        return builder.setSmallIcon(R.drawable.ic_stat_phone)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(applicationContext.getString(R.string.processing_call_1))
            .build()
    }

    private fun dismissBackgroundNotification() {
        // Cancels only id 1, leaving the update notification and id 173 untouched.
        NotificationManagerCompat.from(applicationContext).cancel(1)
    }


}
