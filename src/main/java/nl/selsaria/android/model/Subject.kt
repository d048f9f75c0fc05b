/*
 * Models the JSON:API "subject" resource, with an optional numeric source id, a has-one relation
 * to a Source and a has-many relation to Context. The nullable sourceId is parceled with a 0/1
 * presence flag, and both relations are written as Serializable. CREATOR reads the fields back in
 * the same order.
 */
package nl.selsaria.android.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource
import nl.selsaria.android.utils.http.FetchResult

@JsonApi(type = "subject")
data class Subject(
    override var identifier: String? = "",
    @Json(name = "source_id") val sourceId: Int?,
    val source: HasOne<Source>? = null,
    private val context: HasMany<Context>? = null
): Resource(), Parcelable, FetchResult {
    /**
     * sourceId defaults to -1, not null, so parceling writes flag 1 followed by -1.
     */
    constructor() : this("", -1)

    override fun describeContents() = 0

    /**
     * Resolves the has-one relation against this resource's document. It returns null when there
     * is no relation.
     */
    fun getSource() = source?.get(document)

    fun getContext() = context

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(identifier)
        // The flag lets null and a real id, including -1, survive the round trip distinctly.
        if (sourceId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sourceId)
        }
        out.writeSerializable(source)
        out.writeSerializable(context)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subject> = object : Parcelable.Creator<Subject> {
            // Reads fields in the order writeToParcel wrote them. Both casts are unchecked, so the
            // relation types come from the write side only.
            override fun createFromParcel(parcel: Parcel) = Subject(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as HasOne<Source>?,
                parcel.readSerializable() as HasMany<Context>?
            )

            override fun newArray(size: Int) = arrayOfNulls<Subject?>(size)
        }
    }
}
