/*
 * Adapter that binds each Contact's name into a row. Replacing the contacts list redraws every
 * row. A tap pushes the row view, its position and the contact onto clickSubject.
 */
package nl.selsaria.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import nl.selsaria.android.databinding.RecyclerViewContactBinding
import nl.selsaria.android.lib.ui.AdapterClickSubject
import nl.selsaria.android.model.Contact

/**
 * Shows contacts in recycler_view_contact rows; a tapped row is emitted on clickSubject.
 */
class ContactAdapter() : RecyclerView.Adapter<ContactAdapter.ViewHolder>() {
    /**
     * A PublishSubject delivers a tap only to subscribers that are present at that moment; earlier
     * taps are not replayed.
     */
    val clickSubject: PublishSubject<AdapterClickSubject<Contact>> = PublishSubject.create()

    var contacts: List<Contact> = emptyList()
        set(value) {
            field = value
            // Rebinds every row without diffing, which also refreshes the position captured by
            // each click listener.
            notifyDataSetChanged()
        }

    class ViewHolder(val binding: RecyclerViewContactBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RecyclerViewContactBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = contacts.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val contact = contacts[position]
        holder.binding.recyclerRow1.text = contact.name
        // The position and contact are captured at bind time, so a tap reports the values from the
        // most recent bind.
        holder.binding.root.setOnClickListener { clickSubject.onNext(AdapterClickSubject(it, position, contact)) }
    }
}
