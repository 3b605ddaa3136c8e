/*
 * Lists a site's dues history: one card per order with its date, SR, outlet, order id and the
 * delivered, collected and due amounts.
 */
package com.norlavex.spro.maintainBlock.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ItemSiteHistoryrBinding
import com.norlavex.spro.maintainBlock.response.SiteHistoryResponse

/**
 * Keeps its own copy of the history rows, replaced in full by setData. Each card is bound with no
 * click handling.
 */
class SiteHistoryOrderAdapter : RecyclerView.Adapter<SiteHistoryOrderAdapter.Holder>() {

    /**
     * Filled only by setData, so the list shows nothing until the first call.
     */
    private val items = mutableListOf<SiteHistoryResponse.SiteDuesHistory>()

    fun setData(data: List<SiteHistoryResponse.SiteDuesHistory>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemSiteHistoryrBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // The field names follow the response's keys as they stand. Date and order id are
            // shown as received, while the three amounts go through Utils.getPriceFormat.
            tvDate.text = item.oRDMDATE
            tvSrInfo.text = "${item.srCode}-${item.srName}"
            // Site code and name are joined with a hyphen: code 3001 and name Central give
            // "3001-Central".
            tvOutletInfo.text = "${item.sITECODE}-${item.siteName}"
            tvOrderId.text = item.oRDMORNM
            txtDeliveryAmount.text = Utils.getPriceFormat(item.dELVAMNT)
            txtCollectionAmount.text = Utils.getPriceFormat(item.cOLLECTIONAMNT)
            txtDueAmount.text = Utils.getPriceFormat(item.due)
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: ItemSiteHistoryrBinding) : RecyclerView.ViewHolder(binding.root)
}
