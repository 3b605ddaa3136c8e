/*
 * Lists an SR's pending orders for the DMS: outlet, address, invoice number, item count and
 * invoice amount, with a tick that marks the order for the trip. A row tap goes to the item
 * listener; the tick goes to the check listener with its new state. Ticks start from the view
 * model's selection.
 */
package com.norlavex.spro.dmsAdvance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ListItemDmsSrOrderBinding
import com.norlavex.spro.dmsAdvance.model.DmsSrOrderResponse
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM

/**
 * Shows SR orders but does not keep their tick state itself; at each bind it reads the state from
 * DmsVM.selectedList by order ID. A tick tap only reports the wanted state through the check
 * listener and then re-binds the row, so the listener has to add or remove the order in
 * selectedList for the box to change. setData replaces the whole list.
 */
class DmsSrOrdersAdapter(private val dmsVM: DmsVM) : RecyclerView.Adapter<DmsSrOrdersAdapter.Holder>() {

    private val items = mutableListOf<DmsSrOrderResponse.DmsSrOrderResponseItem>()
    private var onItemClick: ((DmsSrOrderResponse.DmsSrOrderResponseItem) -> Unit)? = null
    private var onCheckClick: ((DmsSrOrderResponse.DmsSrOrderResponseItem, Boolean) -> Unit)? = null

    fun setData(data: List<DmsSrOrderResponse.DmsSrOrderResponseItem>) {
        val copy = data.toList()
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (DmsSrOrderResponse.DmsSrOrderResponseItem) -> Unit) {
        onItemClick = listener
    }

    fun setOnCheckClickListener(listener: (DmsSrOrderResponse.DmsSrOrderResponseItem, Boolean) -> Unit) {
        onCheckClick = listener
    }

    /**
     * Matches on ordmId, so a selected entry counts even when it is a different object. The scan
     * goes over the whole selection on each call.
     */
    private fun isChecked(item: DmsSrOrderResponse.DmsSrOrderResponseItem) =
        dmsVM.selectedList.any { it.ordmId == item.ordmId }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ListItemDmsSrOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvSiteName.text = "${item.siteCode} - ${item.siteName}"
            tvSiteAddress.text = item.siteAddress
            tvInvoice.text = item.ordmOrnm
            // The count is the number of product lines in the order: an order with three lines
            // shows Items: 3.
            tvTotalItem.text = "Items: ${item.orderIdLists.size}"
            tvTotalInvoiceAmount.text = Utils.getPriceFormat(item.invoiceNetAmnt)
            ivDeliveryStatus.setImageResource(
                if (isChecked(item)) R.drawable.ic_check_box_clicked else R.drawable.ic_check_box_blank
            )
            ivDeliveryStatus.setOnClickListener {
                // The new state is the opposite of what selectedList says now, so an order found
                // there is reported as false.
                val checked = !isChecked(item)
                onCheckClick?.invoke(item, checked)
                // Uses the holder's position at click time rather than the bind-time position,
                // which may be out of date after the list changes.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
            root.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: ListItemDmsSrOrderBinding) : RecyclerView.ViewHolder(binding.root)
}
