/*
 * Shows dealers in a RecyclerView, one row per dealer with its display name, and passes the tapped
 * dealer back through the callback given at construction. Each list handed to the adapter is
 * diffed with DealerDiffCallback, which first matches rows by dlrmId and then compares whole
 * contents. onCreateViewHolder inflates a row binding, and onBindViewHolder fetches the item at
 * that position for the holder to fill.
 */
package com.velsator.tele_delivery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.tele_delivery.databinding.ListItemDealerBinding
import com.velsator.tele_delivery.model.Dealer

class SearchAdapter(
    private val onItemClick: (Dealer.Data.Dealer) -> Unit
) : ListAdapter<Dealer.Data.Dealer, SearchAdapter.SearchViewHolder>(DealerDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val binding = ListItemDealerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SearchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val item = getItem(position)
        // Binding again replaces the row's click listener, so a recycled row always reports the
        // dealer it now shows.
        holder.bind(item, onItemClick)
    }

    class SearchViewHolder(private val binding: ListItemDealerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Dealer.Data.Dealer, onItemClick: (Dealer.Data.Dealer) -> Unit) {
            binding.textView.text = item.dealerShowName

            // Click listener
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    class DealerDiffCallback : DiffUtil.ItemCallback<Dealer.Data.Dealer>() {
        override fun areItemsTheSame(
            oldItem: Dealer.Data.Dealer,
            newItem: Dealer.Data.Dealer
        ): Boolean {
            // Assuming dlrmId is a unique identifier for the item
            return oldItem.dlrmId == newItem.dlrmId
        }

        override fun areContentsTheSame(
            oldItem: Dealer.Data.Dealer,
            newItem: Dealer.Data.Dealer
        ): Boolean {
            // Check if all fields are the same to avoid unnecessary updates
            return oldItem == newItem
        }
    }
}
