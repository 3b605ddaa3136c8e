/*
 * Lists the lines of one on-transit order: item, invoiced and delivered quantity, rate and
 * amount.
 */
package com.norlavex.spro.dmsAdvance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ListItemOnTransitItemBinding
import com.norlavex.spro.dmsAdvance.model.TripWiseOrderResponse2.TripWiseOrderResponse2Item.OrderIdLists

/**
 * Keeps its own list of an order's lines, which setData replaces whole. It binds each line with
 * code and name, both quantities, the rate and an amount, with prices formatted by
 * Utils.getPriceFormat; rows take no clicks.
 */
class OnTransitItemListAdapter : RecyclerView.Adapter<OnTransitItemListAdapter.Holder>() {

    private val items = mutableListOf<OrderIdLists>()

    fun setData(data: List<OrderIdLists>) {
        val copy = data.toList()
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ListItemOnTransitItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvItemName.text = "${item.aMIMCODE} - ${item.itemName}"
            // Both quantities share one line: Inv: 10  Delv: 6.
            tvQuantity.text = "Inv: ${item.invoiceQty}  Delv: ${item.dELVQNTY}"
            tvRate.text = Utils.getPriceFormat(item.rate)
            // The amount uses the delivered quantity, not the invoiced one. A rate of 8.0 with 10
            // invoiced and 6 delivered shows the formatted value of 48.0.
            tvAmount.text = Utils.getPriceFormat(item.rate * item.dELVQNTY)
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: ListItemOnTransitItemBinding) : RecyclerView.ViewHolder(binding.root)
}
