/*
 * Extends FetchResult with a mutable integer error code that implementers must supply.
 */
package nl.selsaria.android.utils.http

interface FetchError : FetchResult {
    var error: Int
}
