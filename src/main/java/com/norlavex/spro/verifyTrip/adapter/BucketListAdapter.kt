/*
 * Shows basket rows with a checkbox each and stores the checked state on the items through their
 * mutable isSelected flag. The checkbox listener and selectItem write that flag, and
 * totalCheckedItems and getCheckedItems read it back, so taps and scans both count. A scanned code
 * is matched with findItemPositionByScanResult, and the row it finds is then marked with
 * selectItem.
 */
package com.norlavex.spro.verifyTrip.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.databinding.ItemBucketBinding
import com.norlavex.spro.verifyTrip.response.LoadBasketListResponse

class BucketListAdapter : RecyclerView.Adapter<BucketListAdapter.MyViewHolder>() {

    private val items: MutableList<LoadBasketListResponse.LoadBasketListResponseItem> =
        mutableListOf()
    var onItemClickListener: ((LoadBasketListResponse.LoadBasketListResponseItem) -> Unit)? = null

    /**
     * The callback holds the items list itself rather than a copy, so calculateDiff must run
     * before clear and addAll; otherwise old and new would be the same contents and no change
     * would be dispatched.
     */
    fun setData(newItems: List<LoadBasketListResponse.LoadBasketListResponseItem>) {
        val diffCallback = MyDiffCallback(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(newItems)
        diffResult.dispatchUpdatesTo(this) // Dispatch updates to the adapter
    }

    inner class MyViewHolder(val binding: ItemBucketBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LoadBasketListResponse.LoadBasketListResponseItem) {
            binding.bucketName.text = "Basket No: ${item.bsktNo} - ${item.childBsktNo}"
            binding.tripCode.text = "${item.tripCode}"

            binding.checkbox.isChecked = item.isSelected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MyViewHolder(ItemBucketBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentItem = items[position]
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClickListener?.invoke(items[pos])
        }

        // Installed before bind sets isChecked, so a recycled holder's old listener cannot write
        // into another row; the isChecked call in bind then only writes back the value this item
        // already has.
        holder.binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) items[pos].isSelected = isChecked
        }
        holder.bind(currentItem)
    }

    override fun getItemCount(): Int = items.size

    fun findItemPositionByScanResult(scanResult: String): Int {
        for ((index, item) in items.withIndex()) {
            // The key is lineId-siteCode-bsktNo-childLineId, so lineId 12, siteCode S1, bsktNo B7
            // and childLineId 3 give 12-S1-B7-3; the first exact match wins.
            if ("${item.lineId}-${item.siteCode}-${item.bsktNo}-${item.childLineId}" == scanResult) {
                return index
            }
        }
        // Also the result for an empty list.
        return -1
    }

    /**
     * position must be a valid index, so a -1 from a failed scan must not be passed here;
     * notifyItemChanged rebinds the row so its checkbox shows the tick.
     */
    fun selectItem(position: Int) {
        items[position].isSelected = true
        notifyItemChanged(position)
    }
    fun totalCheckedItems(): Int {
        return items.count { it.isSelected }
    }

    fun getCheckedItems(): List<LoadBasketListResponse.LoadBasketListResponseItem> {
        return items.filter { it.isSelected }
    }

    inner class MyDiffCallback(
        private val oldList: List<LoadBasketListResponse.LoadBasketListResponseItem>,
        private val newList: List<LoadBasketListResponse.LoadBasketListResponseItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

}
