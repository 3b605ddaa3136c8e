/*
 * The special-block orders waiting for release, one card per order with its date, SR, outlet,
 * order id and amount. A tap sends the itemView action, the row's position and the order to the
 * listener, as the GRV block order list does.
 */
package com.norlavex.spro.specialBlockOrder.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.BlockSalesOrderItemBinding
import com.norlavex.spro.specialBlockOrder.model.BlockOrder

class SpecialBlockOrderAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<SpecialBlockOrderAdapter.Holder>() {

    var items: MutableList<BlockOrder.Data> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class Holder(val binding: BlockSalesOrderItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(BlockSalesOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvDate.text = item.date
            tvSrInfo.text = "${item.srId}-${item.srName}"
            tvOutletInfo.text = "${item.siteId}-${item.siteName}"
            tvOrderId.text = item.orderId
            tvOrderAmount.text = Utils.getPriceFormat(item.orderAmount)
            root.setOnClickListener { listener.onClick(Action.itemView, holder.absoluteAdapterPosition, item) }
        }
    }

    enum class Action { itemView }

    fun interface OnItemClickListener {
        fun onClick(action: Action, position: Int, item: BlockOrder.Data)
    }
}
