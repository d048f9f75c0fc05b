/*
 * Holds one contact phone number and copies its fields through a Parcel in a fixed order. The read
 * side expects exactly what writeToParcel wrote.
 */
package nl.selsaria.android.model.view

import android.os.Parcel
import android.os.Parcelable
import com.google.i18n.phonenumbers.Phonenumber

data class PhoneContact(val id: Int, val name: String, val nameAlt: String, val number: String, var phoneNumber: Phonenumber.PhoneNumber): Parcelable {

    companion object CREATOR : Parcelable.Creator<PhoneContact> {
        override fun createFromParcel(parcel: Parcel): PhoneContact {
            val id = parcel.readInt()
            // The !! calls throw if a string was written as null; the non-null properties keep
            // writeToParcel from writing one.
            val name = parcel.readString()!!
            val nameAlt = parcel.readString()!!
            val number = parcel.readString()!!
            val phoneNumber = parcel.readSerializable()!! as Phonenumber.PhoneNumber
            return PhoneContact(id, name, nameAlt, number, phoneNumber)
        }

        override fun newArray(size: Int): Array<PhoneContact?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(nameAlt)
        parcel.writeString(number)
        parcel.writeSerializable(phoneNumber)
    }
}
