/*
 * Models the JSON:API "source" resource, holding a type and identifier pair. The Kotlin identifier
 * property is marked @Transient, while the JSON "identifier" field maps to sourceIdentifier.
 * Parceling writes identifier, sourceType and sourceIdentifier, and CREATOR reads them back in
 * that order.
 */
package nl.selsaria.android.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource
import nl.selsaria.android.utils.http.FetchResult

@JsonApi(type = "source")
data class Source(
    @Transient override var identifier: String? = "",
    @Json(name = "type") val sourceType: String,
    @Json(name = "identifier") val sourceIdentifier: String
): Resource(), Parcelable, FetchResult {
    /**
     * No-argument form: empty identifier, with both type and identifier set to "manual".
     */
    constructor() : this("", "manual", "manual")

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(identifier)
        out.writeString(sourceType)
        out.writeString(sourceIdentifier)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Source> = object : Parcelable.Creator<Source> {
            // The two !! never fail for parcels written by writeToParcel, which always writes
            // non-null strings for these fields; only identifier may come back null.
            override fun createFromParcel(parcel: Parcel) = Source(parcel.readString(), parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Source?>(size)
        }
    }

    /**
     * Plain mutable holder using the same "manual" defaults; it is not used by the parcel code.
     */
    data class JSON(
        var type: String = "manual",
        var identifier : String = "manual"
    )
}
