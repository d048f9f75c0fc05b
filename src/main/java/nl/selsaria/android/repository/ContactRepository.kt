/*
 * Fetches contacts through the authenticated Retrofit client, either with an explicit token and a
 * fresh query map, or page by page with a query map kept on the instance. The companion flag lives
 * once per process and is only set or cleared by its two functions; nothing here reads it.
 */
package nl.selsaria.android.repository

import android.app.Application

import io.reactivex.Observable

import java.util.HashMap

import moe.banana.jsonapi2.ArrayDocument

import nl.selsaria.android.httpservice.ContactService
import nl.selsaria.android.model.Contact
import nl.selsaria.android.utils.add

class ContactRepository(application: Application) : NetworkRepository(application) {

    companion object {
        var collectionOutdated : Boolean = false
            private set

        fun invalidateCollection() {
            collectionOutdated = true
        }

        fun validateCollection() {
            collectionOutdated = false
        }
    }

    private val contactService: ContactService = retrofit.create(ContactService::class.java)
    /**
     * Reused across calls, so page and sort are overwritten each time while any other key put in
     * from outside stays.
     */
    val options = HashMap<String, String>()

    fun fetchContacts(token : String) : Observable<ArrayDocument<Contact>> {

        // A new map is built per call, so these options never mix with the shared options map
        // below.
        return contactService.fetch(token, HashMap<String, String>().apply { add("include", "tags") })
    }

    fun executeFetchContacts(page: String): Observable<ArrayDocument<Contact>> {
        options["page"]=page
        options["sort"]="last_activity:desc"

        return contactService.fetchContacts(options)

    }
}
