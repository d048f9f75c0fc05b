/*
 * Build number and version, read by Moshi and passed as a Parcelable. The no-argument constructor
 * gives build -1 and an empty version.
 */
package nl.selsaria.android.model

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Parcelize
data class Build(
    @Json(name = "build") val build: Int,
    @Json(name = "version") val version: String?
) : Parcelable {
    constructor() : this(-1, "")

    override fun describeContents(): Int {
        return 0
    }
}
