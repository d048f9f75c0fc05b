/*
 * Sends login and forgot-password requests through two different parent clients. Login goes
 * without AuthInterceptor and with HttpErrorInterceptor given false; forgot-password goes through
 * retrofitNoUnauthorized, whose client carries AuthInterceptor and the default
 * HttpErrorInterceptor.
 */
package nl.selsaria.android.repository

import android.app.Application

import io.reactivex.Observable

import moe.banana.jsonapi2.ObjectDocument

import nl.selsaria.android.httpservice.LoginService
import nl.selsaria.android.model.Token
import nl.selsaria.android.model.view.LoginUser

import okhttp3.ResponseBody

import retrofit2.Response

class LoginRepository(application: Application) : NetworkRepository(application) {
    private val loginService: LoginService = retrofitNoAuth.create(LoginService::class.java)
    private val loginServiceAuth: LoginService = retrofitNoUnauthorized.create(LoginService::class.java)

    fun performLogin(user: LoginUser): Observable<ObjectDocument<Token>> {
        return loginService.login(user)
    }

    fun performForgotPass(email :LoginUser.EmailJSON): Observable<Response<ResponseBody>> {
        return loginServiceAuth.forgotPass(email)
    }

}
