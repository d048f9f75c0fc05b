package nl.selsaria.android.httpservice

import nl.selsaria.android.utils.http.FetchError

/**
 * A failed call without a parsed error body: error holds the HTTP status, or -1 when no response
 * came back.
 */
data class HttpError(
        override var identifier: String?,
        override var error: Int,
        override val message: String?
) : Throwable(), FetchError
