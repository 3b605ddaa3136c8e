/*
 * Lists a user's orders as tappable summary rows. bindView writes the order number, formatted
 * date, item count and total amount. It also installs a click listener that passes the bound order
 * to onItemClicked, which does nothing by default. Diffing goes through DIFF_CALLBACK in the
 * companion object.
 */
package com.velsator.dashboard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.addTK
import com.velsator.core.utils.log
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toDateModern
import com.velsator.core.utils.toStringLocale
import com.velsator.core.utils.toTimeStamp
import com.velsator.dashboard.databinding.ItemOrderBinding
import com.velsator.dashboard.domain.model.UserOrderHistory

/**
 * The callback receives the whole order object rather than its position, so it stays correct after
 * the list is diffed and rows move.
 */
class OrderSummaryAdapter(
    private val onItemClicked: (UserOrderHistory.Data) -> Unit = { },
) : ListAdapter<UserOrderHistory.Data, OrderSummaryAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<UserOrderHistory.Data> =
            object : DiffUtil.ItemCallback<UserOrderHistory.Data>() {
                override fun areItemsTheSame(
                    oldItem: UserOrderHistory.Data,
                    newItem: UserOrderHistory.Data,
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: UserOrderHistory.Data,
                    newItem: UserOrderHistory.Data,
                ): Boolean {
                    return oldItem.odrNumber == newItem.odrNumber
                }
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OrderSummaryAdapter.ViewHolder {
        val binding = ItemOrderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: OrderSummaryAdapter.ViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bindView(item)
    }

    inner class ViewHolder(private val binding: ItemOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(item: UserOrderHistory.Data) {
            item.log("bindView")
            with(binding) {
                orderNo.text = item.odrNumber
                // A null odrDate, or a null result from toTimeStamp, short-circuits to null, which
                // leaves the date text empty.
                date.text = item.odrDate?.toTimeStamp()?.toDateModern()
                totalItem.text = item.itemCount.toStringLocale()
                totalAmount.text = item.totalOdrAmt.addTK()
                // The listener is replaced on each bind, so a recycled holder always reports the
                // item it currently shows.
                root.setBounceClickListener { onItemClicked(item) }
            }
        }
    }
}
