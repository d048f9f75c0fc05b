/*
 * Drives the call screens under Robolectric: the list in ViewCallsActivity, and
 * ProcessCallActivity reached by a tap, by a notification through SplashScreenActivity or by an
 * intent extra, including its save button. Rows are written straight into the database through the
 * dao, and calls that must exist at the API are first passed through SyncPhoneCallWorker so they
 * carry a foreignId known to StandIn.server. The extra go_to_tag_phone_call holds the local row id
 * as a String and links the list, the splash screen and the detail screen. UI checks go through
 * waitUntil because the screens fill in asynchronously.
 */
package nl.selsaria.android.presentation

import android.app.NotificationManager
import android.provider.CallLog
import android.view.View
import android.widget.EditText
import androidx.core.content.edit
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import kotlinx.coroutines.runBlocking
import nl.selsaria.android.R
import nl.selsaria.android.SelsaRiaApplication
import nl.selsaria.android.StandIn
import nl.selsaria.android.data.local.PhoneCallEntity
import nl.selsaria.android.databinding.CallViewholderBinding
import nl.selsaria.android.di.DatabaseModule
import nl.selsaria.android.job.SyncPhoneCallWorker
import nl.selsaria.android.outcome
import nl.selsaria.android.prefs
import nl.selsaria.android.presentation.view.calloverview.ViewCallsActivity
import nl.selsaria.android.presentation.view.processcall.ProcessCallActivity
import nl.selsaria.android.view.SplashScreenActivity
import nl.selsaria.android.waitUntil
import nl.selsaria.android.workManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CallsTest {
    private val app = RuntimeEnvironment.getApplication() as SelsaRiaApplication
    private val dao by lazy { DatabaseModule().provideCallSyncDatabase(app).getPhoneCallDao() }

    /**
     * Every row is a 65-second incoming call whose two text fields both read "Gesprek" plus the
     * number; a foreignId of -1 marks a call the API has not seen.
     */
    private fun call(uuid: String, number: String, date: Long, contact: String?, foreignId: Int) =
        PhoneCallEntity(null, uuid, number, date, 65, CallLog.Calls.INCOMING_TYPE, "Gesprek $number", "Gesprek $number", contact, foreignId, true)

    @Test
    fun storedCallsAreListedNewestFirstAndATapOpensTheCall() = runBlocking {
        // Inserted oldest first, so the list has to reorder them.
        dao.insert(call("a", "0611111111", 1_700_000_000_000, null, -1), call("b", "0622222222", 1_700_000_900_000, "Bakkerij De Vries", -1))
        val activity = Robolectric.buildActivity(ViewCallsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)!!
        // The two calls, then the loading footer while the next page is asked for.
        waitUntil { list.childCount == 3 }

        // Only the first two children are call rows; the third is the footer.
        val rows = (0..1).map { CallViewholderBinding.bind(list.getChildAt(it)) }
        // A row shows the contact name when there is one and the number otherwise.
        assertEquals(listOf("Bakkerij De Vries", "0611111111"), rows.map { it.contactName.text.toString() })
        // The 65-second call is shown as "1 min".
        assertEquals("1 min", rows[0].duration.text.toString())
        rows[0].root.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ProcessCallActivity::class.java.name, next.component!!.className)
        // The extra carries the tapped row's local id as a String, not its uuid.
        assertEquals(dao.getByUuid("b")!!.id.toString(), next.getStringExtra("go_to_tag_phone_call"))
    }

    @Test
    fun aCallOpenedFromItsNotificationIsSavedInRoomAndAtTheApi() = runBlocking {
        StandIn.server
        prefs.edit { putString("token", StandIn.token("jan@example.nl", "geheim123")) }
        dao.insert(call("c", "0633333333", 1_700_001_000_000, null, -1))
        // Syncing gives the row a foreignId and, since 65 seconds is over the minimum length,
        // posts the notification opened below.
        workManager().outcome(OneTimeWorkRequest.Builder(SyncPhoneCallWorker::class.java).setInputData(workDataOf("UUID" to "c")).build())
        val synced = dao.getByUuid("c")!!

        // The notification id is the call date converted with toInt.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(synced.date.toInt())
        // The notification's PendingIntent carries the intent that starts the splash screen, the
        // same path a tap on it takes.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        waitUntil { splash.isFinishing }
        // The splash screen forwards to ProcessCallActivity; the intent it started is used to
        // build that activity.
        val activity = Robolectric.buildActivity(ProcessCallActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val description = activity.findViewById<EditText>(R.id.write_description)!!
        // The field is filled from the stored row, which takes a moment.
        waitUntil { description.text.toString() == "Gesprek 0633333333" }

        description.setText("Offerte besproken")
        activity.findViewById<View>(R.id.fragment_process_call_save)!!.performClick()
        waitUntil { activity.isFinishing }
        assertEquals(app.getString(R.string.save_successful), ShadowToast.getTextOfLatestToast())
        assertEquals("Offerte besproken", dao.getByUuid("c")!!.description)
        // Saving also clears askForDescription on the row.
        assertFalse(dao.getByUuid("c")!!.askForDescription)
        // The saved text must also reach the server log found by the row's foreignId.
        @Suppress("UNCHECKED_CAST")
        assertEquals("Offerte besproken", (StandIn.server.log(synced.foreignId.toLong())!!["attributes"] as Map<String, Any?>)["description"])
    }

    @Test
    fun theCallScreenKeepsItsCallWhenRecreated() = runBlocking {
        dao.insert(call("e", "0655555555", 1_700_003_000_000, null, -1))
        // recreate() destroys and rebuilds the activity; the rebuilt screen must load the same
        // call from the extra and stay open.
        val activity = Robolectric.buildActivity(ProcessCallActivity::class.java,
            android.content.Intent().putExtra("go_to_tag_phone_call", dao.getByUuid("e")!!.id.toString())).setup().recreate().get()
        waitUntil { activity.findViewById<EditText>(R.id.write_description)!!.text.toString() == "Gesprek 0655555555" }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun savingWithoutAStoredCallStopsLoading() {
        // No row has this id, so there is no call to save.
        val activity = Robolectric.buildActivity(ProcessCallActivity::class.java,
            android.content.Intent().putExtra("go_to_tag_phone_call", "424242")).setup().get()
        activity.findViewById<View>(R.id.fragment_process_call_save)!!.performClick()
        // No state signals the end, so the test waits a fixed 500 ms and then checks that the
        // progress indicator was not left visible.
        val end = System.currentTimeMillis() + 500
        waitUntil { System.currentTimeMillis() > end }
        assertNotEquals(View.VISIBLE, activity.findViewById<View>(R.id.progress_circular)!!.visibility)
    }

    @Test
    fun aLogTheApiDoesNotKnowIsNotSaved() = runBlocking {
        StandIn.server
        prefs.edit { putString("token", StandIn.token("jan@example.nl", "geheim123")) }
        // A foreignId the server has no log for, so the save reaches the API and is refused.
        dao.insert(call("d", "0644444444", 1_700_002_000_000, null, 999_999))
        val id = dao.getByUuid("d")!!.id.toString()
        val activity = Robolectric.buildActivity(ProcessCallActivity::class.java,
            android.content.Intent().putExtra("go_to_tag_phone_call", id)).setup().get()
        waitUntil { activity.findViewById<EditText>(R.id.write_description)!!.text.isNotEmpty() }

        activity.findViewById<View>(R.id.fragment_process_call_save)!!.performClick()
        // The refusal shows a toast with the failure text, and the screen stays open.
        waitUntil { ShadowToast.getTextOfLatestToast()?.contains("kon niet worden opgeslagen") == true }
        assertFalse(activity.isFinishing)
    }
}
