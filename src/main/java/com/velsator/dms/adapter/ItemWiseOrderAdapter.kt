/*
 * Shows order lines as rows with item code, name, rounded delivery amount, factor and a
 * carton/piece split of the delivered quantity. setData diffs the new lines against the current
 * ones, swaps the contents and dispatches the changes to RecyclerView. A separate helper can merge
 * lines that share an item id before display.
 */
package com.velsator.dms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.utils.roundTo
import com.velsator.dms.databinding.ListItemItemwiseOrderBinding

class ItemWiseOrderAdapter : RecyclerView.Adapter<ItemWiseOrderAdapter.ItemViewHolder>() {

    public var orderItem: MutableList<OrderList> = mutableListOf()

    /**
     * The diff is calculated before clearing orderItem, since the callback reads the same list
     * object as its old list.
     */
    fun setData(newItems: List<OrderList>) {
        val diffCallback = MyDiffCallback(orderItem, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        orderItem.clear()
        orderItem.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    var onItemClickListener: ((OrderList, Int) -> Unit)? = null

    inner class ItemViewHolder(val binding: ListItemItemwiseOrderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrderList) {
            binding.tvCode.text = item.itemCode
            binding.tvProductName.text = " - ${item.itemName}"
            binding.tvPrice.text = "Price: ${item.deliveryAmount.roundTo()}"
            binding.tvFactor.text = "Factor: ${item.itemFactor}"
            // With whole-number values, a delivered quantity of 30 and a factor of 24 read "Ctn: 1
            // Pcs: 6".
            binding.tvCount.text = "Ctn: ${item.deliveryQty / item.itemFactor} Pcs: ${item.deliveryQty % item.itemFactor}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ListItemItemwiseOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(orderItem[position])
    }

    override fun getItemCount(): Int = orderItem.size

    // Merges entries with the same item id, summing their delivery quantity and amount
    private fun combineItems(items: List<OrderList>): List<OrderList> {
        // The linked map keeps items in the order their id first appears; for example, two lines
        // with the same id and quantities 10 and 5 become one line with quantity 15 in the first
        // line's position.
        return items.fold(linkedMapOf<Any?, OrderList>()) { acc, item ->
            acc[item.itemId]?.apply {
                deliveryQty += item.deliveryQty
                deliveryAmount += item.deliveryAmount
            } ?: acc.put(item.itemId, item.copy())
            acc
        }.values.toList()
    }

    /**
     * Equality decides both identity and contents, so any field change makes DiffUtil remove and
     * reinsert the row.
     */
    inner class MyDiffCallback(
        private val oldList: List<OrderList>,
        private val newList: List<OrderList>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
