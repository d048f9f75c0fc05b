/*
 * Saves a single log and pages through logs with the authenticated client, keeping a per-process
 * outdated flag in the companion that callers set and clear. Paged fetches reuse one options map
 * on the instance, so every call rewrites page, sort and limit before the request is made.
 */
package nl.selsaria.android.repository

import android.content.Context

import io.reactivex.Observable

import java.util.HashMap

import moe.banana.jsonapi2.ArrayDocument
import moe.banana.jsonapi2.ObjectDocument

import nl.selsaria.android.httpservice.LogService
import nl.selsaria.android.model.Log
import nl.selsaria.android.model.view.AddLogData
import nl.selsaria.android.utils.add

import timber.log.Timber

class LogRepository(context: Context) : NetworkRepository(context) {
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
    private val logService: LogService = retrofit.create(LogService::class.java)
    val options = HashMap<String, String>()


    /**
     * Writes an error-level banner to Timber on every save, then posts the JSON built by
     * AddLogData.
     */
    fun save(logData: AddLogData): Observable<ObjectDocument<Log>> {
        Timber.e("==========SAVE LOG==================")
        return logService.addLogs(logData.toJSON())
    }

    fun executeFetchLogs(page: String): Observable<ArrayDocument<Log>> {
        options["page"]=page
        options["sort"]="ended_at:desc"
        // Fixed page size: every page request asks for 25 entries, newest ended_at first.
        options["limit"]="25"

        // apply runs add on the shared map itself, so whatever add writes for include stays in
        // options for later calls too.
        return logService.fetchLogs(options.apply { add("include", "contact,subject,subject.source,subject.context") })
    }

}
