/*
 * Shows the line items of an order, one row per OrderIdLists entry, with quantity, three discount
 * values and the net amount. setItems replaces the whole list and rebinds every row through
 * notifyDataSetChanged, with no diffing. A row whose net amount is zero gets a highlight
 * background.
 */
package com.norlavex.spro.orderUAE.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.databinding.OrderDetailsLineItemBinding
import com.norlavex.spro.orderUAE.model.SiteWiseOrderDetails

class OrderDetailsReportAdapter(var item: List<SiteWiseOrderDetails.OrderIdLists>) :
    RecyclerView.Adapter<OrderDetailsReportAdapter.Holder>() {

    /**
     * This field is overwritten on every inflate, while each Holder keeps its own binding, and
     * that is what onBindViewHolder uses.
     */
    private lateinit var binding: OrderDetailsLineItemBinding

    fun setItems(items: List<SiteWiseOrderDetails.OrderIdLists>) {
        this.item = items
        notifyDataSetChanged()
    }

    inner class Holder(var binding: OrderDetailsLineItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        binding = OrderDetailsLineItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {

        // This local shadows the list property of the same name, so from here on item is the
        // single row.
        val item = item[position]

        holder.binding.txtItemName.text= item.amimName
        holder.binding.txtQty.text= item.qty.toString()
        holder.binding.txtDfDiscount.text= item.orddDfdo.toString()
        holder.binding.txtSpDiscount.text= item.orddSpdo.toString()
        holder.binding.txtProDiscount.text= item.orddOpds.toString()
        holder.binding.txtTotalNetAmount.text= item.amt.toString()

        // The comparison is exact, so only an amount of exactly 0.0 is highlighted and 0.001 stays
        // white. Both branches set a color because holders are recycled, and a reused highlighted
        // row would otherwise keep the highlight.
        if (item.amt == 0.0){
            holder.binding.llbg.setBackgroundColor(Color.parseColor("#fd6d38"))
        }else{
            holder.binding.llbg.setBackgroundColor(Color.WHITE)
        }
    }

    override fun getItemCount(): Int {
        return item.size
    }


}
