/*
 * Shows a list of delivered goods-received items, one row per item with its code, name, delivered
 * amount, factor and a carton/piece split of the delivered quantity. The caller sends a new list
 * through setData, which diffs it against the current contents, replaces them and lets
 * RecyclerView animate the changes. Each bind first writes a gross value back onto the stored item
 * and then fills the row from it.
 */
package com.velsator.dms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.roundTo
import com.velsator.dms.databinding.ListItemItemwiseOrderBinding
import com.velsator.dms.model.GrvHistoryResponse

class ItemWiseGrvAdapter : RecyclerView.Adapter<ItemWiseGrvAdapter.ItemViewHolder>() {

    public var grvItem = mutableListOf<GrvHistoryResponse.Data.Item>()

    inner class ItemViewHolder(val binding: ListItemItemwiseOrderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GrvHistoryResponse.Data.Item) {
            binding.tvCode.text = item.AMIMCODE
            binding.tvProductName.text = " - ${item.itemName}"
            // Delivered amount is rate times delivered quantity, rounded by roundTo; a null
            // DELVQNTY throws here.
            binding.tvPrice.text = "Delv A: ${(item.rate * item.DELVQNTY!!).roundTo()}"
            binding.tvFactor.text = "Factor: ${item.itemFactor}"
            // With whole-number values, a quantity of 25 and a factor of 12 show as "Ctn: 2 Pcs:
            // 1".
            binding.tvCount.text = "Ctn: ${item.DELVQNTY!! / item.itemFactor} Pcs: ${item.DELVQNTY % item.itemFactor}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ListItemItemwiseOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int = grvItem.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = grvItem[position]
        // This changes the object held in grvItem, so gross is recomputed every time the row is
        // bound.
        item.gross = item.DELVQNTY * item.rate
        holder.bind(item)
    }

    /**
     * The diff must run before clear(), because MyDiffCallback holds grvItem itself as its old
     * list and would otherwise see it empty.
     */
    fun setData(newItems: List<GrvHistoryResponse.Data.Item>) {
        val diffCallback = MyDiffCallback(grvItem, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        grvItem.clear()
        grvItem.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Both checks compare with equals, so an edited item is treated as one removal plus one
     * insertion, not as an in-place change.
     */
    inner class MyDiffCallback(private val oldList: List<GrvHistoryResponse.Data.Item>, private val newList: List<GrvHistoryResponse.Data.Item>) : DiffUtil.Callback() {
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
