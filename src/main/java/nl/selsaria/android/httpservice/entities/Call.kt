/*
 * Wraps a decoded response envelope, passing its code, message and data straight through.
 */
package nl.selsaria.android.httpservice.entities

import com.squareup.moshi.Json

data class Call<T>(
    @Json(name = "response") val response: Response<T>
){
    val code: Int get() = response.code
    val message: String get() = response.message
    val data: T get() = response.data
}
