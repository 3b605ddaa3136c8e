/*
 * Lists the other collections taken on an on-transit trip: outlet, collection number and date,
 * type, cheque or transaction reference and amount. totalCollectionAmount sums the amounts given
 * to setData.
 */
package com.norlavex.spro.dmsAdvance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.DmCreditInvoiceItemBinding
import com.norlavex.spro.dmsAdvance.model.TripWiseOrderResponse

/**
 * Rows come only from setData, and the total is worked out there too, so the total always matches
 * the rows shown. Taps go to one optional listener that gets the tapped item.
 */
class OnTransitOtherCollectionAdapter : RecyclerView.Adapter<OnTransitOtherCollectionAdapter.Holder>() {

    private val items = mutableListOf<TripWiseOrderResponse.AllCollectionData>()
    private var onItemClick: ((TripWiseOrderResponse.AllCollectionData) -> Unit)? = null

    /**
     * Only setData writes this. For rows with amounts 100.0 and 250.5 it is 350.5, and for an
     * empty list it is 0.0.
     */
    var totalCollectionAmount = 0.0
        private set

    fun setData(data: List<TripWiseOrderResponse.AllCollectionData>) {
        val copy = data.toList()
        items.clear()
        items.addAll(copy)
        // The sum is taken over the new rows only, so it does not add to any earlier total.
        totalCollectionAmount = items.sumOf { it.cOLLECTIONAMNT }
        // Every row is redrawn, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (TripWiseOrderResponse.AllCollectionData) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DmCreditInvoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // Serial numbers start at 1, so position 0 shows "1".
            txtSL.text = "${position + 1}"
            txtSiteName.text = item.siteName
            txtSiteId.text = item.sITECODE
            txtInvoiceId.text = item.cOLLNUMBER
            // A non-empty cheque number wins; when it is empty the transaction id is shown in the
            // same view.
            txtVatInvoiceId.text = if (item.cHECKNUMBER.isNotEmpty()) item.cHECKNUMBER else item.tRANSACTIONID
            txtDate.text = item.cOLLDATE
            txtInvoiceType.text = item.cOLLECTIONTYPE
            txtInvoiceAmount.text = Utils.getPriceFormat(item.cOLLECTIONAMNT)
            txtCollectedAmount.text = item.bANKNAME
            txtNotPaid.text = Utils.getPriceFormat(item.cRECITAMNT)
            // The listener is set again on each bind, so a recycled row reports its current item.
            // With no listener set, a tap does nothing.
            root.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: DmCreditInvoiceItemBinding) : RecyclerView.ViewHolder(binding.root)
}
