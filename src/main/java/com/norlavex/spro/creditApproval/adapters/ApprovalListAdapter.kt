/*
 * Binds pending approval rows from a plain list that setItems replaces as a whole. Tapping a row
 * passes its item to the OnItemClickListener, and tapping the call icon dials the outlet's mobile
 * number.
 */
package com.norlavex.spro.creditApproval.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.extension.callPhoneNumber
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.creditApproval.ApprovalItem
import com.norlavex.spro.databinding.RowApprovalBinding

class ApprovalListAdapter(
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<ApprovalListAdapter.Holder>() {
    private var items = listOf<ApprovalItem>()

    fun setItems(items: List<ApprovalItem>) {
        this.items = items
        // No diff is computed, so every visible row is rebound after each replacement.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = RowApprovalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            tvName.text = item.outletName
            tvOrderId.text = item.orderId
            date.text = "Col-Date: ${item.date}"
            // Both amounts go through Utils.getPriceFormat, so the currency layout comes from that
            // helper.
            tvOrderAmount.text = Utils.getPriceFormat(item.orderAmount)
            tvReqAmount.text = Utils.getPriceFormat(item.reqAmount)
            // Both click handlers look up items[position] when tapped, using the position captured
            // at bind time, not the item value bound here.
            root.setOnClickListener { listener.onClick(items[position]) }
            ivCall.setOnClickListener { items[position].outletMobile.callPhoneNumber(ivCall.context) }

        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnItemClickListener {
        fun onClick(item: ApprovalItem)
    }

    class Holder(val binding: RowApprovalBinding) : RecyclerView.ViewHolder(binding.root)
}
