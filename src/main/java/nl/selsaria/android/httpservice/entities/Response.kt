/*
 * Holds a JSON-mapped code, payload and message, where code and message have constructor defaults.
 */
package nl.selsaria.android.httpservice.entities

import com.squareup.moshi.Json

data class Response<T>(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "data") val data: T,
    @Json(name = "message") val message: String = ""
)
