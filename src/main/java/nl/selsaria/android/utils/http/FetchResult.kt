package nl.selsaria.android.utils.http

/**
 * Result object returned by http calls in the api repositories.
 */
interface FetchResult {
    /**
     * Lets a caller match a result back to the call that produced it.
     */
    var identifier: String?
}
