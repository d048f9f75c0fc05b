/*
 * Shows paged phone call records in a RecyclerView by inflating one CallViewholderBinding row per
 * holder and filling it from the PhoneCallEntity at that position. DIFF_CALLBACK lets the paging
 * adapter match rows by id and rebind a row only when the entity no longer equals its previous
 * value. Row taps go through OnClickListener to the lambda the caller supplied. When a position
 * has no loaded item, no text is set and a tap does nothing.
 */
package nl.selsaria.android.pagination.adapter

import android.provider.CallLog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import nl.selsaria.android.R
import nl.selsaria.android.data.local.PhoneCallEntity
import nl.selsaria.android.databinding.CallViewholderBinding
import nl.selsaria.android.utils.printDuration
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class PhoneCallAdapter(
    private val onClickListener: OnClickListener
) : PagingDataAdapter<PhoneCallEntity, PhoneCallAdapter.MainViewHolder>(
    DIFF_CALLBACK
) {

    inner class MainViewHolder(val binding: CallViewholderBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Identity is the id alone, so an edited call with the same id is treated as a changed row
         * rather than a new one.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PhoneCallEntity>() {
            override fun areItemsTheSame(
                oldItem: PhoneCallEntity,
                newItem: PhoneCallEntity
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: PhoneCallEntity,
                newItem: PhoneCallEntity
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * Wraps a plain lambda so the adapter takes one listener object for every row.
     */
    class OnClickListener(val clickListener: (PhoneCallEntity) -> Unit) {
        fun onClick(call: PhoneCallEntity) {
            clickListener(call)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding = CallViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainViewHolder(binding)
    }


    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        // getItem returns null for positions whose data is not loaded yet, and also lets the
        // paging library know which position was reached.
        val call: PhoneCallEntity? = getItem(position)

        // The listener is set again on every bind so a recycled holder reports the call now at its
        // position.
        holder.binding.root.setOnClickListener {

            if (call != null) {
                onClickListener.onClick(call)
            }
        }

        with(holder.binding) {
            if (call != null) {
                // The number is shown only when contactName is null; a name of only spaces trims
                // to empty text instead.
                this.contactName.text = call.contactName?.trim() ?: call.number
                this.description.text = call.description.trim()
                setPhoneCallType(this.callType, call.type)
                this.duration.text = call.duration.printDuration()
                // The stored date is taken as epoch milliseconds and printed in Amsterdam local
                // time, e.g. 0 becomes 01-01-1970 01:00.
                this.date.text = DateTime(call.date, DateTimeZone.UTC).toString(
                    DateTimeFormat.forPattern("dd-MM-yyyy HH:mm").withZone(DateTimeZone.forID("Europe/Amsterdam"))
                )
            }
        }
    }

    private fun setPhoneCallType(callType: ImageView, type: Int) {
        // Every type other than outgoing gets the received icon.
        when (type) {
            CallLog.Calls.OUTGOING_TYPE -> {
                callType.setImageResource(R.drawable.ic_call_made)
            }
            else -> {
                callType.setImageResource(R.drawable.ic_call_received)
            }
        }
    }
}
