/*
 * Turns one stored phone call, found by the "UUID" input, into a remote log entry and keeps the
 * returned server id on the local row. doWork posts a progress notification, reads the call
 * through PhoneCallDao and skips the upload when foreignId is not -1. Otherwise it builds
 * AddLogData, collects LogRepository.syncPhoneCallLog and maps each Resource to a WorkerResult,
 * which then picks the WorkManager Result. IOExceptions, thrown directly or as the cause, lead to
 * a retry and other errors to a failure. On success a tappable notification may ask the user for a
 * description.
 */
package nl.selsaria.android.job

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.provider.CallLog
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.IOException
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.selsaria.android.R
import nl.selsaria.android.data.api.log.LogRepository
import nl.selsaria.android.data.local.PhoneCallDao
import nl.selsaria.android.data.local.PhoneCallEntity
import nl.selsaria.android.data.vo.Resource
import nl.selsaria.android.model.Source
import nl.selsaria.android.model.context.PhoneContext
import nl.selsaria.android.model.view.AddLogData
import nl.selsaria.android.utils.WorkerResult
import nl.selsaria.android.view.SplashScreenActivity
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Syncronizes the registered phone call with a new work entry
 */
class SyncPhoneCallWorker @AssistedInject constructor(@Assisted appContext: Context,
                                                             @Assisted params: WorkerParameters,
                                                             internal val phoneCallDao: PhoneCallDao,
                                                             private val logRepository: LogRepository,
                                                             private val sharedPreferences: SharedPreferences)

    : CoroutineWorker(appContext, params) {


    /**
     * Each exit path, the catch block included, cancels the progress notification from 54 before
     * returning success, retry or failure.
     */
    override suspend fun doWork(): Result {

        try {

            FirebaseCrashlytics.getInstance().log("Job 4/4 - Sync phonecall")
            // Posted under id 1, which dismissBackgroundNotification cancels; getForegroundInfo
            // posts the same content under id 173, a separate notification.
            NotificationManagerCompat.from(applicationContext).notify(1, getBackgroundNotification())
            // DAO and network calls run on the IO dispatcher, and the when at 124 is the block's
            // value.
            return withContext(Dispatchers.IO) {

                Timber.e("@@@@@@@@@@@@@@@@@@@@@")
                Timber.e("Dispatching syncphonecall worker")
                Timber.e(this@SyncPhoneCallWorker.inputData.toString())
                Timber.e("@@@@@@@@@@@@@@@@@@@@@")

                // Without a UUID no call can be looked up, so the work fails at once and the
                // exception is recorded.
                val uuid = this@SyncPhoneCallWorker.inputData.getString("UUID") ?: run {
                    FirebaseCrashlytics.getInstance().log("Job 4/4 - UUID Missing")
                    dismissBackgroundNotification()
                    FirebaseCrashlytics.getInstance().recordException(Exception("UUID Missing"))
                    return@withContext Result.failure()
                }
                // The !! in readPhoneCall throws when no row matches; that lands in the catch at
                // 141 and, not being an IOException, gives failure.
                val phoneCall = readPhoneCall(uuid)

                // Starts as FAILURE, so a flow that ends without emitting Success or Error fails
                // the work.
                var result = WorkerResult.FAILURE

                // A foreign ID of -1 means the call has not been synced yet
                if (phoneCall.foreignId != -1) {
                    Timber.e("PhoneCall has a foreign ID so skipping description notification")
                    result = WorkerResult.SUCCESS
                } else {
                    val calendar = DateTime(phoneCall.date)

                    val addLogData = AddLogData()
                    addLogData.startedAt = calendar
                    // The end time is the start plus the duration in seconds, e.g. a 90-second
                    // call from 10:00:00 ends at 10:01:30.
                    addLogData.endedAt = addLogData.startedAt.plusSeconds(phoneCall.duration)
                    addLogData.description = phoneCall.description
                    addLogData.source = Source(null, "phone", "mobile")
                    // Only CallLog INCOMING_TYPE maps to "in"; every other call type, missed ones
                    // included, is sent as "out".
                    addLogData.context = PhoneContext("", uuid, phoneCall.number, if (phoneCall.type == CallLog.Calls.INCOMING_TYPE) "in" else "out", "")

                    Timber.e("JSON BODY")
                    Timber.e(addLogData.toString())

                    // collect handles every emission in order, so the last Success or Error
                    // decides result, and Loading leaves it unchanged.
                    logRepository.syncPhoneCallLog(addLogData)
                            .collect { addLogResource ->

                                when (addLogResource) {

                                    is Resource.Loading -> {
                                        Timber.e("Collected loading")
                                    }

                                    is Resource.Success -> {
                                        Timber.e("Collected Success")
                                        Timber.e(addLogResource.data.get().id)
                                        Timber.e("${addLogResource.data.get()}")

                                        // Storing the server id as foreignId makes a later run for
                                        // the same UUID take the skip branch at 73. An exception
                                        // from this conversion reaches the catch block.
                                        phoneCall.foreignId = addLogResource.data.get().id.toInt()
                                        phoneCallDao.update(phoneCall)
                                        result = WorkerResult.SUCCESS
                                    }

                                    is Resource.Error -> {
                                        Timber.e("Collected Error")
                                        handleException(addLogResource.exception)

                                        // Only an IOException, or one wrapped one level deep as
                                        // the cause, asks WorkManager to retry. Any other error
                                        // fails permanently.
                                        result = if (addLogResource.exception is IOException ||
                                                addLogResource.exception.cause is IOException) {
                                            WorkerResult.RETRY
                                        } else {
                                            WorkerResult.FAILURE
                                        }
                                    }
                                }
                            }
                }


                // Both SUCCESS paths, a fresh sync and an already synced call, may show the
                // description prompt. RETRY and FAILURE only cancel the progress notification.
                return@withContext when (result) {
                    WorkerResult.SUCCESS -> {
                        dismissBackgroundNotification()
                        displayFinishedNotification(phoneCall)
                        Result.success()
                    }
                    WorkerResult.RETRY -> {
                        dismissBackgroundNotification()
                        Result.retry()
                    }
                    WorkerResult.FAILURE -> {
                        dismissBackgroundNotification()
                        Result.failure()
                    }
                }

            }
        } catch (error: Throwable) {

            FirebaseCrashlytics.getInstance().log("Job 4/4 - Exception block")
            dismissBackgroundNotification()

            Timber.e("CATCH BLOCK")
            handleException(error)

            // Same retry rule as at 112, applied to anything thrown inside the block, including
            // DAO and notification errors.
            return when (error.cause is IOException || error is IOException) {
                true -> Result.retry()
                false -> Result.failure()
            }
        }

    }

    /**
     * Assumes the row exists; callers rely on the catch in doWork when it does not.
     */
    private suspend fun readPhoneCall(uuid: String): PhoneCallEntity {
        return phoneCallDao.getByUuid(uuid)!!
    }


    /**
     * Shows the prompt only if the call has askForDescription set, the setting is on (default
     * true) and the duration reaches the minimum (default "30"). A 20-second call with the default
     * returns early, while a 45-second call gets the prompt.
     */
    private fun displayFinishedNotification(phoneCallEntity: PhoneCallEntity) {

        if (!phoneCallEntity.askForDescription) {
            return
        }

        if (!sharedPreferences.getBoolean("settings_callsync_ask_description", true)) {
            return
        }

        try {
            // If the stored minimum does not parse, the catch skips the length check and the
            // prompt is still shown.
            val minimumLength = Integer.parseInt(sharedPreferences.getString("settings_callsync_minimum_length", "30")!!)

            Timber.e("Duration %d", phoneCallEntity.duration)
            Timber.e("Duration ignore %d", minimumLength)

            if (phoneCallEntity.duration < minimumLength) {
                Timber.e("Ignored due to minimum phonecall length")
                return
            }
        } catch (e: Exception) {
            //fail silently if cant parse minimum length
        }

        val builder = NotificationCompat.Builder(applicationContext, "nl.selsaria.android.TIMER")
        builder.setCategory("nl.selsaria.android.TIMER").setColorized(true).color = Color.argb(255, 0, 150, 255)

        val intent = Intent(applicationContext, SplashScreenActivity::class.java)

        Timber.e("adding id to extra ${phoneCallEntity.id}")
        // Passes the call's id so SplashScreenActivity can open the tagging screen for this call.
        intent.putExtra("go_to_tag_phone_call", phoneCallEntity.id as Serializable?)

        // The call date truncated to Int serves as both the PendingIntent request code and the
        // notification id. A repeat for the same call therefore replaces the earlier prompt, while
        // different calls normally get separate ones.
        val notification = builder.setSmallIcon(R.drawable.ic_stat_phone)
                .setContentTitle(phoneCallEntity.description)
                .setContentText(applicationContext.getString(R.string.add_custom_description))
                .setContentIntent(PendingIntent.getActivity(applicationContext,
                        phoneCallEntity.date.toInt(),
                        intent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_CANCEL_CURRENT)).build()


        NotificationManagerCompat
                .from(applicationContext)
                .notify(phoneCallEntity.date.toInt(), notification)
    }


    /**
     * Only logs to Timber and Crashlytics; callers decide the Result themselves.
     */
    internal fun handleException(exception: Throwable) {
        Timber.e(exception)

        FirebaseCrashlytics.getInstance().log("Recorded message: ${exception.message}")
        FirebaseCrashlytics.getInstance().recordException(exception)

    }


    /**
     * Supplies the notification WorkManager shows if this work runs in the foreground; id 173 is
     * never cancelled by dismissBackgroundNotification.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo =
            ForegroundInfo(173, getBackgroundNotification())

    /**
     * Shared by doWork at 54 and getForegroundInfo, so both show the same processing text on the
     * background channel.
     */
    fun getBackgroundNotification(): Notification {

        val builder = NotificationCompat.Builder(applicationContext, "nl.selsaria.android.BACKGROUND")
        builder.setChannelId("nl.selsaria.android.BACKGROUND").setColorized(true).color = Color.argb(255, 0, 150, 255)

        return builder
                .setSmallIcon(R.drawable.ic_stat_phone)
                .setContentTitle(applicationContext.getString(R.string.app_name))
                .setContentText(applicationContext.getString(R.string.processing_call_4))
                .build()
    }

    /**
     * Cancels only id 1, the notification posted at 54.
     */
    private fun dismissBackgroundNotification() {
        NotificationManagerCompat
                .from(applicationContext)
                .cancel(1)
    }


}
