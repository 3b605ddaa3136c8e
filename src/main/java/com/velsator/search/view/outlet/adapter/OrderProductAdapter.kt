/*
 * Lists the product lines of one order in a RecyclerView with a text filter. submitItems stores
 * the full list as the fixed base that filter searches. Both pass their result to submitList,
 * whose diff matches lines by item code. Each row shows code and name, rate, factor, quantity and
 * amount, and passes clicks to onClick as read when the row was bound.
 */
package com.velsator.search.view.outlet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.search.data.OrderHistoy
import com.velsator.search.databinding.ListItemProductBinding

class OrderProductAdapter : ListAdapter<OrderHistoy.Data.Item, OrderProductAdapter.MyViewHolder>(DiffCallback()) {

    var onClick: ((OrderHistoy.Data.Item) -> Unit)? = null

    private var originalList: List<OrderHistoy.Data.Item> = emptyList()
    private var filteredList: List<OrderHistoy.Data.Item> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ListItemProductBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItem(position), onClick)
    }


    /**
     * Must run before filter, which otherwise searches an empty base list. It also clears any
     * filter in effect, because the whole list is shown again.
     */
    fun submitItems(list: List<OrderHistoy.Data.Item>) {
        originalList = list
        filteredList = list
        submitList(list)

    }

    /**
     * Matches item code or name, ignoring case, and always searches the full list. So narrowing
     * from "ab" to "abc" filters every line again rather than the previous result.
     */
    fun filter(query: String) {
        filteredList = if (query.isEmpty()) {
            originalList
        } else {
            originalList.filter {
                it.amimCode.contains(query, true) ||
                        it.amimName.contains(query, true)
            }
        }
        submitList(filteredList)
    }



    class DiffCallback : DiffUtil.ItemCallback<OrderHistoy.Data.Item>() {
        override fun areItemsTheSame(
            oldItem: OrderHistoy.Data.Item,
            newItem: OrderHistoy.Data.Item
        ): Boolean {
            // Two lines with the same item code count as one entry when diffing.
            return oldItem.amimCode == newItem.amimCode
        }

        override fun areContentsTheSame(
            oldItem: OrderHistoy.Data.Item,
            newItem: OrderHistoy.Data.Item
        ): Boolean {
            return oldItem == newItem
        }
    }


    class MyViewHolder(
        private val binding: ListItemProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OrderHistoy.Data.Item, onClick: ((OrderHistoy.Data.Item) -> Unit)?) {
            binding.apply {
                tvItemInfo.text = "${item.amimCode} - ${item.amimName}"
                tvRate.text = "${item.orddUprc}"
                tvItemFactor.text = "${item.orddDuft}"
                tvQty.text = "${item.orddInty}"
                tvValue.text = "${item.orddOamt}"

                // The listener is set again on every bind, so a recycled row never fires for the
                // item it showed before.
                itemView.setOnClickListener {
                    onClick?.invoke(item)
                }

            }
        }

    }


}
