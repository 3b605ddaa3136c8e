/*
 * Lists the product lines of a user's order history, one row per item. The orderInfoNeeded flag is
 * applied once per holder in onCreateViewHolder, which shows or hides the order info section for
 * the whole list. bindView fills the date, name, order number, quantity, rate, computed amount and
 * itemFactor on each bind.
 */
package com.velsator.dashboard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.addTK
import com.velsator.core.utils.gone
import com.velsator.core.utils.log
import com.velsator.core.utils.toDateModern
import com.velsator.core.utils.toStringLocale
import com.velsator.core.utils.toTimeStamp
import com.velsator.core.utils.visible
import com.velsator.dashboard.databinding.ItemSearchProductBinding
import com.velsator.dashboard.domain.model.UserOrderHistory

class OrderProductAdapter(private val orderInfoNeeded: Boolean = true) :
    ListAdapter<UserOrderHistory.Data.Item, OrderProductAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Full equality is used for both identity and content, so any field change makes DiffUtil
         * remove and reinsert that row instead of updating it.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<UserOrderHistory.Data.Item> =
            object : DiffUtil.ItemCallback<UserOrderHistory.Data.Item>() {
                override fun areItemsTheSame(
                    oldItem: UserOrderHistory.Data.Item,
                    newItem: UserOrderHistory.Data.Item,
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: UserOrderHistory.Data.Item,
                    newItem: UserOrderHistory.Data.Item,
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductAdapter.ViewHolder {
        val binding = ItemSearchProductBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        // The visibility is set at creation rather than at bind because orderInfoNeeded is fixed
        // for the adapter's lifetime, so every holder gets the same visibility.
        if (orderInfoNeeded) {
            binding.orderInfo.visible()
        } else {
            binding.orderInfo.gone()
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderProductAdapter.ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindView(item)
    }

    inner class ViewHolder(private val binding: ItemSearchProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(item: UserOrderHistory.Data.Item) {
            item.log("bindView")
            with(binding) {
                // odrDate is converted to a timestamp and then formatted for display.
                date.text = item.odrDate.toTimeStamp().toDateModern()
                name.text = item.name
                orderNo.text = item.odrNumber
                quantity.text = item.quantity.toStringLocale()
                rate.text = item.rate.addTK()
                // The amount is computed here rather than read from the item. A missing quantity
                // counts as zero, and a missing rate leaves the product null before addTK; for
                // example, rate 12 and quantity 4 give 48.
                amount.text = (item.rate?.times((item.quantity ?: 0))).addTK()
                itemFactor.text = item.itemFactor.toStringLocale()
            }
        }
    }
}
