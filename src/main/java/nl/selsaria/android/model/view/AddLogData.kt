/*
 * Holds the fields of a log entry being entered (contact, source, phone context, optional contact
 * id, start and end time, description) and turns them into two outputs. toJSON flattens the entry
 * into the nested JSON class, converting the contact id to a string and copying only the source's
 * type and identifier. writeToParcel and createFromParcel form a pair that must write and read the
 * same values in the same order. Each nullable object or id is preceded by a presence int, so the
 * reader knows whether to read the value that follows.
 */
package nl.selsaria.android.model.view

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import nl.selsaria.android.model.Contact
import nl.selsaria.android.model.Source
import nl.selsaria.android.model.context.PhoneContext
import org.joda.time.DateTime
import org.joda.time.Period

data class AddLogData(
    var contact: Contact? = null,
    var source: Source? = null,
    var context: PhoneContext? = null,
    var contactId: Int? = null,
    var startedAt: DateTime,
    var endedAt: DateTime,
    var description: String
): Parcelable {

    /**
     * Default entry covering the last 15 minutes with the seconds field zeroed, e.g. at 10:42:37
     * it starts at 10:27:00 and ends at 10:42:00; contactId stays null.
     */
    constructor() : this(
        Contact(),
        Source(),
        PhoneContext(),
        null,
        DateTime.now().minusMinutes(15).withSecondOfMinute(0),
        DateTime.now().withSecondOfMinute(0),
        "Handmatig schrijven"
    )

    /**
     * Sums only the period's hours and minutes fields, e.g. 10:00 to 11:05 gives 1 hour 5 minutes,
     * formatted as "65 min".
     */
    fun getTime(): String {
        val period = Period(startedAt, endedAt)
        return String.format("%d min", (period.hours * 60) + period.minutes)
    }

    data class JSON(
        var started_at: DateTime? = null,
        var ended_at: DateTime? = null,
        var description: String = "",
        var contact_id: String? = null,
        var source: Source.JSON = Source.JSON(),
        var context: PhoneContext.JSON? = null
    )
    fun toJSON(): JSON {
        val json = JSON()
        json.started_at = startedAt
        json.ended_at = endedAt
        json.description = description
        /**
         * A missing contact id is sent as a null string rather than omitted.
         */
        contactId?.let {
            json.contact_id = contactId.toString()
        } ?: run {
            json.contact_id = null
        }
        /**
         * When source is null, json.source keeps its default empty Source.JSON instead of becoming
         * null.
         */
        source?.let {
            val jsonSource = Source.JSON()
            jsonSource.type = it.sourceType
            jsonSource.identifier = it.sourceIdentifier
            json.source = jsonSource
        }
        context?.let {
            json.context = context!!.toJSON()
        }
        return json
    }



    companion object CREATOR : Parcelable.Creator<AddLogData> {
        override fun createFromParcel(parcel: Parcel): AddLogData {
            // Reads in the exact order writeToParcel writes; each flag of 0 means the value was
            // not written, so nothing further is read for it.
            return AddLogData(
                    if (parcel.readInt() == 0) null else parcelableCreator<Contact>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<Source>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<PhoneContext>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readSerializable() as DateTime,
                    parcel.readSerializable() as DateTime,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddLogData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        contact?.let {
            parcel.writeInt(1)
            contact!!.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        source?.let {
            parcel.writeInt(1)
            source!!.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        context?.let {
            parcel.writeInt(1)
            context!!.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        contactId?.let {
            parcel.writeInt(1)
            parcel.writeInt(contactId!!)

        } ?: run {
            parcel.writeInt(0)
        }
        // The three non-null fields come last without flags, so readSerializable and readString
        // must follow the same order.
        parcel.writeSerializable(startedAt)
        parcel.writeSerializable(endedAt)
        parcel.writeString(description)
    }

}
