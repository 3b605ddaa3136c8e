/*
 * Shows a list of dealers by their display name and reports a tapped dealer to the click function
 * given to the constructor. Lists handed to the ListAdapter are diffed on a background thread by
 * DealerDiffCallback, which pairs rows by dlrmId and then compares them with equals to decide
 * which ones to rebind.
 */
package com.velsator.dms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.dms.databinding.ListItemDealerBinding
import com.velsator.dms.model.Dealer

class SearchAdapter(private val onItemClick: (Dealer.Data.Dealer) -> Unit) :
    ListAdapter<Dealer.Data.Dealer, SearchAdapter.SearchViewHolder>(DealerDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val binding =
            ListItemDealerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onItemClick)
    }

    class SearchViewHolder(private val binding: ListItemDealerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Dealer.Data.Dealer, onItemClick: (Dealer.Data.Dealer) -> Unit) {
            binding.textView.text = item.dealerShowName
            // The listener is set again on every bind, so a recycled row always reports the dealer
            // it currently shows.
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
            // Rows count as the same dealer when dlrmId matches, even if other fields changed.
            return oldItem.dlrmId == newItem.dlrmId
        }

        override fun areContentsTheSame(
            oldItem: Dealer.Data.Dealer,
            newItem: Dealer.Data.Dealer
        ): Boolean {
            // Uses equals, so any difference it detects rebinds the row in place.
            return oldItem == newItem
        }
    }
}
