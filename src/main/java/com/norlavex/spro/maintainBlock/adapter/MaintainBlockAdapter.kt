/*
 * Lists the pending blocked orders, one card per order: date, SR, outlet, order id, amount and
 * status. A tap on the card goes to the item click listener, the history button to the history
 * listener. setData replaces the whole list.
 */
package com.norlavex.spro.maintainBlock.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ItemBlockOrderBinding
import com.norlavex.spro.maintainBlock.response.PendingBlockOrderResponse

/**
 * Keeps its own copy of the orders and binds each card from it. The two click callbacks are stored
 * apart from the rows and read only when a tap happens. A listener set after binding still takes
 * effect, and a tap with no listener set does nothing.
 */
class MaintainBlockAdapter : RecyclerView.Adapter<MaintainBlockAdapter.Holder>() {

    /**
     * Owned by the adapter: setData copies into it, so later changes to the caller's list do not
     * show until setData is called again.
     */
    private val items = mutableListOf<PendingBlockOrderResponse.Data>()
    private var onItemClick: ((PendingBlockOrderResponse.Data) -> Unit)? = null
    private var onHistoryClick: ((PendingBlockOrderResponse.Data) -> Unit)? = null

    /**
     * notifyDataSetChanged rebinds every visible row whatever changed, so an empty list clears the
     * screen.
     */
    fun setData(data: List<PendingBlockOrderResponse.Data>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (PendingBlockOrderResponse.Data) -> Unit) {
        onItemClick = listener
    }

    fun setOnHistoryClick(listener: (PendingBlockOrderResponse.Data) -> Unit) {
        onHistoryClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemBlockOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvDate.text = item.date
            // Code and name are joined with a hyphen: SR code 105 and name Alpha give "105-Alpha".
            // The outlet line below follows the same pattern with siteId.
            tvSrInfo.text = "${item.srCode}-${item.srName}"
            tvOutletInfo.text = "${item.siteId}-${item.siteName}"
            tvOrderId.text = item.orderId
            // The amount goes through Utils.getPriceFormat, while date, order id and status are
            // shown as received.
            tvOrderAmount.text = Utils.getPriceFormat(item.orderAmount)
            tvOrderStatus.text = item.statusName
            // Listeners are reset on every bind because holders are reused. Each one captures this
            // position's item, so a recycled card reports the order it now shows.
            root.setOnClickListener { onItemClick?.invoke(item) }
            btnHistory.setOnClickListener { onHistoryClick?.invoke(item) }
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: ItemBlockOrderBinding) : RecyclerView.ViewHolder(binding.root)
}
