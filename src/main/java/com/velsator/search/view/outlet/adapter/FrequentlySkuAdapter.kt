/*
 * Lists a site's frequently ordered items, showing each item's code and name, its order count and
 * its rounded order value. onBindViewHolder passes the item and the onClick field to the holder,
 * which fills the row and forwards a row tap. DiffCallback keys rows by amimId.
 */
package com.velsator.search.view.outlet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.roundTo
import com.velsator.search.data.SiteDetailsResponse
import com.velsator.search.databinding.ListItemFrequentlySkuBinding

class FrequentlySkuAdapter : ListAdapter<SiteDetailsResponse.Data.TopFiveItem, FrequentlySkuAdapter.AroundSiteViewHolder>(DiffCallback()) {

    /**
     * Captured when a row is bound, so changing it later reaches only rows bound afterwards.
     */
    var onClick: ((SiteDetailsResponse.Data.TopFiveItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AroundSiteViewHolder {
        val binding = ListItemFrequentlySkuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AroundSiteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AroundSiteViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick)
    }

    class AroundSiteViewHolder(private val binding: ListItemFrequentlySkuBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SiteDetailsResponse.Data.TopFiveItem, onClick: ((SiteDetailsResponse.Data.TopFiveItem) -> Unit)?) {
            binding.apply {
                // Code and name are joined with a spaced dash, for example code A12 and name Soap
                // give "A12 - Soap".
                tvItemName.text = item.amimCode + " - " + item.amimName
                tvOrderCount.text = item.orderCount.toString()
                // roundTo is called with its default argument here, and the result is shown
                // through toString.
                tvOrderAmount.text = item.topValue.roundTo().toString()

                root.setOnClickListener { onClick?.invoke(item) }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SiteDetailsResponse.Data.TopFiveItem>() {
        /**
         * Rows count as the same item when amimId matches; areContentsTheSame then uses equals to
         * decide whether to rebind.
         */
        override fun areItemsTheSame(
            oldItem: SiteDetailsResponse.Data.TopFiveItem,
            newItem: SiteDetailsResponse.Data.TopFiveItem
        ) = oldItem.amimId == newItem.amimId

        override fun areContentsTheSame(
            oldItem: SiteDetailsResponse.Data.TopFiveItem,
            newItem: SiteDetailsResponse.Data.TopFiveItem
        ) = oldItem == newItem
    }
}
