/*
 * Contact with id and optional name, read from JSON through Moshi and passable between components
 * as a Parcelable.
 */
package nl.selsaria.android.model.activities

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Parcelize
data class Contact(@Json(name = "id") val id: Int, @Json(name = "name") val name: String?) : Parcelable {

    /**
     * No-arg default: id -1, name "manual".
     */
    constructor() : this(-1, "manual")

}
