/*
 * Lists item stock rows in a RecyclerView from a mutable list that the adapter owns. setData
 * replaces the whole list and dispatches a DiffUtil result computed against the old contents,
 * while updateItem swaps a single row found by itemId. Each bound row shows name, category, price
 * and stock split into cartons and pieces. Tapping the icon opens the image full screen through
 * the given FragmentManager, and a row tap reaches onItemClickListener only while the user's stock
 * entry lock is off.
 */
package com.velsator.dms.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.R
import com.velsator.core.user
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.setBounceClickListener
import com.velsator.dms.databinding.DmsStockItemBinding
import com.velsator.dms.model.DMItemListStockResponse.DMItemListStockResponseItem

class DMItemStockAdapter(private val childFragmentManager: FragmentManager) :
    RecyclerView.Adapter<DMItemStockAdapter.DMItemStockViewHolder>() {
    /**
     * Receives the tapped item and the position captured when the row was bound.
     */
    var onItemClickListener: ((DMItemListStockResponseItem, position: Int) -> Unit)? = null
    private var items = mutableListOf<DMItemListStockResponseItem>()

    fun setData(newItems: List<DMItemListStockResponseItem>) {
        // The diff must be calculated before items is cleared, because MyDiffCallback holds the
        // same list object as its old list rather than a copy.
        val diffCallback = MyDiffCallback(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        items.clear()
        items.addAll(newItems)
        // Dispatching after the list is refilled means rows rebound by the resulting notifications
        // read the new items.
        diffResult.dispatchUpdatesTo(this@DMItemStockAdapter)
    }

    fun updateItem(updatedItem: DMItemListStockResponseItem) {
        // Only the first row with a matching itemId is replaced; an unknown itemId changes
        // nothing.
        val position = items.indexOfFirst { it.itemId == updatedItem.itemId }
        if (position != -1) {
            items[position] = updatedItem
            notifyItemChanged(position)
        }
    }

    inner class DMItemStockViewHolder(val binding: DmsStockItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: DMItemListStockResponseItem) {
            binding.apply {
                itemName.text = "${item.itemCode} - ${item.itemMame}"
                categoryName.text = item.categoryName
                itemPrice.text = "\u09f3${item.itemPrice}"
                // Integer division splits the stock by itemFactor, so a stock of 25 with a factor
                // of 12 shows "2 Ctn/1 Pcs".
                val stockCtn = item.itemStock / item.itemFactor
                val stockPcs = item.itemStock % item.itemFactor
                stockQuantity.text = "$stockCtn Ctn/" + "$stockPcs Pcs"
                // The text is red only when both parts are zero or below, as with 0 Ctn/0 Pcs; any
                // positive part turns it green.
                if (stockCtn <= 0 && stockPcs <= 0) stockQuantity.setTextColor(
                    ContextCompat.getColor(root.context, R.color.core_red)
                ) else stockQuantity.setTextColor(
                    ContextCompat.getColor(root.context, R.color.core_green)
                )

                // The updated quantity is split in the same way and shown as cartons - pieces;
                // otherwise the view is hidden so a recycled row does not keep it.
                if (item.isStockUpdated) {
                    val stockUpdatedCtn = item.updatedStockQty / item.itemFactor
                    val stockUpdatedPcs = item.updatedStockQty % item.itemFactor
                    stockQuantityUpdated.visibility = View.VISIBLE
                    stockQuantityUpdated.text = "New Stock: $stockUpdatedCtn - $stockUpdatedPcs"
                } else stockQuantityUpdated.visibility = View.GONE

                // The image URL is the user's bucket path joined with the item's image name, and
                // the product drawable is passed for when no image is loaded.
                loadDrawable(
                    ItemIcon,
                    user.bucketImagePath + item.amimImgl,
                    com.velsator.dms.R.drawable.ic_product_dms,
                )

                ItemIcon.setBounceClickListener {
                    if (item.amimImgl.isNullOrEmpty()) return@setBounceClickListener
                    // The dialog receives a one-image list and opens at index 0.
                    val fullScreenImageFragment = FullScreenImageDialogFragment(
                        listOf("${user.bucketImagePath}${item.amimImgl}"), 0
                    )
                    fullScreenImageFragment.show(childFragmentManager, "photo_view")
                }

            }

        }

    }

    inner class MyDiffCallback(
        private val oldList: List<DMItemListStockResponseItem>,
        private val newList: List<DMItemListStockResponseItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size
        /**
         * Rows are matched by full equality rather than by itemId, so an item whose fields changed
         * counts as removed and inserted instead of changed.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DMItemStockViewHolder {
        val binding =
            DmsStockItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DMItemStockViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DMItemStockViewHolder, position: Int) {
        holder.bind(items[position])
        // The lock flag is checked at tap time, and the item and the position passed along are
        // both the holder's current bindingAdapterPosition.
        holder.itemView.setOnClickListener {
            if (user.isStockEntryLockEnabled == 0 && holder.bindingAdapterPosition != RecyclerView.NO_POSITION)  onItemClickListener?.invoke(items[holder.bindingAdapterPosition], holder.bindingAdapterPosition)
        }
    }
}
