/*
 * Wraps a failed HTTP response as a throwable FetchError that carries its status code and, when
 * the JSON error body has a "code" field, that code. Three factories accept a Retrofit exception,
 * a raw OkHttp response or a Retrofit response. Each reads the body once and leaves identifier
 * empty.
 */
package nl.selsaria.android.httpservice

import nl.selsaria.android.utils.http.FetchError

import org.json.JSONObject

import retrofit2.HttpException
import retrofit2.Response

import timber.log.Timber

data class HttpExceptionError(
        override var identifier: String?,
        override var error: Int,
        val httpException: HttpException?,
        val parsedCode: String?
) : Throwable(), FetchError {
    companion object {
        /**
         * For a 422 whose body is {"code":"x"}, this yields error 422 with parsedCode "x";
         * otherwise parsedCode is null.
         */
        fun from(httpException: HttpException): HttpExceptionError {
            val errorBody = httpException.response()?.errorBody()
            try {
                // string() consumes the body, so it cannot be read again afterwards.
                val parsed = errorBody?.string()

                Timber.e("+!=@")
                Timber.e(parsed)

                val json = JSONObject(parsed)
                json.optString("code", null)?.let { code ->
                    return HttpExceptionError("", httpException.code(), httpException, code)
                }
            } catch (e: Exception) {
                // missing or unparseable body: no code
            }

            return HttpExceptionError("", httpException.code(), httpException, null)
        }

        fun from(response: okhttp3.Response): HttpExceptionError {
            val responseBody = response.body()
            try {
                val parsed = responseBody?.string()
                Timber.e(parsed)

                val json = JSONObject(parsed)
                json.optString("code", null)?.let { code ->
                    Timber.e("+=+= %s +=+=", code)
                    return HttpExceptionError("", response.code(), null, code)
                }
            } catch (e: Exception) {
                // missing or unparseable body: no code
            }

            return HttpExceptionError("", response.code(), null, null)
        }

        /**
         * Returns null when the response is null, has no error body, or its body lacks a code.
         * Unlike the other factories, a failure inside string() is outside the try and propagates.
         */
        fun from(response: Response<*>?): HttpExceptionError? {
            response?.errorBody()?.let { errorBody ->
                val parsed = errorBody.string()

                try {
                    val json = JSONObject(parsed)
                    json.optString("code", null)?.let { code ->
                        Timber.e("+=+= %s +=+=", code)
                        return HttpExceptionError("", response.code(), null, code)
                    }
                } catch (e: Exception) {
                    // unparseable body: no code
                }
            }

            return null
        }
    }
}
