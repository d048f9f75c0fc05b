/*
 * Holds one key/value pair read from a JSON:API resource of type "context". It also writes itself
 * to an Android Parcel and reads itself back, so it can be passed between components.
 */
package nl.selsaria.android.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

import kotlin.jvm.Transient

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

import nl.selsaria.android.utils.http.FetchResult

@JsonApi(type = "context")
data class Context(
    @Transient override var identifier: String? = "",
    @field:Json(name = "key") val key: String = "",
    @field:Json(name = "value") val value: String = "") : Resource(), Parcelable, FetchResult {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order identifier, key, value is the parcel format, and createFromParcel reads in that
     * same order, so both methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(key)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<Context> {
        override fun createFromParcel(parcel: Parcel): Context {
            // key and value are always written from non-null fields, so the !! reads succeed as
            // long as the write order is kept.
            return Context(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Context?> {
            return arrayOfNulls(size)
        }
    }

}
