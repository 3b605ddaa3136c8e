/*
 * Shows a paged list of outlets in a RecyclerView, one inflated row binding per holder, filled
 * with the outlet's name, address, code and distance. Items arrive through PagingDataAdapter, and
 * DiffCallback lets it match rows by outletId and detect changes by equality. The two listener
 * properties are read on every bind and handed to the holder, so rows bound after a listener is
 * set pick it up.
 */
package com.velsator.merchandise.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.model.Outlet
import com.velsator.merchandise.databinding.ListItemOutletMerchandiseBinding

class OutletListAdapter : PagingDataAdapter<Outlet, OutletListAdapter.ViewHolder>(DiffCallback()) {
    var onClickListener: ((Outlet) -> Unit)? = null
    var onMapClick: ((Outlet) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ListItemOutletMerchandiseBinding = ListItemOutletMerchandiseBinding.inflate(LayoutInflater.from(parent.context) , parent , false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a not-yet-loaded placeholder, and bind then skips the row, so a
        // recycled holder keeps its previous text.
        holder.bind(getItem(position) , onClickListener , onMapClick )
    }
    class DiffCallback : DiffUtil.ItemCallback<Outlet>(){
        override fun areItemsTheSame(oldItem: Outlet, newItem: Outlet): Boolean {
            return oldItem.outletId == newItem.outletId
        }

        override fun areContentsTheSame(oldItem: Outlet, newItem: Outlet): Boolean {
            return oldItem == newItem
        }
    }
    class ViewHolder(private val binding: ListItemOutletMerchandiseBinding) :
        RecyclerView.ViewHolder(binding.root){
            fun bind(outlet: Outlet? , onClick:((Outlet)-> Unit)? , onMapClick:((Outlet) -> Unit)? ){
                outlet?.let {
                    binding.tvSiteName.text = it.outletName
                    binding.tvSiteAddress.text = it.outletAddress
                    binding.tvSiteCode.text = it.outletCode
                    binding.tvDistance.text = it.distance
                    // Both handlers capture this outlet, so they are set again on every bind to
                    // follow recycling.
                    binding.cardMap.setOnClickListener {
                        onMapClick?.invoke(outlet)
                    }
                    binding.root.setOnClickListener {
                        onClick?.invoke(outlet)
                    }

                }

            }
    }

}
