package nl.selsaria.android.utils

import nl.selsaria.android.utils.http.FetchError

// Status is used with the data to signal the state of the response
data class Resource<out T>(val status: Status, val data: T?, val error: FetchError?) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    // Factory methods, one per status
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        /**
         * An error carries no data, while loading may carry data fetched earlier.
         */
        fun <T> error(fetchError: FetchError): Resource<T> = Resource(Status.ERROR, null, fetchError)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
