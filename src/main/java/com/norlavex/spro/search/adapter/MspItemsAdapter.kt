/*
 * The items of one category in the MSP and non-MSP item reports: each item's sales amount,
 * cartons and pieces, and how many outlets (or records) it was sold in.
 */
package com.norlavex.spro.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ListItemMspItemBinding
import com.norlavex.spro.search.nonMsp.model.NonMspItemResponse

class MspItemsAdapter : RecyclerView.Adapter<MspItemsAdapter.ViewHolder>() {

    private var items = listOf<NonMspItemResponse.ReceiveData>()

    class ViewHolder(val binding: ListItemMspItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setData(list: List<NonMspItemResponse.ReceiveData>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemMspItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvItem.text = "${item.amimCode} - ${item.amimName}"
        holder.binding.tvAmount.text = Utils.getPriceFormat(item.amount)
        holder.binding.tvQuantity.text = "${item.ctn} ctn ${item.pcs} pcs"
        holder.binding.tvCount.text = "Outlets: ${item.siteCount}"
    }
}
