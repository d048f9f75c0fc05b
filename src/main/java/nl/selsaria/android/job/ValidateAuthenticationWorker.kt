/*
 * A WorkManager coroutine worker, logged as "Job 2/4", that checks the call-log permission, loads
 * the signed-in user through UserRepository and maps the outcome to success, retry or failure.
 * doWork posts a progress notification and checks READ_CALL_LOG. It then collects the getSelf flow
 * on the IO dispatcher, where each Success or Error emission overwrites a shared result. Error
 * emissions and thrown exceptions both go through handleException, which may clear the stored
 * "token" preference and post an error notification. A missing permission does not stop the fetch,
 * but it forces failure at the end.
 */
package nl.selsaria.android.job

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.selsaria.android.R
import nl.selsaria.android.data.api.user.UserRepository
import nl.selsaria.android.data.vo.Resource
import nl.selsaria.android.httpservice.HttpExceptionError
import nl.selsaria.android.model.User
import nl.selsaria.android.utils.WorkerResult
import nl.selsaria.android.view.SplashScreenActivity
import org.joda.time.DateTime
import retrofit2.HttpException
import timber.log.Timber

/**
 * The context and WorkerParameters are supplied by the assisted worker factory at run time. The
 * repository and SharedPreferences come from the Dagger graph.
 */
class ValidateAuthenticationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val userRepository: UserRepository,
    private val sharedPreferences: SharedPreferences
) : CoroutineWorker(appContext, params) {
    /**
     * Anything thrown, including from inside the flow, lands in the catch block. There an
     * IOException, at the top level or as the direct cause, gives retry; anything else gives
     * failure.
     */
    override suspend fun doWork(): Result {
        return try {
            FirebaseCrashlytics.getInstance()
                .log("Job 2/4 - Validate authentication")

            // Posts the same content that getForegroundInfo wraps, but under id 1. Only id 1 is
            // cancelled by dismissBackgroundNotification, and only in the catch path.
            NotificationManagerCompat.from(applicationContext).notify(1, getBackgroundNotification())

            // The fetch still runs without the permission, so server-side errors are still handled
            // and notified before the result is forced to failure.
            var hasPermission = true
            if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                FirebaseCrashlytics.getInstance()
                    .log("Job 2/4 - Log permission missing")


                hasPermission = false

                displayPermissionNotification()
            }

            withContext(Dispatchers.IO) {
                // Starts as FAILURE, so a flow that completes without any Success or Error (only
                // Loading, or nothing) fails the job.
                var workerResult: WorkerResult = WorkerResult.FAILURE

                // Collection runs until the flow completes, and the last terminal emission decides
                // the result. For example, Error(IOException) followed by Success ends as SUCCESS.
                userRepository.getSelf().collect { resource ->
                    when (resource) {
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            Timber.e("Collected Success")
                            Timber.e(resource.data.toString())

                            val user = resource.data

                            FirebaseCrashlytics.getInstance().log("Email: ${user.email}")
                            FirebaseCrashlytics.getInstance().log("FullName: ${user.nameFull}")

                            if (shouldCancelDueToWorkingSchedule(user)) {
                                Timber.e("Should cancel due to working schedule")
                                workerResult = WorkerResult.FAILURE
                                // Leaves only the lambda for this emission. Collection continues,
                                // and a later emission can still overwrite FAILURE.
                                return@collect
                            }

                            Timber.e("User profile collected returning success?")
                            workerResult = WorkerResult.SUCCESS
                        }
                        is Resource.Error -> {
                            Timber.e("Collected Error")
                            handleException(resource.exception)
                            Timber.e("Returning result failure?")
                            workerResult =
                                if (resource.exception is IOException || resource.exception.cause is IOException) {
                                    WorkerResult.RETRY
                                } else {
                                    WorkerResult.FAILURE
                                }
                        }
                    }
                }

                // Applied after collection, so a missing permission turns both SUCCESS and RETRY
                // into failure.
                if (hasPermission == false) {
                    workerResult = WorkerResult.FAILURE
                }

                return@withContext when (workerResult) {
                    WorkerResult.SUCCESS -> Result.success()
                    WorkerResult.RETRY -> Result.retry()
                    WorkerResult.FAILURE -> Result.failure()
                }

            }


        } catch (exception: Throwable) {
            FirebaseCrashlytics.getInstance()
                .log("Job 2/4 - Exception block")

            // Removes the id 1 progress notification, which stays posted when doWork returns
            // normally.
            dismissBackgroundNotification()

            Timber.e("CATCH BLOCK")
            handleException(exception)
            // Uses the same IO test as the Error branch, so thrown and emitted IO failures retry
            // alike.
            if (exception.cause is IOException || exception is IOException) {
                return Result.retry()
            }
            Result.failure()
        }
    }



    /**
     * Uses id 1293, the same as buildErrorNotification, so whichever is posted later replaces the
     * other. It also shares request code 63 and the same Intent, so both resolve to the same
     * PendingIntent that opens SplashScreenActivity.
     */
    private fun displayPermissionNotification() {
        // As this section starts a notification, it must know it's notification channel
        val builder = NotificationCompat.Builder(
            applicationContext,
            "nl.selsaria.android.TIMER"
        )
            builder.setChannelId("nl.selsaria.android.TIMER")
            .setSmallIcon(R.drawable.ic_stat_phone) // small icon
            .setOngoing(false)
            .setContentTitle(applicationContext.getString(R.string.process_call_failed))
            .setContentText(applicationContext.getString(R.string.missing_phone_call_permission))
            .setContentIntent(
                    PendingIntent.getActivity(
                        applicationContext,
                        63,
                        Intent(applicationContext, SplashScreenActivity::class.java),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT
                    )
                )

        // Starts the notification
        NotificationManagerCompat.from(applicationContext)
            .notify(1293, builder.build())
    }

    /**
     * Returns true only when the preference is enabled, the profile and its working_schedule are
     * non-null, and today's hours equal 0. Joda's dayOfWeek is 1 for Monday through 7 for Sunday.
     * Example: with the setting on and getScheduleForDay(7) returning 0 on a Sunday, the result is
     * true and the worker fails. Any null along the way yields false.
     */
    internal fun shouldCancelDueToWorkingSchedule(user: User): Boolean {
        val checkUsingWorkingSchedule =
            sharedPreferences.getBoolean("settings_callsync_working_schedule", false)

        if (checkUsingWorkingSchedule) {
            val workingSchedule = user.getProfile()?.working_schedule
            if (workingSchedule != null) {
                Timber.e(workingSchedule.toString())
                val scheduledHoursForToday = workingSchedule.getScheduleForDay(DateTime.now().dayOfWeek)
                Timber.e("Working schedule for today: {$scheduledHoursForToday}")
                return scheduledHoursForToday == 0
            }
        }

        return false
    }

    /**
     * Subscription, suspension, unauthenticated and two-factor codes clear the token and show a
     * specific message without sending a report to Crashlytics. Other HTTP errors are recorded and
     * show the raw code. Non-HTTP exceptions are only recorded, with no notification.
     */
    internal fun handleException(exception: Throwable) {
        Timber.e(exception)
        if (exception is HttpException) {
            val error = HttpExceptionError.from(exception.response())
            val code = error?.parsedCode

            if (code == "NO_ACTIVE_SUBSCRIPTION" || code == "ACCOUNT_SUSPENDED") {
                val editor = sharedPreferences.edit()
                // Storing null removes the key. apply() writes asynchronously, so the removal is
                // visible in memory at once but reaches disk later.
                editor.putString("token", null)
                editor.apply()

                val title = applicationContext.getString(R.string.process_call_failed)
                val text = applicationContext.getString(R.string.no_active_subscription)

                buildErrorNotification(title, text)
                return
            }
            if (code == "UNAUTHENTICATED" || code == "TWO_FACTOR_REQUIRED") {
                val editor = sharedPreferences.edit()
                editor.putString("token", null)
                editor.apply()

                val title = applicationContext.getString(R.string.process_call_failed)
                val text = applicationContext.getString(R.string.retry_login)

                buildErrorNotification(title, text)
                return
            }

            logException(exception)

            val title = applicationContext.getString(R.string.process_call_failed)
            // If the error body could not be parsed, code is null and the text reads
            // "error(null)".
            val text = "error($code)"

            buildErrorNotification(title, text)
        } else {
            Timber.e("is different exception")
            logException(exception)
        }
    }

    /**
     * Adds the message as a breadcrumb first, so it appears in the log attached to the non-fatal
     * report that follows.
     */
    private fun logException(exception: Throwable) {
        FirebaseCrashlytics.getInstance().log("Recorded message: ${exception.message}")
        FirebaseCrashlytics.getInstance().recordException(exception)

    }

    private fun buildErrorNotification(title: String, text: String) {

        val builder = NotificationCompat.Builder(
            applicationContext,
            "nl.selsaria.android.TIMER"
        )
            builder.setChannelId("nl.selsaria.android.TIMER")
            .setSmallIcon(R.drawable.ic_stat_phone)
            .setOngoing(false)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(
                    PendingIntent.getActivity(
                        applicationContext,
                        63,
                        Intent(applicationContext, SplashScreenActivity::class.java),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT
                    )
                )



        // Starts the notification
        NotificationManagerCompat.from(applicationContext)
            .notify(1293, builder.build())
    }

    /**
     * Uses id 173, which differs from the id 1 that doWork posts. Cancelling id 1 therefore does
     * not touch the foreground notification.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(173, getBackgroundNotification())
    }

    /**
     * Builds a new Notification on every call on the BACKGROUND channel, colorized with opaque
     * ARGB (255, 0, 150, 255).
     */
    fun getBackgroundNotification(): Notification {
        val builder = NotificationCompat.Builder(
                applicationContext,
                "nl.selsaria.android.BACKGROUND"
        )
        builder.setChannelId("nl.selsaria.android.BACKGROUND")
                .setColorized(true)
                .setColor(Color.argb(255, 0, 150, 255))


        return builder
                .setSmallIcon(R.drawable.ic_stat_phone)
                .setContentTitle(applicationContext.getString(R.string.app_name))
                .setContentText(applicationContext.getString(R.string.processing_call_2))
                .build()
    }

    /**
     * Cancels only id 1, leaving any 1293 error or permission notification in place.
     */
    private fun dismissBackgroundNotification() {
        NotificationManagerCompat.from(applicationContext)
            .cancel(1)
    }

}
