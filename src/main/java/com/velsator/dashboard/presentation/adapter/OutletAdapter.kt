/*
 * Shows outlet summary rows in a RecyclerView. Lists handed to the ListAdapter are diffed with
 * DIFF_CALLBACK, onCreateViewHolder inflates one ItemOutletBinding per row, and onBindViewHolder
 * passes the item and its position to bindView. bindView fills the text fields, tints the colour
 * swatch from listOfColor by position, and sends info-icon taps to onInfoClick.
 */
package com.velsator.dashboard.presentation.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.log
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toStringLocale
import com.velsator.dashboard.databinding.ItemOutletBinding
import com.velsator.dashboard.domain.model.DashboardExtended

class OutletAdapter(
    private val listOfColor: List<Int>,
) : ListAdapter<DashboardExtended.OutletInfo, OutletAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DashboardExtended.OutletInfo>() {
            // Identity here uses full equality, so an outlet whose counts change counts as a
            // removal plus an insertion rather than an in-place update. areContentsTheSame then
            // only ever sees equal pairs.
            override fun areItemsTheSame(
                oldItem: DashboardExtended.OutletInfo,
                newItem: DashboardExtended.OutletInfo
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: DashboardExtended.OutletInfo,
                newItem: DashboardExtended.OutletInfo
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    // capturing callbacks
    var onInfoClick: ((DashboardExtended.OutletInfo) -> Unit)? = null

    // ViewHolder
    inner class ViewHolder(private val binding: ItemOutletBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(item: DashboardExtended.OutletInfo, position: Int) {
            val binding = this.binding
            val adapter = this@OutletAdapter
            item.log("bindView")
            binding.type.text = item.type
            binding.count.text = item.outlet.toStringLocale()
            binding.visited.text = item.visited.toStringLocale()
            binding.order.text = item.order.toStringLocale()
            // The swatch colour follows adapter position, not the item, so reordering changes
            // colours. With three colours, position 5 falls back to the first one. listOfColor
            // must hold at least one colour, since first() throws on an empty list.
            binding.colorView.backgroundTintList = ColorStateList.valueOf(adapter.listOfColor.getOrNull(position) ?: adapter.listOfColor.first())
            binding.infoIcon.setBounceClickListener {
                // onInfoClick is read when the tap happens, so it can be assigned after binding,
                // and taps are ignored while it is null.
                adapter.onInfoClick?.invoke(item)
            }
        }

    }

    // preparing view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches holder views itself.
        val binding = ItemOutletBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    // binding data
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindView(item, position)
    }


}
