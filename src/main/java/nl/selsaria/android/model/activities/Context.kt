/*
 * Key/value string pair read from JSON and Parcelable; the no-arg constructor gives empty strings.
 */
package nl.selsaria.android.model.activities

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Parcelize
data class Context(@Json(name = "key") val key: String, @Json(name = "value") val value: String) : Parcelable {
    constructor() : this("", "")

}
