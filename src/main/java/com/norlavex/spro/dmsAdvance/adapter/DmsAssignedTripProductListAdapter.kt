/*
 * Lists the products of one order assigned to a trip: item, ordered and invoiced quantity, unit
 * price and line amount.
 */
package com.norlavex.spro.dmsAdvance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ListItemAssignedTripProductBinding
import com.norlavex.spro.dmsAdvance.model.DmsTripAssignedOrdersResponse

/**
 * Holds its own copy of an order's product lines, which setData replaces whole. It binds each line
 * to a row with a code-and-name title, both quantities, the unit price and the line amount, and
 * prices go through Utils.getPriceFormat.
 */
class DmsAssignedTripProductListAdapter : RecyclerView.Adapter<DmsAssignedTripProductListAdapter.Holder>() {

    private val items = mutableListOf<DmsTripAssignedOrdersResponse.DmsTripAssignedOrdersItem.OrderIdLists>()

    fun setData(data: List<DmsTripAssignedOrdersResponse.DmsTripAssignedOrdersItem.OrderIdLists>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ListItemAssignedTripProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // Code and name are joined with a dash: code A12 and name Juice show A12 - Juice.
            tvItemName.text = "${item.aMIMCODE} - ${item.itemName}"
            tvQuantity.text = "Ord: ${item.oRDDQNTY}  Inv: ${item.iNVQNTY}"
            tvRate.text = Utils.getPriceFormat(item.oRDDUPRC)
            // The line amount uses the invoiced quantity, not the ordered one. A unit price of
            // 12.5 with 6 ordered and 4 invoiced shows the formatted value of 50.0.
            tvAmount.text = Utils.getPriceFormat(item.oRDDUPRC * item.iNVQNTY)
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: ListItemAssignedTripProductBinding) : RecyclerView.ViewHolder(binding.root)
}
