/*
 * Pairs the latest Build with an update flag. The no-argument constructor nests Build's
 * no-argument value, build -1, and sets the flag false.
 */
package nl.selsaria.android.model

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Parcelize
data class BuildCheck(
    @Json(name = "latest") val latest: Build,
    @Json(name = "update_available") val update_available: Boolean?
) : Parcelable {
    constructor() : this(Build(), false)

    override fun describeContents(): Int {
        return 0
    }
}
