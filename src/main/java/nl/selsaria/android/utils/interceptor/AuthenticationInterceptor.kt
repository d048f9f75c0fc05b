/*
 * Adds the same Bearer token header as AuthInterceptor, but the SharedPreferences it reads come
 * through constructor injection rather than from a Context.
 */
package nl.selsaria.android.utils.interceptor

import android.content.SharedPreferences
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class AuthenticationInterceptor @Inject constructor(private val sharedPreferences: SharedPreferences)
    : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read on each call, so a token saved or cleared later takes effect on the
        // next request.
        val token = sharedPreferences.getString("token", null)

        var request: Request = chain.request()

        token?.let {
            Timber.e("Adding token to request")
            request = request
                .newBuilder()
                .header("Authorization", String.format("Bearer %s", token))
                .build()
        }

        return chain.proceed(request)
    }
}
