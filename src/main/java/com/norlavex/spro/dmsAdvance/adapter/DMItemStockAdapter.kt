/*
 * Shows stock items as rows and keeps them in step with the caller's data. setData replaces the
 * whole list through a DiffUtil pass, while updateItem swaps one row matched by itemId. Each row
 * splits the stock into cartons and pieces and tints it green or red by whether any stock remains.
 * It adds an updated quantity line when one is flagged. Row taps reach onItemClickListener only
 * while the user's stock entry lock value is 0, and tapping the icon opens the image full screen
 * through the supplied fragment manager.
 */
package com.norlavex.spro.dmsAdvance.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norlavex.spro.R
import com.norlavex.spro.databinding.DmStockItemBinding
import com.norlavex.spro.dmsAdvance.model.DMItemListStockResponse.DMItemListStockResponseItem
import com.norlavex.spro.order.Config
import com.velsator.core.user
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.utils.setBounceClickListener

/**
 * childFragmentManager is used only to host the full-screen image dialog opened from a row's icon.
 */
class DMItemStockAdapter(private val childFragmentManager: FragmentManager) :
    RecyclerView.Adapter<DMItemStockAdapter.DMItemStockViewHolder>() {

    private var items: MutableList<DMItemListStockResponseItem> = mutableListOf()

    var onItemClickListener: ((DMItemListStockResponseItem, position: Int) -> Unit)? = null

    fun setData(newItems: MutableList<DMItemListStockResponseItem>) {
        // The callback reads the live items list as its old list, so the diff has to be computed
        // here, before items is cleared and refilled.
        val diffCallback = MyDiffCallback(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    fun updateItem(updatedItem: DMItemListStockResponseItem) {
        // Matches on itemId alone, so updatedItem may differ in every other field; if no row has
        // that id the call does nothing.
        val index = items.indexOfFirst {
            it.itemId == updatedItem.itemId
        }
        if (index != -1) {
            items[index] = updatedItem
            notifyItemChanged(index)
        }
    }


    inner class MyDiffCallback(
        private val oldList: List<DMItemListStockResponseItem>,
        private val newList: List<DMItemListStockResponseItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Uses full equality, not an id, so an item whose fields changed is reported as removed
         * and re-inserted rather than changed in place.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DMItemStockViewHolder {
        val binding = DmStockItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DMItemStockViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DMItemStockViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)

        holder.itemView.setOnClickListener {
            // Any value other than 0 swallows the tap; the item is read at the holder's current
            // adapter position.
            if (user.isStockEntryLockEnabled == 0 && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {   // stock entry lock disabled
                // Stock entry is enabled
                onItemClickListener?.invoke(items[holder.bindingAdapterPosition], holder.bindingAdapterPosition)
            }


        }
    }

    inner class DMItemStockViewHolder(private val binding: DmStockItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DMItemListStockResponseItem) {
            binding.itemName.text = "${item.itemCode} - ${item.itemMame}"
            binding.categoryName.text = "Category: ${item.categoryName}"

            // itemFactor is the number of pieces per carton: itemStock 25 with itemFactor 12 gives
            // 2 ctn and 1 pcs.
            val cartons = item.itemStock / item.itemFactor
            val pieces = item.itemStock % item.itemFactor

            binding.stockQuantity.text = "Stock: ${cartons} ctn ${pieces} pcs"


            // Both branches set both views, so a recycled row never keeps the colour of the item
            // it showed before.
            if (cartons > 0 || pieces > 0) {
                binding.ivStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.green
                    )
                )
                binding.stockQuantity.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.green
                    )
                )
            } else {
                binding.ivStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.red
                    )
                )
                binding.stockQuantity.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.red
                    )
                )
            }


            // Split the same way as the stock, e.g. updatedStockQty 30 with itemFactor 12 shows "2
            // - 6"; without an update the line is GONE so it takes no space.
            if (item.isStockUpdated) {
                val qtyCarton = item.updatedStockQty / item.itemFactor
                val qtyPcs = item.updatedStockQty % item.itemFactor

                binding.stockQuantityUpdated.visibility = View.VISIBLE
                binding.stockQuantityUpdated.text = "New Stock: ${qtyCarton} - ${qtyPcs}"
            } else {
                binding.stockQuantityUpdated.visibility = View.GONE
            }
            // Row icons use Config.imageBaseUrl, while the full-screen view below prefixes the
            // same amimImgl with user.bucketImagePath.
            if (!item.amimImgl.isNullOrEmpty()) {
                Glide.with(binding.ItemIcon.context)
                    .load(Config.getImageBaseUrl() + item.amimImgl)
                    .placeholder(R.drawable.demo_product_icon)
                    .circleCrop()
                    .into(binding.ItemIcon)
            } else {
                // No image path: show the placeholder icon itself
                Glide.with(binding.ItemIcon.context)
                    .load(R.drawable.demo_product_icon)
                    .circleCrop()
                    .into(binding.ItemIcon)
            }

            binding.ItemIcon.setBounceClickListener {
                if (item.amimImgl.isNullOrEmpty()) return@setBounceClickListener

                val imageUrl = user.bucketImagePath + item.amimImgl
                // The dialog gets a one-element list with start index 0.
                val dialog = FullScreenImageDialogFragment(
                    listOf(
                        imageUrl
                    ),
                    0
                )
                dialog.show(childFragmentManager, "photo_view")
            }

        }
    }
}
