/*
 * OkHttp interceptor that rewrites every outgoing request's Accept header and then passes the
 * request on down the chain.
 */
package nl.selsaria.android.utils.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks the API for JSON:API documents on every request.
 */
class ApiHeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any Accept value set earlier.
        val request = chain.request()
                .newBuilder()
                .header("Accept", "application/vnd.api+json")
                .build()
        return chain.proceed(request)
    }
}
