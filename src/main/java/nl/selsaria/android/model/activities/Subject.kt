/*
 * Holds one activity subject's duration, optional context entries and logs, and turns the raw
 * context list into a typed context through a ContextHandler.
 */
package nl.selsaria.android.model.activities

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize
import nl.selsaria.android.lib.ContextHandler

@Parcelize
data class Subject (
        @Json(name = "duration") val duration: Int = -1,
        @Json(name = "context") val context: List<Context>? = null,
        @Json(name = "logs") val logs: List<Log>? = null
): Parcelable {

    /**
     * Returns null when context is absent; otherwise the given handler builds a new T from the
     * whole list.
     */
    fun<T: ContextHandler<T>> getSubjectContext(typedContext: T): T? {
        return context?.let {
            typedContext.buildFromContext(it)
        }
    }

}
