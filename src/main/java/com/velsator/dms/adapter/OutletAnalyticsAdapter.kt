/*
 * Pages through outlet records from a PagingData stream and renders each one as a card with site,
 * owner, address, SR and route details. DiffCallback treats two records as the same outlet when
 * siteId matches. It redraws a row only when the data objects are not equal. Taps go to the
 * optional onClick lambda, which onBindViewHolder hands to bind on every call.
 */
package com.velsator.dms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.gone
import com.velsator.core.utils.setHtml
import com.velsator.core.utils.show
import com.velsator.dms.R
import com.velsator.dms.databinding.ListItemAnalyticsOutletBinding
import com.velsator.dms.model.CounterSaleOutlet

class OutletAnalyticsAdapter : PagingDataAdapter<CounterSaleOutlet.Data, OutletAnalyticsAdapter.MyViewHolder>(MyViewHolder.DiffCallback()) {
    /**
     * This is read when a row is bound, so a value assigned later reaches only rows bound after
     * that. While it is null, taps do nothing.
     */
    var onClick: ((CounterSaleOutlet.Data) -> Unit)? = null

    class MyViewHolder(private val binding: ListItemAnalyticsOutletBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CounterSaleOutlet.Data, onClick: ((CounterSaleOutlet.Data) -> Unit)?) {
            setupLocaleChange(binding)

            binding.tvSiteInfo.text = "${item.siteCode} - ${item.siteName}"
            binding.tvSiteOwner.text = item.siteOwnerName
            binding.tvSiteAddress.text = item.siteAdrs

            binding.tvSrInfo.text = "${item.srId} - ${item.srName}"
            // Route shows the name first and then the id, for example Central-7, which is the
            // reverse of the id-first order used for the SR line.
            binding.tvSiteRoute.text = "${item.srRouteName}-${item.srRouteId}"

            // An empty otherInfo hides the whole holder with gone, so no blank block is left.
            // Otherwise the text is rendered as HTML.
            if (item.otherInfo.isNotEmpty()) {
                binding.holderOtherInfo.show()
                binding.tvOtherInfo.setHtml(item.otherInfo)
            } else {
                binding.holderOtherInfo.gone()
            }

            itemView.setOnClickListener {
                onClick?.invoke(item)
            }
        }

        private fun setupLocaleChange(binding: ListItemAnalyticsOutletBinding) {
            val context = binding.parentCard.context
            binding.tvSiteOwner.text = context.getString(R.string._owner_)
            binding.tvSrTitle.text = context.getString(R.string.sr_)
        }

        class DiffCallback : DiffUtil.ItemCallback<CounterSaleOutlet.Data>() {
            override fun areItemsTheSame(oldItem: CounterSaleOutlet.Data, newItem: CounterSaleOutlet.Data): Boolean {
                // Identity rests on siteId alone, so a changed name or address for the same siteId
                // is handled as an in-place content change, not a new row.
                return oldItem.siteId == newItem.siteId
            }

            override fun areContentsTheSame(
                oldItem: CounterSaleOutlet.Data,
                newItem: CounterSaleOutlet.Data
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ListItemAnalyticsOutletBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // PagingDataAdapter returns null for placeholders that have not loaded yet. In that case
        // the holder keeps whatever it was bound to last.
        val item = getItem(position)
        if (item != null) {
            holder.bind(item, onClick)
        }
    }
}
