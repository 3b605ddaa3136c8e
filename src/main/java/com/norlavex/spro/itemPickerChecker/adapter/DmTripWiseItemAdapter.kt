/*
 * Lists the items of one trip for picking. Each row shows the item's name, quantities split into
 * case/box form, a checkbox, a status colour and an image. The checkbox and the plus/minus buttons
 * change isChecked and selectedQty directly on the item objects in the list. Each handler then
 * passes the item and its checked state to onItemClickListener and calls notifyItemChanged, which
 * re-runs bind to redraw the row. setData replaces the list through a DiffUtil pass.
 */
package com.norlavex.spro.itemPickerChecker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norlavex.spro.R
import com.norlavex.spro.databinding.ListItemDmTripWiseItemBinding
import com.norlavex.spro.itemPickerChecker.model.TripItemForPickerResponse
import com.norlavex.spro.order.Config
import com.velsator.core.utils.gone
import com.velsator.core.utils.toastyError

class DmTripWiseItemAdapter : RecyclerView.Adapter<DmTripWiseItemAdapter.DMItemStockViewHolder>() {

    /**
     * Holds the very objects passed to setData. The row handlers change their isChecked and
     * selectedQty in place, so any other holder of those objects sees the changes.
     */
    private var items: MutableList<TripItemForPickerResponse.TripItemForPickerResponseItem> = mutableListOf()

    // Callback for item click, passing the selected item and a boolean indicating if it's checked
    var onItemClickListener: ((TripItemForPickerResponse.TripItemForPickerResponseItem, Boolean) -> Unit)? = null

    // Function to update the data in the adapter
    fun setData(newItems: List<TripItemForPickerResponse.TripItemForPickerResponseItem>) {
        // The callback reads this live list, so the diff must be computed before clear empties it.
        val diffResult = DiffUtil.calculateDiff(MyDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    // ViewHolder class for item binding
    inner class DMItemStockViewHolder(val binding: ListItemDmTripWiseItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TripItemForPickerResponse.TripItemForPickerResponseItem) {
            val ctx = binding.root.context
            // Display item name and code
            binding.itemName.text = "${item.amimCode} - ${item.amimName}"


            // Update the check box image based on selection status
            if (item.isChecked) {
                // Checked rows show the ticked box drawable, and other rows the blank one.
                binding.ivCheck.let {
                    Glide.with(it.context).load(R.drawable.ic_check_box_clicked)
                        .into(it)
                }
            } else {
                binding.ivCheck.let {
                    Glide.with(it.context).load(R.drawable.ic_check_box_blank)
                        .into(it)
                }
            }


            // Quantities are kept in boxes and split by itemFactor. For example, pickQty 25 with
            // itemFactor 12 gives 2 cases and 1 box, shown as 2/1.
            val pickCaseQty = item.pickQty / item.itemFactor
            val pickBoxQty = item.pickQty % item.itemFactor
            val selectedCaseQty = item.selectedQty / item.itemFactor
            val selectedBoxQty = item.selectedQty % item.itemFactor

            // Set the stock quantities as text
            binding.stockQuantity.text = "Qty: $pickCaseQty/$pickBoxQty"
            binding.stockSelectedQuantity.text = "Picked Qty: $selectedCaseQty/$selectedBoxQty"

            // Display the quantity based on whether it's selected or not
            binding.tvQuantity.text = if (item.isChecked) {
                "$selectedCaseQty/$selectedBoxQty"
            } else {
                "$pickCaseQty/$pickBoxQty"
            }

            // Set status color based on selection
            if (item.isChecked.not()) {
                // Red marks a row not yet checked.
                binding.ivStatus.setBackgroundColor(
                    ContextCompat.getColor(ctx, R.color.red)
                )
            } else {
                // Green only when the whole pick quantity is selected. A checked row with less,
                // including zero, turns yellow.
                if (item.selectedQty == item.pickQty) {
                    binding.ivStatus.setBackgroundColor(
                        ContextCompat.getColor(ctx, R.color.green)
                    )
                } else {
                    binding.ivStatus.setBackgroundColor(
                        ContextCompat.getColor(ctx, com.velsator.core.R.color.yellow)
                    )
                }
            }

            // The image path is appended to Config.getImageBaseUrl() and the result is cropped to a
            // circle. The placeholder shows while loading and whenever loading fails.
            binding.ItemIcon.let {
                Glide.with(it.context)
                    .load(Config.getImageBaseUrl()+item.amimImgl)
                    .placeholder(R.drawable.placeholder_icon)
                    .circleCrop()
                    .error(R.drawable.placeholder_icon)
                    .into(it)
            }

            // Hide the picked quantity and the quantity controls
            binding.stockSelectedQuantity.gone()
            binding.holderQty.gone()
        }
    }

    // onCreateViewHolder inflates the layout for each item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DMItemStockViewHolder {
        val binding = ListItemDmTripWiseItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DMItemStockViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DMItemStockViewHolder, position: Int) {
        val currentItem = items[position]
        holder.bind(currentItem)


        // Listeners are set again on every bind. Each reads the item at the holder's current
        // position, changes it, notifies the listener, then rebinds the row so its texts and
        // colour match.
        holder.binding.apply {
            ivCheck.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = items[position]
                // Toggle the checkbox status
                if (item.isChecked) {
                    item.isChecked = false
                    // Unchecking drops the selection to zero, so the row turns red and shows the
                    // full pick quantity again.
                    item.selectedQty = 0
                    // Notify listener about unchecking
                    onItemClickListener?.invoke(item, false)
                } else {
                    item.isChecked = true
                    // Checking selects the full pick quantity, which turns the status green.
                    item.selectedQty = currentItem.pickQty
                    onItemClickListener?.invoke(item, true)
                }
                notifyItemChanged(holder.bindingAdapterPosition)
            }


            imgAdd.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                var item = items[position]


                // Plus on an unchecked row selects the whole pick quantity at once rather than one
                // box.
                if (!item.isChecked) {
                    item.isChecked = true
                    item.selectedQty = item.pickQty
                } else {
                    if (item.selectedQty < item.pickQty) {
                        item.selectedQty++
                    } else {
                        // The limit is shown in case/box form; for example, pickQty 24 with
                        // itemFactor 12 reads 2/0.
                        val cQty = currentItem.pickQty / currentItem.itemFactor
                        val bQty = currentItem.pickQty % currentItem.itemFactor
                        root.context.toastyError("You can't pick more than $cQty/$bQty")
                    }
                }

                // Runs even when the limit was hit, reporting the unchanged quantity.
                onItemClickListener?.invoke(item, true)
                notifyItemChanged(holder.bindingAdapterPosition)
            }

            imgMinus.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                var item = items[position]


                if (!item.isChecked) {
                    item.isChecked = true
                    // Minus on an unchecked row checks it with one box less than the full amount.
                    // For example, pickQty 25 becomes 24, shown in yellow.
                    item.selectedQty = item.pickQty - 1
                } else {
                    item.selectedQty--
                    if (item.selectedQty<=0)
                        item.selectedQty = 0
                }
                // isChecked is always true here, since both branches leave the row checked.
                onItemClickListener?.invoke(item, item.isChecked)
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }

    // DiffUtil.Callback to efficiently update RecyclerView items
    inner class MyDiffCallback(
        private val oldList: List<TripItemForPickerResponse.TripItemForPickerResponseItem>,
        private val newList: List<TripItemForPickerResponse.TripItemForPickerResponseItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Whole-object equality serves as both the identity check and the content check, so any
         * changed field makes DiffUtil treat the item as removed and reinserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
