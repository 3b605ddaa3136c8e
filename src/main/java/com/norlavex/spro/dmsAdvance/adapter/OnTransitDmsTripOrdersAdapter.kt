/*
 * Lists the orders of an on-transit trip: outlet, order and invoice numbers with the order,
 * invoice, delivered and collected amounts, and a status bar that shows whether the order is
 * delivered. setData also sums the four amounts for the trip totals.
 */
package com.norlavex.spro.dmsAdvance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ListItemDmsTripWiseOrderBinding
import com.norlavex.spro.dmsAdvance.model.TripWiseOrderResponse2

/**
 * Besides binding order rows, keeps four trip totals that only setData changes. Each time setData
 * replaces the list, it sums the order, invoice, delivered and collected amounts again over all
 * rows. Callers should read the totals after setData; before the first call, or for an empty list,
 * they are 0.0. Row taps go to a nullable listener read at tap time.
 */
class OnTransitDmsTripOrdersAdapter : RecyclerView.Adapter<OnTransitDmsTripOrdersAdapter.Holder>() {

    private val items = mutableListOf<TripWiseOrderResponse2.TripWiseOrderResponse2Item>()
    private var onItemClick: ((TripWiseOrderResponse2.TripWiseOrderResponse2Item) -> Unit)? = null

    /**
     * Read-only outside the adapter. The private setter leaves setData as the only writer, so the
     * totals always match the list it last received.
     */
    var totalOrderAmount = 0.0
        private set
    var totalInvoiceAmount = 0.0
        private set
    var totalDeliveryAmount = 0.0
        private set
    var totalCollectionAmount = 0.0
        private set

    fun setData(data: List<TripWiseOrderResponse2.TripWiseOrderResponse2Item>) {
        val copy = data.toList()
        items.clear()
        items.addAll(copy)
        // Each sum runs over the whole new list rather than adding to the old totals: orders of
        // 100.0 and 50.5 give totalOrderAmount 150.5 whatever the previous list held.
        totalOrderAmount = items.sumOf { it.oRDDAMNT }
        totalInvoiceAmount = items.sumOf { it.iNVAMNT }
        totalDeliveryAmount = items.sumOf { it.dELVAMNT }
        totalCollectionAmount = items.sumOf { it.cOLLECTIONAMNT }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (TripWiseOrderResponse2.TripWiseOrderResponse2Item) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ListItemDmsTripWiseOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvSiteName.text = "${item.sITECODE} - ${item.siteName}"
            tvInvoice.text = item.oRDMORNM
            tvOrderAmount.text = Utils.getPriceFormat(item.oRDDAMNT)
            tvInvoiceAmount.text = Utils.getPriceFormat(item.iNVAMNT)
            tvDeliveryAmount.text = Utils.getPriceFormat(item.dELVAMNT)
            tvCollectionAmount.text = Utils.getPriceFormat(item.cOLLECTIONAMNT)
            // Only status 11 gets the productive colour; every other value, including 0, gets
            // nonVisited.
            val color = if (item.dELIVERYSTATUS == 11) R.color.productive else R.color.nonVisited
            ivStatus.setBackgroundColor(ContextCompat.getColor(root.context, color))
            root.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: ListItemDmsTripWiseOrderBinding) : RecyclerView.ViewHolder(binding.root)
}
