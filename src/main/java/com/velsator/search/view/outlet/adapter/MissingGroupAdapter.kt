/*
 * Lists site groups in a RecyclerView, one row per group, from the list given to the ListAdapter's
 * submitList. DiffCallback matches rows by id so that only changed groups are rebound. The view
 * holder fills each row and passes taps to onClick.
 */
package com.velsator.search.view.outlet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.gone
import com.velsator.core.utils.show
import com.velsator.search.data.SiteGroupWiseVisitResponse
import com.velsator.search.databinding.ListItemMissingBinding

class MissingGroupAdapter : ListAdapter<SiteGroupWiseVisitResponse.Data, MissingGroupAdapter.AroundSiteViewHolder>(
    DiffCallback()
) {

    /**
     * Each row captures this when it is bound, so it must be set before the list is submitted to
     * reach the first rows drawn.
     */
    var onClick: ((data: SiteGroupWiseVisitResponse.Data) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AroundSiteViewHolder {
        val binding = ListItemMissingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AroundSiteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AroundSiteViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick)
    }

    class DiffCallback : DiffUtil.ItemCallback<SiteGroupWiseVisitResponse.Data>() {
        override fun areItemsTheSame(
            oldItem: SiteGroupWiseVisitResponse.Data,
            newItem: SiteGroupWiseVisitResponse.Data
        ): Boolean {
            return oldItem.id == newItem.id // Uses unique 'id' to check if items are the same
        }

        override fun areContentsTheSame(
            oldItem: SiteGroupWiseVisitResponse.Data,
            newItem: SiteGroupWiseVisitResponse.Data
        ): Boolean {
            return oldItem == newItem // Checks if the content is the same
        }
    }

    class AroundSiteViewHolder(
        private val binding: ListItemMissingBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SiteGroupWiseVisitResponse.Data, onClick: ((data: SiteGroupWiseVisitResponse.Data) -> Unit)?) {
            binding.name.setText(data.slgpName)
            // Only status 1 fills the SR fields, so srName "Rahim" with srCode "S12" shows "Rahim
            // | S12". Every other status calls gone() on both views. Setting the views in both
            // branches stops reused holders from carrying the last row's state.
            if(data.assignGroupStatus == 1){
                binding.tvSrName.show()
                binding.tvSrNumber.show()
                binding.tvSrName.setText(data.srName + " | " + data.srCode)
                binding.tvSrNumber.setText(data.srMobile)
            } else{
                binding.tvSrName.gone()
                binding.tvSrNumber.gone()
            }
            binding.root.setOnClickListener {
                // Taps are dropped when srMobile is exactly the string "0", whatever the group
                // status is.
                if(data.srMobile != "0"){
                    onClick?.invoke(data)
                }
            }
        }
    }
}
