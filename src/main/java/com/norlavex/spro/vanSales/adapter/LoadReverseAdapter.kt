/*
 * Lists load-reverse items, each with its code and name, the reduce quantity split into cartons
 * and pieces, and an image loaded with Glide. setData diffs the current list against the new one
 * with MyDiffCallback and dispatches only the resulting insertions, removals and moves, rather
 * than redrawing every row. onItemClickListener is a nullable callback that takes an item and a
 * checked flag.
 */
package com.norlavex.spro.vanSales.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.norlavex.spro.R
import com.norlavex.spro.databinding.ListItemLoadReverseBinding
import com.norlavex.spro.order.Config
import com.norlavex.spro.vanSales.model.LoadReverseItemResponse.LoadReverseItemResponseItem

class LoadReverseAdapter : RecyclerView.Adapter<LoadReverseAdapter.DMItemStockViewHolder>() {
    private val items = mutableListOf<LoadReverseItemResponseItem>()
    var onItemClickListener: ((item: LoadReverseItemResponseItem, isChecked: Boolean) -> Unit)? =
        null

    fun setData(newItems: List<LoadReverseItemResponseItem>) {

        // The callback keeps a reference to items itself, not a copy, so the diff must be
        // calculated before items is cleared below. Clearing first would make the old list look
        // empty and turn every row into an insertion.
        val diffCallback = MyDiffCallback(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        items.clear()
        items.addAll(newItems)

        // Dispatched only after the list holds the new data, so any rows rebound by the update
        // read the new items.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DMItemStockViewHolder {
        val binding = ListItemLoadReverseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return DMItemStockViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DMItemStockViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)

        holder.itemView.setOnClickListener {

        }
    }

    inner class MyDiffCallback(
        private val oldList: MutableList<LoadReverseItemResponseItem>,
        private val newList: List<LoadReverseItemResponseItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Identity here is whole-object equality, the same test that areContentsTheSame uses. An
         * item whose fields change is therefore treated as a removal plus an insertion rather than
         * as an in-place change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return oldItem == newItem
        }
    }

    inner class DMItemStockViewHolder(val binding: ListItemLoadReverseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LoadReverseItemResponseItem) {

            binding.itemName.text = "${item.amimCode} - ${item.amimName}"
            // Cartons are the whole multiples of the item factor and pieces are the remainder.
            // With whole-number values, a reduce quantity of 50 and a factor of 12 give 4 ctn 2
            // pcs.
            val cartoon = item.reduceQty / item.itemFactor
            val pieces = item.reduceQty % item.itemFactor
            binding.stockQuantity.text = "Qty: $cartoon ctn $pieces pcs"

            // The image path is appended to the configured base URL. The loaded image is cropped
            // to a circle, and the placeholder is shown both while loading and when loading fails.
            Glide.with(binding.ItemIcon.context)
                .load(Config.getImageBaseUrl() + item.amimImgl)
                .placeholder(R.drawable.item_placeholder)
                .circleCrop()
                .error(R.drawable.item_placeholder)
                .into(binding.ItemIcon)
        }
    }
}
