/*
 * The categories of the MSP and non-MSP item reports, one row each with the category's sales
 * amount, cartons and pieces, and the number of outlets (or merged records) behind it. totalAmount
 * is the sum over the rows it holds; a tap hands the row to the click listener.
 */
package com.norlavex.spro.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ListItemMspCategoryBinding
import com.norlavex.spro.search.nonMsp.model.NonMspItemResponse

class MspCategoryAdapter : RecyclerView.Adapter<MspCategoryAdapter.ViewHolder>() {

    private var items = listOf<NonMspItemResponse.ReceiveData>()
    private var onItemClickListener: ((NonMspItemResponse.ReceiveData) -> Unit)? = null
    val totalAmount: Double get() = items.sumOf { it.amount }

    inner class ViewHolder(val binding: ListItemMspCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener { if (bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickListener?.invoke(items[bindingAdapterPosition]) }
        }
    }

    fun setData(list: List<NonMspItemResponse.ReceiveData>) {
        items = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (NonMspItemResponse.ReceiveData) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemMspCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvCategory.text = "${item.itsgCode} - ${item.itsgName}"
        holder.binding.tvAmount.text = Utils.getPriceFormat(item.amount)
        holder.binding.tvQuantity.text = "${item.ctn} ctn ${item.pcs} pcs"
        holder.binding.tvOutlets.text = "Outlets: ${item.siteCount}"
    }
}
