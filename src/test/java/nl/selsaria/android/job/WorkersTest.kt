/*
 * Runs each background worker once through WorkManager under Robolectric and checks the state it
 * ends in together with its side effects: posted notifications, the stored token, rows in the
 * phone call database and the logs kept by StandIn.server. The run helper builds a one-time
 * request and hands it to outcome, which returns the final WorkInfo state that each test compares
 * with SUCCEEDED, FAILED or ENQUEUED. setUp touches StandIn.server before obtaining the
 * workManager, and tests that need an account call signIn first. Tests that change the server's
 * build or a system property restore it in a finally block so later tests see the usual values.
 */
package nl.selsaria.android.job

import android.Manifest
import android.app.NotificationManager
import android.provider.CallLog
import androidx.core.content.edit
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo.State.ENQUEUED
import androidx.work.WorkInfo.State.FAILED
import androidx.work.WorkInfo.State.SUCCEEDED
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import kotlinx.coroutines.runBlocking
import nl.selsaria.android.R
import nl.selsaria.android.SelsaRiaApplication
import nl.selsaria.android.StandIn
import nl.selsaria.android.data.local.PhoneCallEntity
import nl.selsaria.android.di.DatabaseModule
import nl.selsaria.android.outcome
import nl.selsaria.android.prefs
import nl.selsaria.android.workManager
import nl.selsaria.android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    private val app = RuntimeEnvironment.getApplication() as SelsaRiaApplication
    /**
     * A getter and not a stored value, so every access takes a fresh shadow of the
     * NotificationManager and sees the notifications posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Lazy, so only tests that read rows open the database; it goes through DatabaseModule's
     * provider, and the tests expect it to hold the rows SaveCallRecordsWorker stores.
     */
    private val dao by lazy { DatabaseModule().provideCallSyncDatabase(app).getPhoneCallDao() }

    /**
     * Assigned in setUp before any test runs a worker.
     */
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        // Evaluated only for its side effect, so StandIn.server is initialised before
        // workManager() is called and before any worker contacts it.
        StandIn.server
        workManager = workManager()
    }

    /**
     * Builds a one-time request for the given worker class with the given input, empty by default,
     * and returns the state that outcome reports for it, so one run reads as one value.
     */
    private fun <W : ListenableWorker> run(type: Class<W>, input: Data = Data.EMPTY): WorkInfo.State =
        workManager.outcome(OneTimeWorkRequest.Builder(type).setInputData(input).build())

    /**
     * Stores a token made by StandIn.token for these credentials under the "token" key, which the
     * account check reads and clears.
     */
    private fun signIn(email: String, password: String) = prefs.edit { putString("token", StandIn.token(email, password)) }

    @Test
    fun buildCheckNotifiesOnlyANewerBuild() {
        // With the server's default build the check succeeds but posts nothing under id 1294.
        assertEquals(SUCCEEDED, run(CheckBuildVersionWorker::class.java))
        assertNull(notifications.getNotification(1294))

        // Announces a higher build; finally puts the default back even when the assertion fails,
        // so other tests see no update.
        StandIn.server.setBuild(54, "2.5.0")
        try {
            assertEquals(SUCCEEDED, run(CheckBuildVersionWorker::class.java))
        } finally {
            StandIn.server.setBuild(53, "2.4.0")
        }
        // The newer build produces the update_available notification under the same id.
        assertEquals(app.getString(R.string.update_available), shadowOf(notifications.getNotification(1294)).contentTitle)
    }

    @Test
    fun buildCheckRetriesWhenTheHostCannotBeReached() {
        // The downloads URL is taken from this system property; the test expects this local
        // address to be unreachable, and the worker then leaves the work ENQUEUED for a retry and
        // not FAILED.
        System.setProperty("selsaria.downloads.url", "http://127.0.0.1:9")
        try {
            assertEquals(ENQUEUED, run(CheckBuildVersionWorker::class.java))
        } finally {
            // Restored to the server's own URL, the value every other test expects.
            System.setProperty("selsaria.downloads.url", StandIn.server.url())
        }
    }

    @Test
    fun accountCheckPassesAndHonoursTheWorkingSchedule() {
        // Granted here so the check does not fail for the reason
        // accountCheckWithoutCallLogPermissionFails covers.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG)
        signIn("lotte@example.nl", "vrij2024")
        assertEquals(SUCCEEDED, run(ValidateAuthenticationWorker::class.java))

        // Only this setting changes between the two runs, so it alone turns SUCCEEDED into FAILED
        // for the same account.
        prefs.edit { putBoolean("settings_callsync_working_schedule", true) }
        assertEquals(FAILED, run(ValidateAuthenticationWorker::class.java))
    }

    @Test
    fun refusedAccountsLoseTheirTokenWithANotification() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG)
        // A token the server refuses: the worker fails, deletes the token and posts retry_login
        // under id 1293.
        prefs.edit { putString("token", "onbekend") }
        assertEquals(FAILED, run(ValidateAuthenticationWorker::class.java))
        assertNull(prefs.getString("token", null))
        assertEquals(app.getString(R.string.retry_login), shadowOf(notifications.getNotification(1293)).contentText)

        // A token from StandIn.googleToken leads to the no_active_subscription text instead; the
        // token is deleted all the same and the notification under 1293 now carries the new text.
        prefs.edit { putString("token", StandIn.googleToken("lisa@example.com")) }
        assertEquals(FAILED, run(ValidateAuthenticationWorker::class.java))
        assertNull(prefs.getString("token", null))
        assertEquals(app.getString(R.string.no_active_subscription), shadowOf(notifications.getNotification(1293)).contentText)
    }

    @Test
    fun accountCheckWithoutCallLogPermissionFails() {
        // Signed in, but READ_CALL_LOG was never granted, so the check fails and its notification
        // names the missing permission.
        signIn("jan@example.nl", "geheim123")
        assertEquals(FAILED, run(ValidateAuthenticationWorker::class.java))
        assertEquals(app.getString(R.string.missing_phone_call_permission), shadowOf(notifications.getNotification(1293)).contentText)
    }

    @Test
    fun theCallLogIsStoredAndEachCallSynced() = runBlocking {
        signIn("jan@example.nl", "geheim123")
        // Installs device contacts and a call log for the worker to read; call takes number, call
        // type, start time in milliseconds and duration in seconds.
        val device = DeviceProviders.install()
        device.contact("Bakkerij De Vries", "0201234567")
        device.call("0612345678", CallLog.Calls.OUTGOING_TYPE, 1_700_000_000_000, 40)

        // First run: only the newest call is taken.
        assertEquals(SUCCEEDED, run(SaveCallRecordsWorker::class.java))
        // Two newer calls: the first matches the contact added above, the second has no contact.
        device.call("0201234567", CallLog.Calls.INCOMING_TYPE, 1_700_000_600_000, 95)
        device.call("0687654321", CallLog.Calls.INCOMING_TYPE, 1_700_000_900_000, 10)
        assertEquals(SUCCEEDED, run(SaveCallRecordsWorker::class.java))
        // A third run with no new calls must add nothing, which is why exactly three rows are
        // expected below.
        assertEquals(SUCCEEDED, run(SaveCallRecordsWorker::class.java))

        val rows = dao.getPagedList(10, 0)
        // Newest date first, whatever order the calls were logged in.
        assertEquals(listOf("0687654321", "0201234567", "0612345678"), rows.map { it.number })
        // The call to a known number gets a description built from the contact's name.
        assertEquals("Telefoongesprek met Bakkerij De Vries", rows[1].description)

        // Each stored call enqueues a SyncPhoneCallWorker tagged with its class name; all three
        // must finish before the server is checked.
        waitUntil { workManager.getWorkInfosByTag(SyncPhoneCallWorker::class.java.name).get().let { w -> w.size == 3 && w.all { it.state.isFinished } } }
        val synced = dao.getPagedList(10, 0)
        // A row's foreignId is the id of its log on the server, and the description sent there
        // must equal the stored one.
        synced.forEach { assertEquals(it.description, StandIn.server.log(it.foreignId.toLong())!!.attributes()["description"]) }
        // Calls of at least the minimum length (30 seconds) ask for a description.
        assertNotNull(notifications.getNotification(synced[1].date.toInt()))
        // The newest call lasted 10 seconds, under the minimum, so nothing is posted under its
        // date; notification ids are the call date converted with toInt.
        assertNull(notifications.getNotification(synced[0].date.toInt()))
    }

    @Test
    fun aCallThatCouldNotBeStoredIsReadAgainNextRun() = runBlocking {
        // No sign-in: only the local storing step is under test.
        DeviceProviders.install().call("0612345678", CallLog.Calls.OUTGOING_TYPE, 1_700_000_000_000, 40)
        val db = DatabaseModule().provideCallSyncDatabase(app).openHelper.writableDatabase
        // With the table renamed the insert cannot succeed, so the run ends FAILED.
        db.execSQL("ALTER TABLE PhoneCallEntity RENAME TO Hidden")
        assertEquals(FAILED, run(SaveCallRecordsWorker::class.java))
        // Once the table is back, the next run stores the same call, so a failed run does not skip
        // the call it could not store.
        db.execSQL("ALTER TABLE Hidden RENAME TO PhoneCallEntity")
        assertEquals(SUCCEEDED, run(SaveCallRecordsWorker::class.java))
        assertEquals(listOf("0612345678"), dao.getPagedList(10, 0).map { it.number })
    }

    @Test
    fun syncSkipsASyncedCallAndFailsWithoutUuid() = runBlocking {
        signIn("jan@example.nl", "geheim123")
        // The row already has a foreignId, 77, so the worker must treat it as synced.
        val synced = PhoneCallEntity(null, "0612.2", "0612", 1_700_000_000_000, 60, 2, "Gesprek", "Gesprek", null, 77, true)
        dao.insert(synced)
        // Counted before the run to show the worker sends no new log.
        val logs = StandIn.server.logs().size

        assertEquals(SUCCEEDED, run(SyncPhoneCallWorker::class.java, workDataOf("UUID" to "0612.2")))
        assertEquals(logs, StandIn.server.logs().size)
        // Without the UUID input there is no call to look up and the run ends FAILED.
        assertEquals(FAILED, run(SyncPhoneCallWorker::class.java))
    }
}

/**
 * Returns the attributes map of a server log; the cast is unchecked, so a log without that key
 * fails at the cast.
 */
@Suppress("UNCHECKED_CAST")
private fun Map<String, Any?>.attributes() = this["attributes"] as Map<String, Any?>
