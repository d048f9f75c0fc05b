/*
 * Parcelable partner reference parsed from a JSON id and name.
 */
package nl.selsaria.android.model.activities

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Partner(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String?
) : Parcelable {
    /**
     * Placeholder with id -1 and name "manual".
     */
    constructor() : this(-1, "manual")
}
