/*
 * Requests an auth token for the given credentials and triggers a password reset by email.
 */
package nl.selsaria.android.httpservice

import io.reactivex.Observable

import moe.banana.jsonapi2.ObjectDocument

import nl.selsaria.android.model.Token
import nl.selsaria.android.model.view.LoginUser

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginService {
    @POST("/v1/auth/tokens")
    fun login(@Body user: LoginUser): Observable<ObjectDocument<Token>>

    /**
     * With a raw Response return type, non-2xx statuses arrive as values rather than as Observable
     * errors.
     */
    @POST("/auth/forgot-password")
    fun forgotPass(@Body email: LoginUser.EmailJSON): Observable<Response<ResponseBody>>
}
