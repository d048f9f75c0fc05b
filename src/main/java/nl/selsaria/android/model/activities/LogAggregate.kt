/*
 * Describes one logged activity read from JSON by Moshi field names. It carries its contact,
 * partner, source, subjects and flags. Its DiffUtil callback lets list adapters diff these records
 * by start time.
 */
package nl.selsaria.android.model.activities

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import nl.selsaria.android.utils.http.FetchResult
import org.joda.time.DateTime

data class LogAggregate(
    @Transient
    override var identifier: String? = "",
    @Json(name = "name")
    val name: String,
    @Json(name = "duration")
    val duration: Int?,
    @Json(name = "internal")
    val internal: Boolean,
    @Json(name = "status")
    val status: String,
    @Json(name = "started_at")
    val startedAt: DateTime?,
    @Json(name = "ended_at")
    val endedAt: DateTime?,
    @field:Json(name = "contact")
    val contact: Contact?,
    @field:Json(name = "partner")
    val partner: Partner?,
    @Json(name = "source")
    val source: Source?,
    @Json(name = "subjects")
    val subjects: List<Subject>?,
    @Json(name = "flags")
    val flags: Flags
): FetchResult {
    /**
     * Builds a placeholder from empty strings, nulls, false and a default Flags.
     */
    constructor() : this("","", null, false, "", null, null, null, null, null, null, Flags())

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LogAggregate>() {
            override fun areItemsTheSame(oldItem: LogAggregate, newItem: LogAggregate): Boolean {
                // Identity rests only on startedAt, so two records with the same start, or both
                // with a null start, count as one item.
                return oldItem.startedAt == newItem.startedAt
            }

            override fun areContentsTheSame(oldItem: LogAggregate, newItem: LogAggregate): Boolean {
                // Data-class equals compares every constructor property.
                return oldItem == newItem
            }
        }
    }

    class JSON {
        var day_id: String? = null
    }
}
