/*
 * Parcelable group of dimensions and activities with a duration and an optional description,
 * parsed from JSON.
 */
package nl.selsaria.android.model.activities

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Set(
    @Json(name = "duration")
    val duration: Int,
    @Json(name = "dimensions")
    val dimensions: List<Dimension>,
    @Json(name = "activities")
    val activities: List<Activity>,
    @Json(name = "description")
    val description: String?
): Parcelable {
    /**
     * Placeholder with duration -1 and empty lists.
     */
    constructor() : this(-1, listOf(), listOf(), null)
}
