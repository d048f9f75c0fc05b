/*
 * Parcelable record of a call number with optional start and end times, both defaulting to null.
 */
package nl.selsaria.android.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

@Parcelize
data class BroadcastCall(
    val number : String?,
    val dateStart : DateTime? = null,
    val dateEnd : DateTime? = null
)  : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
