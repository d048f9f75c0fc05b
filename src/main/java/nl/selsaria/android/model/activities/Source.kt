/*
 * Parcelable record of where a logged activity came from, parsed from JSON. Its lookup turns the
 * identifier into a display label.
 */
package nl.selsaria.android.model.activities

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Source(
    @Json(name = "id")
    val id: Int,
    @Json(name = "type")
    val sourceType: String,
    @Json(name = "identifier")
    val sourceIdentifier: String
) : Parcelable {
    /**
     * Placeholder whose type and identifier are both "manual", which getReadableIdentifier maps to
     * its manual-entry label.
     */
    constructor() : this(-1, "manual", "manual")

    /**
     * Matches the raw identifier against a fixed set of keys and returns a Dutch display label.
     * Any unlisted key falls through unchanged, so "unit4" gives "Unit4" and "foo" gives "foo".
     */
    fun getReadableIdentifier() = when (sourceIdentifier) {
        "manual" -> "Handmatig geklokt"
        "pensioen" -> "Pensioen Navigator"
        "unit4" -> "Unit4"
        "email" -> "E-mailconversatie"
        "web_custom" -> "Website"
        "native_custom" -> "Applicatie"
        "appointment" -> "Afspraak"
        "voip" -> "Telefoongesprek (voip)"
        "mobile" -> "Telefoongesprek (mobiel)"
        "numbers" -> "Numbers"
        "word" -> "Word"
        "workspace" -> "Workspace"
        "twinfield" -> "Twinfield"
        "wefact" -> "WeFact"
        "basecone" -> "Basecone"
        "blue10" -> "Blue10"
        "loket" -> "Loket.nl"
        "nextens" -> "Nextens"
        "visionplanner" -> "Visionplanner"
        "benefits" -> "Benefits-Plaza"
        "exact" -> "Exact"
        "excel" -> "Excel"
        "powerpoint" -> "Powerpoint"
        "unknown" -> "Onbekend"
        else -> sourceIdentifier
    }
}
