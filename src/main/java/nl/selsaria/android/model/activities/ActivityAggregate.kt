/*
 * Carries one fetched activity aggregate: an optional duration, an internal flag, an optional
 * contact, its list of sets, and a transient identifier. Equality and hashing cover all five
 * properties, including the identifier.
 */
package nl.selsaria.android.model.activities

import com.squareup.moshi.Json

import nl.selsaria.android.utils.http.FetchResult

data class ActivityAggregate(
        @Transient override var identifier: String? = "",
        @Json(name = "duration") val duration: Int?,
        @Json(name = "internal") val internal: Boolean,
        @field:Json(name = "contact") val contact: Contact?,
        @Json(name = "sets") val sets: List<Set>
) : FetchResult {
    /**
     * The no-argument form leaves duration null but supplies an empty Contact and an empty sets
     * list rather than nulls.
     */
    constructor() : this("", null, false, Contact(), listOf())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityAggregate) return false

        if (identifier != other.identifier) return false
        if (duration != other.duration) return false
        if (internal != other.internal) return false
        if (contact != other.contact) return false
        if (sets != other.sets) return false

        return true
    }

    override fun hashCode(): Int {
        var result = identifier?.hashCode() ?: 0
        result = 31 * result + (duration?.hashCode() ?: 0)
        // In the hash, internal counts as 1 when true and 0 when false.
        result = 31 * result + (if (internal) 1 else 0)
        result = 31 * result + (contact?.hashCode() ?: 0)
        result = 31 * result + sets.hashCode()
        return result
    }

    class JSON {
        var day_id: String? = null
    }
}
