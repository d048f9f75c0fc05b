/*
 * Declares the Retrofit GET for the current user as a JSON:API document; the include parameter
 * defaults to empty.
 */
package nl.selsaria.android.data.api.user

import moe.banana.jsonapi2.ObjectDocument
import nl.selsaria.android.model.User
import retrofit2.http.GET
import retrofit2.http.Query

interface UserService {

    @GET("/v1/users/self")
    suspend fun getSelf(@Query("include") params: String = ""): ObjectDocument<User>
}
