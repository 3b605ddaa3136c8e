/*
 * Shows a paged list of outlets in a RecyclerView, each row filled from one Outlet's name,
 * address, code and distance. Paging supplies the items, and onBindViewHolder hands the holder
 * whatever row and map-card listeners the adapter holds at that moment. Rows are matched by
 * outletId and redrawn when the two Outlet values are not equal.
 */
package com.velsator.stock_taking.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.model.Outlet
import com.velsator.stock_taking.databinding.StockTakingOutletItemBinding

class OutletListAdapter :
    PagingDataAdapter<Outlet, OutletListAdapter.ViewHolder>(DiffCallback()) {

    var onClickListener: ((Outlet) -> Unit)? = null
    var onMapClick: ((Outlet) -> Unit)? = null

    class ViewHolder(private val binding: StockTakingOutletItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(outlet: Outlet?, onClick: ((Outlet) -> Unit)?, onMapClick: ((Outlet) -> Unit)?) {

            // getItem can yield null for a paging placeholder; then nothing is set, so a recycled
            // view keeps its earlier text and click listeners.
            outlet?.let {
                binding.tvSiteName.text = outlet.outletName
                binding.tvSiteAddress.text = outlet.outletAddress
                binding.tvSiteCode.text = outlet.outletCode
                binding.tvDistance.text = outlet.distance

                binding.cardMap.setOnClickListener {
                    onMapClick?.invoke(outlet)
                }
                binding.root.setOnClickListener {
                    onClick?.invoke(outlet)
                }
            }
        }

    }

    class DiffCallback : DiffUtil.ItemCallback<Outlet>() {
        override fun areItemsTheSame(oldItem: Outlet, newItem: Outlet): Boolean {
            return oldItem.outletId == newItem.outletId
        }

        override fun areContentsTheSame(oldItem: Outlet, newItem: Outlet): Boolean {
            return oldItem == newItem
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            StockTakingOutletItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Listeners are read at bind time, so setting them after rows are bound only affects rows
        // bound later.
        holder.bind(getItem(position), onClickListener, onMapClick)

    }

}
