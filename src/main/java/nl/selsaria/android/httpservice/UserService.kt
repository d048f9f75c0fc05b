/*
 * Fetches the current user's document. The default empty include is still sent as include= because
 * Retrofit skips only null query values.
 */
package nl.selsaria.android.httpservice

import io.reactivex.Observable

import moe.banana.jsonapi2.ObjectDocument

import nl.selsaria.android.model.User

import retrofit2.http.GET
import retrofit2.http.Query

interface UserService {
    @GET("/v1/users/self")
    fun getSelf(@Query("include") include: String = ""): Observable<ObjectDocument<User>>
}
