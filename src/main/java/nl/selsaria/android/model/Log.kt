/*
 * Models a logged time entry from a JSON:API "log" resource, with links to a contact and a
 * subject. The nested Creator rebuilds it from a Parcel by reading fields in exactly the order
 * writeToParcel writes them. A DiffUtil callback lets list adapters match rows by id and compare
 * their contents. Related resources are looked up in the parsed document on demand, and getTime
 * turns the start/end span into a minutes label.
 */
package nl.selsaria.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.squareup.moshi.Json

import kotlin.jvm.Transient

import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

import nl.selsaria.android.utils.http.FetchResult

import org.joda.time.DateTime
import org.joda.time.Period

/**
 * startedAt and endedAt default to DateTime.now(), evaluated separately on each construction, so a
 * log built with defaults has a span of about zero. status defaults to "open".
 */
@JsonApi(type = "log")
data class Log(
    @Transient override var identifier: String? = "",
    @field:Json(name = "user_id") val userId: Int? = null,
    @field:Json(name = "day_id") val dayId: Int? = null,
    @field:Json(name = "subject_id") val subjectId: Int? = null,
    @field:Json(name = "contact_id") val contactId: Int? = null,
    @field:Json(name = "partner_contact_id") val partnerContactId: Int? = null,
    @field:Json(name = "started_at") val startedAt: DateTime = DateTime.now(),
    @field:Json(name = "ended_at") val endedAt: DateTime = DateTime.now(),
    @field:Json(name = "description") val description: String = "",
    @field:Json(name = "internal") val internal: Boolean = false,
    @field:Json(name = "status") val status: String = "open",
    @field:Json(name = "is_deleted") val isDeleted: Boolean = false,
    val contact: HasOne<Contact>? = null,
    val subject: HasOne<Subject>? = null) : Resource(), Parcelable, FetchResult, Comparable<Log> {

    class Creator : Parcelable.Creator<Log> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Log {
            // Each nullable id reads its presence flag first and reads the value only when the
            // flag is non-zero. The two booleans come back as non-zero ints.
            return Log(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as DateTime,
                parcel.readSerializable() as DateTime,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readSerializable() as HasOne<Contact>?,
                parcel.readSerializable() as HasOne<Subject>?)
        }

        override fun newArray(size: Int): Array<Log?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Log> = Creator()

        /**
         * DiffUtil uses the id check to pair old and new rows, then uses the equality check to
         * decide whether a paired row needs rebinding.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Log> = object : DiffUtil.ItemCallback<Log>() {

            // same item when the ids match
            override fun areItemsTheSame(oldItem: Log, newItem: Log): Boolean {
                return oldItem.id == newItem.id
            }

            // same contents when all fields are equal
            override fun areContentsTheSame(oldItem: Log, newItem: Log): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Ordering is by id alone, as in Day, so entries with the same id compare as 0 even when other
     * fields differ.
     */
    override fun compareTo(other: Log): Int {
        return id.compareTo(other.id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the parcel format, so adding or moving a field means changing
     * createFromParcel at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        userId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        dayId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        subjectId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        contactId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        partnerContactId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(startedAt)
        parcel.writeSerializable(endedAt)
        parcel.writeString(description)
        parcel.writeInt(if (internal) 1 else 0)
        parcel.writeString(status)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeSerializable(contact)
        parcel.writeSerializable(subject)
    }

    fun getTime(): String {
        val p = Period(startedAt, endedAt)
        // Adds the period's hours and minutes. For example, 09:00 to 10:25 is a period of 1 h 25
        // min, which gives the label "85 min".
        return String.format("%d min", p.hours * 60 + p.minutes)
    }

    fun getContact(): Contact? {
        // Looks up the linked contact in this resource's document. Returns null when no contact
        // relation is set.
        return contact?.get(document)
    }

    fun getSubject(): Subject? {
        return subject?.get(document)
    }

    class JSON
}
