/*
 * Fetches the build descriptor as an Observable. encoded=true sends the rnd value without
 * URL-encoding it.
 */
package nl.selsaria.android.httpservice

import io.reactivex.Observable

import nl.selsaria.android.model.Build

import retrofit2.http.GET
import retrofit2.http.Query

interface BuildCheckService {
    @GET("/callsync.json")
    fun checkBuild(@Query("rnd", encoded = true) rnd: String): Observable<Build>
}
