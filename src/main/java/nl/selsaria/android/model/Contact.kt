/*
 * JSON:API contact resource that is also Parcelable, ordered by id and diffable in RecyclerView
 * lists. Tags come as a HasMany relation that turns into Tag objects only against the document the
 * contact belongs to.
 */
package nl.selsaria.android.model

import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

import nl.selsaria.android.utils.http.FetchResult

@Parcelize
@JsonApi(type = "contact")
data class Contact(
    override var identifier: String? = "",
    @Json(name = "name") val name: String,
    @field:Json(name = "type") val contact_type: String,
    val tags: HasMany<Tag>? = null) : Resource(), Parcelable, FetchResult, Comparable<Contact>  {

    constructor() : this ("", "", "", null)

    // Resolves the tag relation against the containing document
    @JvmName("getTags_2")
    fun getTags(): List<Tag>? {
        // Gives null when no relation is present.
        return tags?.get(document)
    }

    override fun compareTo(other: Contact): Int {
        // Compares the ids as strings, so an id of "10" sorts before "9".
        return id.compareTo(other.id)
    }

    companion object {
        // Difference calculator for lists of contacts.
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Contact>() {
            override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean {
                // Rows match on id alone, so a renamed contact keeps its row and is only rebound.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean {
                // Data-class equality covers identifier, name, contact_type and tags, not state
                // inherited from Resource.
                return oldItem == newItem }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
