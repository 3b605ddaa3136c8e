/*
 * Lists the product lines of one blocked order: code and name, quantity, unit price and line
 * amount. The lines are shown as they are; the screen only releases or cancels the whole order.
 */
package com.norlavex.spro.maintainBlock.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ItemBlockOrderLineBinding
import com.norlavex.spro.maintainBlock.response.PendingBlockOrderResponse

/**
 * Read-only list of order lines. setData copies the given lines in and redraws every row. Each
 * bind fills the row's text, then hides the quantity buttons and FOC controls the row layout
 * carries.
 */
class MaintainBlockLineAdapter : RecyclerView.Adapter<MaintainBlockLineAdapter.Holder>() {

    private val items = mutableListOf<PendingBlockOrderResponse.Data.OrderIdLists>()

    fun setData(data: List<PendingBlockOrderResponse.Data.OrderIdLists>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemBlockOrderLineBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // Product id and name are joined with a hyphen: id 2045 and name Soap 100g give
            // "2045-Soap 100g".
            tvCodeName.text = "${item.productId}-${item.productName}"
            // The quantity is shown as plain text with no price formatting; rate and amount use
            // Utils.getPriceFormat.
            tvQuantity.text = item.orderQty.toString()
            tvRate.text = Utils.getPriceFormat(item.unitPrice)
            tvAmount.text = Utils.getPriceFormat(item.totalAmount)
            tvPds.text = item.promoRef
            // These controls are hidden on every bind, not only once, so a reused row never shows
            // them. As a result, lines cannot be edited from this list.
            tvFocInfo.visibility = View.GONE
            imgAdd.visibility = View.GONE
            imgMinus.visibility = View.GONE
            ivCheckFoc.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: ItemBlockOrderLineBinding) : RecyclerView.ViewHolder(binding.root)
}
