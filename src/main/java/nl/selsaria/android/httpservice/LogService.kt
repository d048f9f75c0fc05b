/*
 * Posts a new log and lists logs filtered by query parameters, decoding both results as JSON:API
 * documents.
 */
package nl.selsaria.android.httpservice

import io.reactivex.Observable

import java.util.HashMap

import moe.banana.jsonapi2.ArrayDocument
import moe.banana.jsonapi2.ObjectDocument

import nl.selsaria.android.model.Log
import nl.selsaria.android.model.view.AddLogData

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface LogService {
    /**
     * The leading slash makes the path absolute, so any path in the base URL is dropped.
     */
    @POST("/v1/logs")
    fun addLogs(@Body log: AddLogData.JSON): Observable<ObjectDocument<Log>>

    @GET("/v1/logs")
    fun fetchLogs(@QueryMap params: HashMap<String, String>): Observable<ArrayDocument<Log>>
}
