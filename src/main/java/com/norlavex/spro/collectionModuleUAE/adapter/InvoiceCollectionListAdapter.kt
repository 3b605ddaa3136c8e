/*
 * Lists the invoices of a personal collection: outlet, SR, order and invoice numbers, delivery
 * date, the due amount and how much of the entered amount goes to each invoice. Taps go to the
 * listener with the tapped view and the row's position.
 */
package com.norlavex.spro.collectionModuleUAE.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.collectionModuleUAE.model.SiteWiseCollectionDetailsData
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.InvoiceCollectionListBinding

/**
 * The listener gets the tapped view and the row's adapter position.
 */
class InvoiceCollectionListAdapter(private val listener: (View?, Int) -> Unit) :
    RecyclerView.Adapter<InvoiceCollectionListAdapter.Holder>() {

    private var items: List<SiteWiseCollectionDetailsData> = emptyList()

    /**
     * Replaces the whole list reference and redraws every row. There is no diffing, so callers
     * must pass the complete list each time.
     */
    fun setItems(items: List<SiteWiseCollectionDetailsData>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(InvoiceCollectionListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvSr.text = "${item.srCode} - ${item.srName}"
            tvOutletName.text = "${item.siteCode} - ${item.siteName}"
            tvOrderNo.text = item.orderCode
            tvInvoiceCode.text = item.ibsInvoice
            tvDeliveryDate.text = item.deliveryDate
            // The actual invoice amount is formatted without the currency symbol, while the due,
            // collected and credit amounts include it.
            txtActualInvoiceAmount.text = Utils.getPriceFormatWithoutSymbol(item.actualInvoiceAmount)
            txtInvoiceAmount.text = Utils.getPriceFormat(item.dueAmount)
            txtCollectionAmount.text = Utils.getPriceFormat(item.collAmount)
            txtCreditAmount.text = Utils.getPriceFormat(item.credAmount)
            // This adapter always hides the party type, the status icon and the per-mode
            // collection labels, whatever the row's data.
            tvPartyType.visibility = View.GONE
            ivStatus.visibility = View.GONE
            tvCashColl.visibility = View.GONE
            tvChequeColl.visibility = View.GONE
            tvOnlineColl.visibility = View.GONE
            tvGrvColl.visibility = View.GONE
            // The position is read when the row is tapped, not when it is bound, so it stays right
            // after rows move. It can be RecyclerView.NO_POSITION (-1) while a row is being
            // removed.
            root.setOnClickListener { listener(it, holder.bindingAdapterPosition) }
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: InvoiceCollectionListBinding) : RecyclerView.ViewHolder(binding.root)
}
