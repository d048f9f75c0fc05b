/*
 * Test content provider that answers call-log and contacts queries from one in-memory SQLite
 * database with a calls table and a contacts table. install() registers a single instance under
 * both authorities. call() and contact() insert rows, and query() returns them; both choose the
 * table by the URI's authority.
 */
package nl.selsaria.android.job

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CallLog
import android.provider.ContactsContract
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowContentResolver

/** The device's call log and contacts, as the platform's providers would answer the app's queries. */
class DeviceProviders : ContentProvider() {
    /**
     * create(null) opens a database in memory, so rows last only as long as this provider
     * instance.
     */
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE calls (number TEXT, type INTEGER, date INTEGER, duration INTEGER)")
        execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, number TEXT)")
    }

    override fun onCreate() = true

    /**
     * Call-log queries pass projection, selection and sort straight to calls. Any other authority
     * is treated as a number lookup: the URI's last segment must equal number, and the caller's
     * selection and sort are ignored. For example, a URI ending in 555 returns only contacts whose
     * number is exactly 555.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        if (uri.authority == CallLog.AUTHORITY) db.query("calls", projection, selection, args, null, null, sort)
        else db.query("contacts", projection, "number = ?", arrayOf(uri.lastPathSegment), null, null, null)

    /**
     * The returned URI is the one passed in; the row id from the insert is dropped.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        db.insert(if (uri.authority == CallLog.AUTHORITY) "calls" else "contacts", null, values)
        return uri
    }

    override fun getType(uri: Uri): String? = null
    /**
     * Updates and deletes change nothing and report zero rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    companion object {
        fun install(): DeviceProviders {
            val provider = Robolectric.setupContentProvider(DeviceProviders::class.java, CallLog.AUTHORITY)
            // The same instance also serves contacts, so both authorities read one database.
            ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, provider)
            return provider
        }
    }

    fun call(number: String, type: Int, date: Long, duration: Int) = insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
        put("number", number); put("type", type); put("date", date); put("duration", duration)
    })

    fun contact(name: String, number: String) = insert(ContactsContract.Contacts.CONTENT_URI, ContentValues().apply {
        put("display_name", name); put("number", number)
    })
}
