package nl.selsaria.android.data.vo

/**
 * The API token a third-party id token is swapped for.
 */
data class TokenVo(val token: String)
