/*
 * Log entry with an id and optional Joda start and end times, read from JSON and Parcelable; the
 * no-arg constructor gives id -1 and no times.
 */
package nl.selsaria.android.model.activities

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

@Parcelize
data class Log(@Json(name = "id") val id: Int, @Json(name = "started_at") val startedAt: DateTime?, @Json(name = "ended_at") val endedAt: DateTime?) : Parcelable {

    constructor() : this(-1, null, null)

}
