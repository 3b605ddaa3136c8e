/*
 * The memos of the chosen day, one row each with the order id, outlet, date and payable amount.
 * A tap hands the row's position and memo to onItemClick, which offers to view or share its PDF.
 */
package com.norlavex.spro.printer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.SwipMemoListItemBinding
import com.norlavex.spro.printer.MemoModel

class MemoListAdapter(private val onItemClick: (Int, MemoModel?) -> Unit) :
    RecyclerView.Adapter<MemoListAdapter.ViewHolder>() {

    var items: List<MemoModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class ViewHolder(val binding: SwipMemoListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                onItemClick(bindingAdapterPosition, items.getOrNull(bindingAdapterPosition))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(SwipMemoListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val memo = items[position]
        holder.binding.txtOrderId.text = memo.orderId
        holder.binding.txtOutletName.text = memo.outlet?.let { "${it.code} - ${it.name}" } ?: ""
        holder.binding.txtOrderDate.text = memo.orderDate
        holder.binding.txtAmount.text = Utils.getPriceFormat(memo.payableAmount)
    }
}
