/*
 * Returns only successful responses that have a body; every other response ends in an exception. A
 * 401 throws HttpExceptionError when redirect is off; otherwise it opens the login screen in a
 * fresh task and then aborts the call.
 */
package nl.selsaria.android.utils.interceptor

import android.content.Context
import android.content.Intent
import java.io.IOException
import nl.selsaria.android.httpservice.HttpExceptionError
import nl.selsaria.android.view.login.LoginActivity
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Interceptor used to intercept all http errors
 */
class HttpErrorInterceptor(val context: Context, val redirect: Boolean = true) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body()
        if (response.isSuccessful && body != null) return response

        if (response.code() == 401) {
            if (!redirect) throw HttpExceptionError.from(response)

            Timber.e("Token invalid, redirecting to login.")
            // string() consumes the body, which is harmless here because the response is abandoned
            // by the throw below.
            Timber.e(body?.string())
            val loginActivityIntent = Intent(context, LoginActivity::class.java)
            loginActivityIntent.putExtra("close", true)
            // NEW_TASK is required to start an activity from a non-activity context, and
            // CLEAR_TASK drops the existing back stack.
            loginActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            context.startActivity(loginActivityIntent)
            throw Exception("Cancel chain")
        } else {
            throw HttpExceptionError.from(response)
        }
    }
}
