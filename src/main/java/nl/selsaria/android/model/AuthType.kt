/*
 * Authentication description read by Moshi: a type string, an optional tenant and client id pair,
 * and a url, each defaulting when absent.
 */
package nl.selsaria.android.model

import com.squareup.moshi.Json

data class AuthType(@Json(name = "type") val authtype: String = "",
                    @Json(name = "parameters") val parameters: Parameters? = null,
                    @Json(name = "url") val url: String = "")
{
    data class Parameters (@Json(name = "tenant_id") val tenantId: String? = null,
                           @Json(name = "client_id") val clientId: String? = null)
}
