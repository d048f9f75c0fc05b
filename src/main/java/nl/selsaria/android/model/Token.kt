/*
 * Models the JSON:API "token" resource with token text, name and creation time. The Kotlin
 * identifier is @Transient. The optional DateTime is parceled through writeSerializable rather
 * than a flag, and CREATOR casts it back. Tokens sort by their token string.
 */
package nl.selsaria.android.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.io.Serializable
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource
import nl.selsaria.android.utils.http.FetchResult
import org.joda.time.DateTime

@JsonApi(type = "token")
data class Token(
    @Transient override var identifier: String? = "",
    @Json(name = "token") val token: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "created_at") val createdAt: DateTime?
): Resource(), Parcelable, Serializable, FetchResult, Comparable<Token> {
    /**
     * createdAt is null here, so the parcel carries a serialized null.
     */
    constructor() : this("", "", "", null)

    override fun describeContents() = 0

    /**
     * Compares lexicographically by the token string, not by identifier or createdAt; for example
     * "abc" sorts before "abd".
     */
    override fun compareTo(other: Token) = token.compareTo(other.token)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(identifier)
        out.writeString(token)
        out.writeString(name)
        // writeSerializable accepts null, so no presence flag is needed.
        out.writeSerializable(createdAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Token> = object : Parcelable.Creator<Token> {
            override fun createFromParcel(parcel: Parcel) = Token(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as DateTime?
            )

            override fun newArray(size: Int) = arrayOfNulls<Token?>(size)
        }
    }
}
