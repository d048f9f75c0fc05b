/*
 * Declares the Retrofit call that POSTs login credentials and returns a JSON:API document holding
 * a Token.
 */
package nl.selsaria.android.data.api.login

import moe.banana.jsonapi2.ObjectDocument
import nl.selsaria.android.model.Token
import nl.selsaria.android.model.view.LoginUser
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginService {

    @POST("/v1/auth/tokens")
    suspend fun login(@Body user: LoginUser) : ObjectDocument<Token>
}
