/*
 * Holds the single "ignored_by_threshold" JSON flag as a Parcelable; it defaults to false.
 */
package nl.selsaria.android.model.activities

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Parcelize
data class Flags(@Json(name = "ignored_by_threshold") val ignoredByThreshold: Boolean) : Parcelable {
    constructor() : this(false)
}
