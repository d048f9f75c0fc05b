/*
 * Holds one Int per weekday, read from the JSON keys monday to sunday, and lets callers fetch a
 * value by day number. equals and hashCode compare all seven values. The parcel form is those
 * seven Ints in Monday-to-Sunday order, and createFromParcel must read them back in that same
 * order.
 */
package nl.selsaria.android.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class WorkingSchedule(
        @field:Json(name = "monday") val monday: Int,
        @field:Json(name = "tuesday") val tuesday: Int,
        @field:Json(name = "wednesday") val wednesday: Int,
        @field:Json(name = "thursday") val thursday: Int,
        @field:Json(name = "friday") val friday: Int,
        @field:Json(name = "saturday") val saturday: Int,
        @field:Json(name = "sunday") val sunday: Int
) : Parcelable {
    // Days run from 1 (Monday) to 7 (Sunday); any other value gives -1.
    fun getScheduleForDay(day: Int): Int {
        // For example, day 3 returns wednesday, while 0 or 8 return -1. A stored -1 looks the same
        // to the caller as an out-of-range day.
        return when (day) {
            1 -> this.monday
            2 -> this.tuesday
            3 -> this.wednesday
            4 -> this.thursday
            5 -> this.friday
            6 -> this.saturday
            7 -> this.sunday
            else -> -1
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkingSchedule) return false

        if (monday != other.monday) return false
        if (tuesday != other.tuesday) return false
        if (wednesday != other.wednesday) return false
        if (thursday != other.thursday) return false
        if (friday != other.friday) return false
        if (saturday != other.saturday) return false
        if (sunday != other.sunday) return false

        return true
    }

    /**
     * Folds the days with factor 31, starting from Monday. With every day set to 1, the steps give
     * 1, 32, 993, 30784, 954305, 29583456 and 917087137. Larger values wrap on Int overflow
     * without error.
     */
    override fun hashCode(): Int {
        var result = monday
        result = 31 * result + tuesday
        result = 31 * result + wednesday
        result = 31 * result + thursday
        result = 31 * result + friday
        result = 31 * result + saturday
        result = 31 * result + sunday
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(monday)
        out.writeInt(tuesday)
        out.writeInt(wednesday)
        out.writeInt(thursday)
        out.writeInt(friday)
        out.writeInt(saturday)
        out.writeInt(sunday)
    }

    class Creator : Parcelable.Creator<WorkingSchedule> {
        /**
         * Each readInt takes the next Int in the parcel, so the seven arguments fill monday
         * through sunday only because writeToParcel wrote them in that order.
         */
        override fun createFromParcel(source: Parcel): WorkingSchedule {
            return WorkingSchedule(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
            )
        }

        override fun newArray(size: Int): Array<WorkingSchedule?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkingSchedule> = Creator()
    }
}
