/*
 * Shows each order line of a site's order details with its item name, quantity, three discount
 * values and net amount, and highlights lines whose amount is zero. The list is passed in through
 * the constructor and can be replaced with setItems, which redraws every row.
 */
package com.norlavex.spro.vanSales.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norlavex.spro.databinding.OrderDetailsLineItemBinding
import com.norlavex.spro.orderUAE.model.SiteWiseOrderDetails

class VanOrderDetailsReportAdapter(var item: List<SiteWiseOrderDetails.OrderIdLists>):
    RecyclerView.Adapter<VanOrderDetailsReportAdapter.Holder>() {

    /**
     * Holds only the most recently inflated row binding. Each holder keeps its own binding, and
     * that is what onBindViewHolder uses.
     */
    private lateinit var binding: OrderDetailsLineItemBinding

    fun setItems(items: List<SiteWiseOrderDetails.OrderIdLists>) {
        this.item = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        binding =
            OrderDetailsLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    inner class Holder(var binding: OrderDetailsLineItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val items: SiteWiseOrderDetails.OrderIdLists = item[position]

        holder.binding.txtItemName.text = items.amimName
        holder.binding.txtQty.text = items.qty.toString()
        holder.binding.txtDfDiscount.text = items.orddDfdo.toString()
        holder.binding.txtSpDiscount.text = items.orddSpdo.toString()
        holder.binding.txtProDiscount.text = items.orddOpds.toString()
        holder.binding.txtTotalNetAmount.text = items.amt.toString()

        val amount: Double = items.amt
        /**
         * Both branches set a colour, so a recycled row that once showed a zero amount goes back
         * to white when it is rebound with a nonzero one. The test is exact equality with 0.0.
         */
        holder.binding.llbg.setBackgroundColor(if (amount == 0.0) {
            Color.parseColor("#fd6d38")
        } else {
            Color.WHITE
        })
    }

    override fun getItemCount(): Int {
        return item.size
    }
}
