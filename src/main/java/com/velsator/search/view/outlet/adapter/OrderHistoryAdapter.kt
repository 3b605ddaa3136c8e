/*
 * Shows order-history rows in a RecyclerView and narrows them by a text query. Callers pass the
 * full list to submitItems, which keeps it as the base that filter always searches. Each query
 * therefore starts from every order, not from the previous result. Both paths end in submitList,
 * where DiffCallback matches rows by order number, and each bound row sends clicks to onClick.
 */
package com.velsator.search.view.outlet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.search.data.OrderHistoy
import com.velsator.search.databinding.ListItemOrderBinding

class OrderHistoryAdapter : ListAdapter<OrderHistoy.Data, OrderHistoryAdapter.MyViewHolder>(DiffCallback()) {

    /**
     * Each row reads this at bind time and keeps that value, so a later change reaches a row only
     * after the row is rebound.
     */
    var onClick: ((OrderHistoy.Data) -> Unit)? = null

    private var originalList: List<OrderHistoy.Data> = emptyList()
    private var filteredList: List<OrderHistoy.Data> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ListItemOrderBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItem(position), onClick)
    }

    fun submitItems(list: List<OrderHistoy.Data>) {
        originalList = list
        filteredList = list
        submitList(list)

    }

    /**
     * Keeps orders whose name, user name or order number contains the query, ignoring case; an
     * empty query restores the full list. Example: "ab" keeps an order whose name is "Abdul". If
     * this runs before submitItems it shows nothing, because the base list starts empty.
     */
    fun filter(query: String) {
        filteredList = if (query.isEmpty()) {
            originalList
        } else {
            originalList.filter {
                    it.aempName.contains(query, true) ||
                    it.aempUsnm.contains(query, true) ||
                    it.ordmOrnm.contains(query, true)
            }
        }
        submitList(filteredList)
    }



    class DiffCallback : DiffUtil.ItemCallback<OrderHistoy.Data>() {
        override fun areItemsTheSame(
            oldItem: OrderHistoy.Data,
            newItem: OrderHistoy.Data
        ): Boolean {
            // Rows with the same order number count as the same row, so a changed row is updated
            // in place rather than removed and inserted again.
            return oldItem.ordmOrnm == newItem.ordmOrnm
        }

        override fun areContentsTheSame(
            oldItem: OrderHistoy.Data,
            newItem: OrderHistoy.Data
        ): Boolean {
            return oldItem == newItem
        }
    }


    class MyViewHolder(
        private val binding: ListItemOrderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OrderHistoy.Data, onClick: ((OrderHistoy.Data) -> Unit)?) {
            binding.apply {
                tvSrInfo.text = "${item.aempUsnm} - ${item.aempName}"
                tvOrderNo.text = item.ordmOrnm
                tvDate.text = item.ordmDate
                tvItemCount.text = item.itemCount.toString()
                tvValue.text = "${item.totalOamt}"

                itemView.setOnClickListener {
                    onClick?.invoke(item)
                }

            }
        }

    }

}
