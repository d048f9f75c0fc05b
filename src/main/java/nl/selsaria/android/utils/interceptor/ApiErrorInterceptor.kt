/*
 * Passes each request down the OkHttp chain unchanged and returns the response as received,
 * whether or not it succeeded.
 */
package nl.selsaria.android.utils.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ApiErrorInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) {
            response.body()
        }
        return response
    }
}
