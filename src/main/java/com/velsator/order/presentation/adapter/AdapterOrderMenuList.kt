/*
 * Shows menu tiles in a RecyclerView, choosing an icon from each menu's id, showing its name and
 * passing taps to a callback. Callers set onMenuClick and hand lists to submitItems. ListAdapter
 * diffs each new list against the current one with DiffCallback and rebinds only the rows that
 * changed.
 */
package com.velsator.order.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.R
import com.velsator.core.utils.setBounceClickListener
import com.velsator.order.databinding.OrderMenuItemBinding
import com.velsator.order.presentation.models.OrderMenu

class AdapterOrderMenuList : ListAdapter<OrderMenu, AdapterOrderMenuList.OrderMenuViewHolder>(DiffCallback()) {

    private var originalList: List<OrderMenu> = emptyList()
    private var filteredList: List<OrderMenu> = emptyList()

    /**
     * Each row reads this when it is bound, so a callback set later only reaches rows bound
     * afterwards. While it is null, taps do nothing.
     */
    var onMenuClick: ((OrderMenu) -> Unit)? = null

    inner class OrderMenuViewHolder(private val binding: OrderMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(menu: OrderMenu, onMenuClick: ((OrderMenu) -> Unit)?) {
            // Set the icon based on the menu's ID
            when (menu.id) {
                // Ids outside 1 to 11 match no branch, so the view keeps whatever icon it already
                // held.
                1 -> binding.ivIcon.setImageResource(R.drawable.m_order)
                2 -> binding.ivIcon.setImageResource(R.drawable.ic_grv)
                3 -> binding.ivIcon.setImageResource(R.drawable.ic_report)
                4 -> binding.ivIcon.setImageResource(R.drawable.ic_van_sales)
                5 -> binding.ivIcon.setImageResource(R.drawable.market_visit)
                // Only this entry takes its drawable from the order module's R. The others use the
                // core module's R.
                6 -> binding.ivIcon.setImageResource(com.velsator.order.R.drawable.img_survey)
                7 -> binding.ivIcon.setImageResource(R.drawable.ic_collection)
                8 -> binding.ivIcon.setImageResource(R.drawable.distributor_visit)
                9 -> binding.ivIcon.setImageResource(R.drawable.ic_stock)
                10 -> binding.ivIcon.setImageResource(R.drawable.asset_monitoring)
                11 -> binding.ivIcon.setImageResource(R.drawable.order)
            }

            binding.tvTitle.text = menu.name

            binding.cardHolder.setBounceClickListener { onMenuClick?.invoke(menu) }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<OrderMenu>() {
        /**
         * Identity and contents both compare with equals, so a menu whose equals result changes is
         * handled as a removed row plus an inserted row, never as an in-place update.
         */
        override fun areItemsTheSame(oldItem: OrderMenu, newItem: OrderMenu): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: OrderMenu, newItem: OrderMenu): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderMenuViewHolder {
        val binding = OrderMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderMenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderMenuViewHolder, position: Int) {
        val menu = getItem(position)
        holder.bind(menu, onMenuClick)
    }

    fun submitItems(list: List<OrderMenu>) {
        submitList(list)
    }

}
