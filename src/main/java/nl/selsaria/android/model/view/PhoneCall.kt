/*
 * Holds one call entry and copies it across Android Parcels by hand. writeToParcel and
 * createFromParcel handle the fields in the same order, so a field change must be made in both.
 * Nullable duration and contact sit behind an int flag; date and phoneNumber use Java
 * serialization.
 */
package nl.selsaria.android.model.view

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.i18n.phonenumbers.Phonenumber
import nl.selsaria.android.model.BroadcastCall
import org.joda.time.DateTime

data class PhoneCall(
    var number: String?,
    var type: Int,
    var date: DateTime?,
    var duration: Int?,
    var phoneContact: PhoneContact? = null,
    var phoneNumber: Phonenumber.PhoneNumber? = null,
    var broadcastCall: BroadcastCall
): Parcelable {

    companion object CREATOR : Parcelable.Creator<PhoneCall> {
        override fun createFromParcel(parcel: Parcel): PhoneCall {
            val number = parcel.readString()
            val type = parcel.readInt()
            val date = parcel.readSerializable() as DateTime?

            var duration: Int? = null
            // A flag of 0 means no duration was written; any other value means the next int is the
            // duration.
            if (parcel.readInt() != 0) {
                duration = parcel.readInt()
            }

            var phoneContact: PhoneContact? = null
            // The contact's fields follow the flag directly, so PhoneContact's creator reads them
            // from the current parcel position.
            if (parcel.readInt() != 0) {
                phoneContact = PhoneContact.createFromParcel(parcel)
            }

            val phoneNumber = parcel.readSerializable() as Phonenumber.PhoneNumber?
            val broadcastCall = parcelableCreator<BroadcastCall>().createFromParcel(parcel)
            return PhoneCall(number, type, date, duration, phoneContact, phoneNumber, broadcastCall)
        }

        override fun newArray(size: Int): Array<PhoneCall?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getUUID(): String {
        // Joins number, type, duration and date millis with dots, so 123, 2, 45, 1000 gives
        // "123.2.45.1000"; a null field prints as "null".
        return String.format("%s.%d.%d.%d", number, type, duration, date?.millis)
    }

    fun isComplete(): Boolean {
        // Only the date is checked, so a call without a duration still counts as complete.
        return date != null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeInt(type)
        parcel.writeSerializable(date)

        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration!!)
        }

        if (phoneContact == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            phoneContact!!.writeToParcel(parcel, flags)
        }

        parcel.writeSerializable(phoneNumber)
        broadcastCall.writeToParcel(parcel, flags)
    }
}
