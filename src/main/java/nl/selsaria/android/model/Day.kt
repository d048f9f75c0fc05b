/*
 * Models a day record from a JSON:API "day" resource, with an owner id, a date and a status. It
 * writes itself to a Parcel and reads itself back, orders days by id, and maps the status to a
 * display colour.
 */
package nl.selsaria.android.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

import kotlin.jvm.Transient

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

import nl.selsaria.android.utils.http.FetchResult

import org.joda.time.DateTime

@JsonApi(type = "day")
data class Day(
    @Transient override var identifier: String? = "",
    @field:Json(name = "user_id") val userId: Int? = null,
    @field:Json(name = "date") val startedAt: DateTime? = null,
    @field:Json(name = "status") val status: String = "") : Resource(), Parcelable, FetchResult, Comparable<Day> {

    /**
     * Ordering uses id alone, so two days that differ only in date or status compare as 0, while
     * the generated equals treats them as different.
     */
    override fun compareTo(other: Day): Int {
        return id.compareTo(other.id)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        // The nullable userId is written as a 0/1 presence flag, and the value follows only when
        // the flag is 1. createFromParcel reads the flag first and reads the value only after a
        // non-zero flag.
        userId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(startedAt)
        parcel.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<Day> {
        override fun createFromParcel(parcel: Parcel): Day {
            return Day(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as DateTime?,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Day?> {
            return arrayOfNulls(size)
        }
    }

    // ARGB colour for the day status: orange when open, green when published, grey otherwise
    fun getDayColor(): Int {
        // Any status other than the two matched strings, including the empty default, gets the
        // last colour.
        when (status) {
            "open" -> {
                return -25600
            }
            "published" -> {
                return -11021490
            }
            else -> {
                return -2829100
            }
        }
    }
}
