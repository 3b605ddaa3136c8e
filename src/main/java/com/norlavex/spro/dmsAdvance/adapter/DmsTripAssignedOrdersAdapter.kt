/*
 * Lists the orders already pushed to a trip: order number and amount. A tap opens the order's
 * product list through the item click listener.
 */
package com.norlavex.spro.dmsAdvance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.PendingTripOrdersItemBinding
import com.norlavex.spro.dmsAdvance.model.DmsTripAssignedOrdersResponse

/**
 * Binds each order already on a trip to its number with site code and one amount. Row taps go to a
 * listener that is read at tap time and may be unset. setData replaces the whole list.
 */
class DmsTripAssignedOrdersAdapter : RecyclerView.Adapter<DmsTripAssignedOrdersAdapter.Holder>() {

    private val items = mutableListOf<DmsTripAssignedOrdersResponse.DmsTripAssignedOrdersItem>()
    private var onItemClick: ((DmsTripAssignedOrdersResponse.DmsTripAssignedOrdersItem) -> Unit)? = null

    fun setData(data: List<DmsTripAssignedOrdersResponse.DmsTripAssignedOrdersItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (DmsTripAssignedOrdersResponse.DmsTripAssignedOrdersItem) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(PendingTripOrdersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // Order number ORD-7 at site S01 shows as ORD-7 (S01).
            tvOrderNo.text = "${item.oRDMORNM} (${item.sITECODE})"
            // Takes the invoice amount, falls back to the order amount when that is null, and then
            // falls back to 0.0. With no invoice amount and an order amount of 250.0, the row
            // shows 250.0 formatted.
            orderAmount.text = Utils.getPriceFormat(item.iNVAMNT ?: item.oRDDAMNT ?: 0.0)
            root.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: PendingTripOrdersItemBinding) : RecyclerView.ViewHolder(binding.root)
}
