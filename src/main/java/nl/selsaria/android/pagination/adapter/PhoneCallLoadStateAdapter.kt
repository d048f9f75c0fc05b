/*
 * Supplies the header or footer row that the paging adapter shows for a load state, inflating a
 * LoadStateViewBinding per holder. Each bind shows the progress view only while a load is running.
 */
package nl.selsaria.android.pagination.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import nl.selsaria.android.databinding.LoadStateViewBinding

class PhoneCallLoadStateAdapter : LoadStateAdapter<PhoneCallLoadStateAdapter.LoadStateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val binding =
            LoadStateViewBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        return LoadStateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        with(holder.binding) {
            // NotLoading and Error both hide the progress view, and this row shows no other
            // content for an error.
            progress.isVisible = loadState is LoadState.Loading
        }
    }

    inner class LoadStateViewHolder(val binding: LoadStateViewBinding) :
        RecyclerView.ViewHolder(binding.root)

}
