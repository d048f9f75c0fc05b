package nl.selsaria.android.job

import android.app.Notification
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.provider.CallLog
import android.provider.ContactsContract

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.i18n.phonenumbers.PhoneNumberUtil

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import nl.selsaria.android.R
import nl.selsaria.android.data.local.PhoneCallDao
import nl.selsaria.android.data.local.PhoneCallEntity
import nl.selsaria.android.model.BroadcastCall
import nl.selsaria.android.model.view.PhoneCall
import nl.selsaria.android.model.view.PhoneContact

import org.joda.time.DateTime

import timber.log.Timber

/**
 * Reads the calls the device logged since the last run, stores each new one and hands it to a
 * SyncPhoneCallWorker.
 */
class SaveCallRecordsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val phoneCallDao: PhoneCallDao,
    private val sharedPreferences: SharedPreferences
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        try {
            FirebaseCrashlytics.getInstance().log("Job 3/4 - Save call records")
            // Posted under id 1 and cancelled on both the success and the exception path.
            NotificationManagerCompat.from(applicationContext).notify(1, getBackgroundNotification())

            // Content-resolver queries and DAO calls block, so the whole loop runs on the IO
            // dispatcher.
            return withContext(Dispatchers.IO) {
                val calls = readCallLog()
                for (phoneCall in calls) {
                    // The UUID is both the duplicate check and the only data handed to the sync
                    // worker.
                    val uuid = phoneCall.getUUID()
                    // A call stored by an earlier run keeps its row and is not synced again.
                    if (phoneCallDao.getByUuid(uuid) != null) continue

                    val description = "Telefoongesprek met ${phoneCall.phoneContact?.name ?: phoneCall.number}"
                    phoneCallDao.insert(PhoneCallEntity(
                        uuid = uuid,
                        number = phoneCall.number ?: "",
                        date = phoneCall.date!!.millis,
                        duration = phoneCall.duration ?: 0,
                        type = phoneCall.type,
                        description = description,
                        originalDescription = description,
                        contactName = phoneCall.phoneContact?.name,
                        foreignId = -1,
                        askForDescription = true
                    ))
                    FirebaseCrashlytics.getInstance().log("Job 3/4 - Stored call $uuid")

                    // Enqueued after the insert, so the row the sync worker looks up by UUID
                    // already exists. One request per new call.
                    WorkManager.getInstance(applicationContext).enqueue(
                        OneTimeWorkRequestBuilder<SyncPhoneCallWorker>()
                            .setInputData(workDataOf("UUID" to uuid))
                            .build()
                    )
                }
                // Calls are oldest first, so the last one is the newest. The mark is written only
                // after every call was handled; if the run fails midway it stays put, the next run
                // reads those calls again and the UUID check skips the stored ones.
                calls.lastOrNull()?.let { newest ->
                    sharedPreferences.edit { putLong("call_log_last_date", newest.date!!.millis) }
                }
                dismissBackgroundNotification()
                Result.success()
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().log("Job 3/4 - Exception block")
            dismissBackgroundNotification()
            handleException(e)

            // Retried only when an IOException is thrown directly or is the direct cause; any
            // other error ends the work as failed.
            return if (e.cause is IOException || e is IOException) Result.retry() else Result.failure()
        }
    }

    /**
     * The calls logged after the newest one read before, oldest first; on the first run only the
     * newest call.
     */
    private fun readCallLog(): List<PhoneCall> {
        // -1 marks a first run: "DATE > -1" matches every entry, and the loop below keeps just the
        // first row, which is the newest.
        val lastDate = sharedPreferences.getLong("call_log_last_date", -1L)
        val calls = mutableListOf<PhoneCall>()
        applicationContext.contentResolver.query(
            CallLog.Calls.CONTENT_URI,
            arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION),
            "${CallLog.Calls.DATE} > ?",
            arrayOf(lastDate.toString()),
            "${CallLog.Calls.DATE} DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val number = cursor.getString(0)
                // Column indexes follow the projection: 0 number, 1 type, 2 date, 3 duration.
                calls.add(PhoneCall(number, cursor.getInt(1), DateTime(cursor.getLong(2)), cursor.getInt(3),
                    findContact(number), broadcastCall = BroadcastCall(number)))
                if (lastDate == -1L) break
            }
        }
        // The query sorts newest first; reversing gives oldest first, which the saved mark in
        // doWork depends on.
        return calls.reversed()
    }

    private fun findContact(number: String?): PhoneContact? {
        if (number.isNullOrEmpty()) return null
        return applicationContext.contentResolver.query(
            Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
            arrayOf(ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME),
            null, null, null
        )?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            val name = cursor.getString(1)
            // Numbers without a country prefix are read in region "NL". parse throws for text it
            // cannot read as a number, and doWork then fails instead of retrying.
            PhoneContact(cursor.getInt(0), name, name, number, PhoneNumberUtil.getInstance().parse(number, "NL"))
        }
    }

    private fun handleException(exception: Throwable) {
        Timber.e(exception)

        FirebaseCrashlytics.getInstance().apply {
            log("Recorded message: ${exception.message}")
            recordException(exception)
        }
    }

    /**
     * Shown when WorkManager runs this worker in the foreground, under id 173, apart from the id-1
     * notification doWork posts.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo =
        ForegroundInfo(173, getBackgroundNotification())

    fun getBackgroundNotification(): Notification {
        val builder =
            NotificationCompat.Builder(applicationContext, "nl.selsaria.android.BACKGROUND")
                .setChannelId("nl.selsaria.android.BACKGROUND")
                .setColorized(true)
                .setColor(Color.argb(255, 0, 150, 255))

        return builder.setSmallIcon(R.drawable.ic_stat_phone)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(applicationContext.getString(R.string.processing_call_3))
            .build()
    }

    private fun dismissBackgroundNotification() {
        NotificationManagerCompat.from(applicationContext).cancel(1)
    }
}
