/*
 * Dimension with id, optional name and level, read from JSON and Parcelable; the no-arg default
 * uses -1 for both numbers.
 */
package nl.selsaria.android.model.activities

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Parcelize
data class Dimension(@Json(name = "id") val id: Int, @Json(name = "name") val name: String?, @Json(name = "level") val level: Int) : Parcelable {
    constructor() : this(-1, "", -1)
}
