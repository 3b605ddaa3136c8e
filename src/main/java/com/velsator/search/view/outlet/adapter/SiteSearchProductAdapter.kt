/*
 * Shows a searchable list of site purchase rows. submitItems sets the full list as the baseline,
 * and filter narrows that baseline by item code or name. The result goes to ListAdapter, which
 * diffs it against the rows already shown. A tapped row passes its item to onClick. Until
 * submitItems runs, the baseline is empty, so filter shows nothing.
 */
package com.velsator.search.view.outlet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.search.data.SitePurchaseItem
import com.velsator.search.databinding.ListItemSearchProductBinding

class SiteSearchProductAdapter : ListAdapter<SitePurchaseItem.Data, SiteSearchProductAdapter.MyViewHolder>(DiffCallback()) {

    /**
     * Kept apart from the displayed list so that a narrower query never loses rows; only
     * submitItems replaces it.
     */
    private var originalList: List<SitePurchaseItem.Data> = listOf()
    private var filteredList: List<SitePurchaseItem.Data> = listOf()

    var onClick: ((SitePurchaseItem.Data) -> Unit)? = null

    class MyViewHolder(private val binding: ListItemSearchProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SitePurchaseItem.Data, onClick: ((SitePurchaseItem.Data) -> Unit)?) {
            binding.apply {
                tvItemInfo.text = "${item.amimCode} - ${item.amimName}"
                tvRate.text = item.orddUprc.toString()
                tvItemFactor.text = item.orddDuft.toString()
                tvQty.text = item.orddInty.toString()
                tvValue.text = item.orddOamt.toString()
                tvDate.text = item.ordmDate
                tvSrInfo.text = "${item.aempUsnm} - ${item.aempName}"
                tvOrderNo.text = item.ordmOrnm

                // The listener is reset on every bind, so a recycled holder reports its current
                // item. onClick is the value captured at bind time, so a later reassignment
                // reaches a row only after that row is rebound.
                itemView.setOnClickListener {
                    onClick?.invoke(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ListItemSearchProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick)
    }

    fun submitItems(list: List<SitePurchaseItem.Data>) {
        originalList = list
        filteredList = list
        submitList(list)
    }

    fun filter(query: String) {
        filteredList = if (query.isEmpty()) {
            originalList // যদি সার্চ টেক্সট খালি হয়, তাহলে পুরো list
        } else {
            // A row matches on either field, ignoring case: query "ab" keeps a row whose amimName
            // is "Tab" even if its amimCode has no "ab".
            originalList.filter { item ->
                item.amimCode.contains(query, ignoreCase = true) || item.amimName.contains(query, ignoreCase = true)
            }
        }
        submitList(filteredList) // filtered result পাঠানো
    }

    class DiffCallback : DiffUtil.ItemCallback<SitePurchaseItem.Data>() {
        override fun areItemsTheSame(oldItem: SitePurchaseItem.Data, newItem: SitePurchaseItem.Data): Boolean {
            // Rows are keyed by amimCode, so two rows sharing a code count as one item to the
            // diff.
            return oldItem.amimCode == newItem.amimCode
        }

        override fun areContentsTheSame(oldItem: SitePurchaseItem.Data, newItem: SitePurchaseItem.Data): Boolean {
            return oldItem == newItem
        }
    }
}
