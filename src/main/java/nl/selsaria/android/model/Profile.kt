/*
 * Models the JSON:API "profile" resource, whose only own attribute is an optional working
 * schedule. writeToParcel writes a presence flag and then, if present, the schedule; CREATOR reads
 * the flag first and rebuilds the schedule only when the flag is 1. Profiles sort by their
 * resource id.
 */
package nl.selsaria.android.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.io.Serializable
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "profile")
data class Profile(
    @Json(name = "working_schedule") val working_schedule: WorkingSchedule? = null
): Resource(), Parcelable, Serializable, Comparable<Profile> {
    override fun describeContents() = 0

    /**
     * Orders by the inherited resource id string, so "10" sorts before "9".
     */
    override fun compareTo(other: Profile) = id.compareTo(other.id)

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0/1 marker comes before the schedule so the reader knows whether a schedule follows;
        // without it a null schedule could not be told apart from schedule data.
        if (working_schedule == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            working_schedule.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = object : Parcelable.Creator<Profile> {
            override fun createFromParcel(parcel: Parcel) = Profile(if (parcel.readInt() == 0) null else WorkingSchedule.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<Profile?>(size)
        }
    }
}
