/*
 * Reads a token from the default shared preferences on every request. When one is stored, it sends
 * the request with a Bearer Authorization header; otherwise the request goes through as it came.
 */
package nl.selsaria.android.utils.interceptor

import android.content.Context
import androidx.preference.PreferenceManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class AuthInterceptor(val context: Context) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val token = sharedPreferences.getString("token", null)

        var request: Request = chain.request()

        token?.let {
            Timber.e("Adding token to request")
            // Requests are immutable, so the builder makes a copy, and header replaces any
            // Authorization value already set.
            request = request
                .newBuilder()
                .header("Authorization", String.format("Bearer %s", token))
                .build()
        }

        return chain.proceed(request)
    }
}
