/*
 * Models a JSON:API user resource with a name, an email, a creation time and an optional profile
 * relationship, and lets it travel through Android parcels and Java serialization and be sorted.
 * The profile is stored as a HasOne link and becomes a Profile only when getProfile resolves it
 * against the resource's document. writeToParcel and Creator.createFromParcel must keep the same
 * field order, because a parcel holds no field names.
 */
package nl.selsaria.android.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

import java.io.Serializable

import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

import nl.selsaria.android.utils.http.FetchResult

import org.joda.time.DateTime

/**
 * The identifier overrides an inherited property and is transient, so Java serialization leaves it
 * out.
 */
@JsonApi(type = "user")
data class User(
        @Transient override var identifier: String? = "",
        @field:Json(name = "name_full") val nameFull: String = "",
        @field:Json(name = "email") val email: String = "",
        @field:Json(name = "created_at") val createdAt: DateTime?,
        val profile: HasOne<Profile>? = null
) : Resource(), Parcelable, Serializable, FetchResult, Comparable<User> {
    constructor() : this("", "", "", null, null)

    /**
     * Ordering uses the email alone, so two users with the same email compare as 0 even when
     * equals returns false.
     */
    override fun compareTo(other: User): Int {
        return this.email.compareTo(other.email)
    }

    // Resolves the profile relationship against the document this resource belongs to.
    @JvmName("getProfile_2")
    fun getProfile(): Profile? {
        // The profile property already owns the JVM getter name getProfile, so this function needs
        // a different JVM name. A missing relationship gives null without touching document.
        return if(profile != null) {
            profile.get(document)
        } else null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false

        if (identifier != other.identifier) return false
        if (nameFull != other.nameFull) return false
        if (email != other.email) return false
        if (createdAt != other.createdAt) return false
        if (profile != other.profile) return false

        return true
    }

    override fun hashCode(): Int {
        var result = identifier?.hashCode() ?: 0
        result = 31 * result + nameFull.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (profile?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(identifier)
        out.writeString(nameFull)
        out.writeString(email)
        out.writeSerializable(createdAt)
        out.writeSerializable(profile)
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(source: Parcel): User {
            // Reads in the order writeToParcel wrote. The identifier may come back null, but a
            // null name or email makes !! throw NullPointerException.
            return User(
                    source.readString(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readSerializable() as DateTime?,
                    source.readSerializable() as HasOne<Profile>?
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
