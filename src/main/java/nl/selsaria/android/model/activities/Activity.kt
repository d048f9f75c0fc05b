/*
 * Pairs a duration with its Source and sends both through a parcel: first the Int, then Source's
 * own written form inline. Reading mirrors this, handing the rest of the parcel to Source's
 * creator.
 */
package nl.selsaria.android.model.activities

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class Activity(
        @Json(name = "duration") val duration: Int,
        @Json(name = "source") val source: Source
) : Parcelable {
    constructor() : this(-1, Source())

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Activity) return false

        if (duration != other.duration) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        var result = duration
        result = 31 * result + source.hashCode()
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(duration)
        // No class name or null marker is written before source, so the reader must already know
        // the type, and source cannot be null here.
        source.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<Activity> {
        override fun createFromParcel(source: Parcel): Activity {
            return Activity(
                    source.readInt(),
                    parcelableCreator<Source>().createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<Activity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Activity> = Creator()
    }
}
