/*
 * Models the JSON:API "tag" resource: an optional contact id plus a type and a value string. The
 * type is mapped with @field:Json onto tag_type. Parceling writes identifier, a 0/1 flag, the
 * contact id when present, then type and value; CREATOR reverses that sequence.
 */
package nl.selsaria.android.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource
import nl.selsaria.android.utils.http.FetchResult

@JsonApi(type = "tag")
data class Tag(
    override var identifier: String? = "",
    @Json(name = "contact_id") val contact_id: Int?,
    @field:Json(name = "type") val tag_type: String,
    @Json(name = "value") val value: String
): Resource(), Parcelable, FetchResult {
    /**
     * contact_id defaults to -1 rather than null, so it is parceled as flag 1 then -1; the strings
     * default to empty.
     */
    constructor() : this("", -1, "", "")

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(identifier)
        // Without this marker, reading a null contact id would consume the next field.
        if (contact_id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(contact_id)
        }
        out.writeString(tag_type)
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = object : Parcelable.Creator<Tag> {
            // The !! calls hold for parcels from writeToParcel, which always writes non-null type
            // and value.
            override fun createFromParcel(parcel: Parcel) = Tag(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Tag?>(size)
        }
    }
}
