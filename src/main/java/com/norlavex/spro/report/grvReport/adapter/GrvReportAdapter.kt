/*
 * The GRV orders of the report, one row each with the order id and its ordered and delivered
 * amounts. The list is the fragment's own, refilled in place before notifyDataSetChanged; a tap
 * hands the order to onItemClick, which shows its returned items.
 */
package com.norlavex.spro.report.grvReport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ListItemGrvReportBinding
import com.norlavex.spro.report.grvReport.model.GrvReportResponseWithDetails

class GrvReportAdapter(
    private val items: List<GrvReportResponseWithDetails.Data>,
    private val onItemClick: (GrvReportResponseWithDetails.Data) -> Unit
) : RecyclerView.Adapter<GrvReportAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ListItemGrvReportBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener { if (bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClick(items[bindingAdapterPosition]) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemGrvReportBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.txtOrderId.text = item.orderId
        holder.binding.txtOrderAmount.text = Utils.getPriceFormat(item.orderAmt)
        holder.binding.txtDeliveryAmount.text = Utils.getPriceFormat(item.deliveryAmt)
    }
}
