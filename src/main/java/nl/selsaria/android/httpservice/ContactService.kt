/*
 * Lists contacts with arbitrary query parameters and decodes a JSON:API array document of
 * contacts.
 */
package nl.selsaria.android.httpservice

import io.reactivex.Observable

import java.util.HashMap

import moe.banana.jsonapi2.ArrayDocument

import nl.selsaria.android.model.Contact

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

interface ContactService {
    @GET("/v1/contacts")
    fun fetch(
            @Header("Authorization") authHeader: String,
            @QueryMap params: HashMap<String, String>
    ): Observable<ArrayDocument<Contact>>

    @GET("/v1/contacts")
    fun fetchContacts(
            @QueryMap params: HashMap<String, String>
    ): Observable<ArrayDocument<Contact>>
}
