/*
 * Lists the items of one GRV with editable delivered quantities, showing each quantity split into
 * cartons and pieces by the item's factor, plus a rounded gross value. The plus, minus and row
 * taps change DELVQNTY directly on the item object. After each change, updateQuantityUI recomputes
 * the text and the item's gross and reports the sum of gross over all items through
 * onGrossAmountUpdated. setData swaps in a new list with a DiffUtil update, and getData returns
 * that same live list, so callers can read the edited quantities.
 */
package com.velsator.dms.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.loge
import com.velsator.core.utils.roundTo
import com.velsator.dms.databinding.ListItemProductDmsUpdatedBinding
import com.velsator.dms.model.GrvHistoryResponse

class GrvHistoryItemsAdapter() :
    RecyclerView.Adapter<GrvHistoryItemsAdapter.ItemViewHolder>() {
    /**
     * Live backing list shared with getData; edits made in the rows change these objects in place.
     */
    var grvItem: MutableList<GrvHistoryResponse.Data.Item> = mutableListOf()

    inner class ItemViewHolder(val binding: ListItemProductDmsUpdatedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: GrvHistoryResponse.Data.Item) = with(binding) {

            tvItemInfo.text = item.itemName
            tvItemCodeInfo.text = item.AMIMCODE
            tvRate.text = item.rate.roundTo().toString()
            tvItemFactor.text = item.itemFactor.toString()

            // Splits the delivered quantity into cartons and pieces and refreshes the gross value
            fun updateQuantityUI() {
                // DELVQNTY and itemFactor are whole numbers, so this is integer division and
                // remainder: 27 with a factor of 12 gives 2 cartons and 3 pieces.
                val cartoon = item.DELVQNTY / item.itemFactor
                val peace = item.DELVQNTY % item.itemFactor
                tvOrderQty.text = "$cartoon - $peace"

                etQty.setText("$cartoon ctn $peace pcs")
                // Gross is stored on the item so calculateTotalGross can sum it over every item,
                // including rows not on screen, which contribute whatever gross they already hold.
                item.gross = item.DELVQNTY * item.rate
                // Math.rint rounds to the nearest whole number, with halves going to the even
                // neighbour: 12.5 shows as 12.0 and 13.5 as 14.0.
                tvValue.text = Math.rint(item.gross).toString()
                tvMarginLayout.visibility = View.INVISIBLE
                // Also runs on every bind, so the total is reported again whenever a row scrolls
                // into view.
                onGrossAmountUpdated?.invoke(calculateTotalGross())

            }

            updateQuantityUI()
            ivAdd.setOnClickListener {
                item.DELVQNTY = item.DELVQNTY + 1
                updateQuantityUI()
            }

            ivMinus.setOnClickListener {
                // The guard keeps the quantity from dropping below zero.
                if (item.DELVQNTY > 0) {
                    item.DELVQNTY = item.DELVQNTY - 1
                    updateQuantityUI()
                }
            }

            // Toggles between empty and one full carton: a quantity of 0 becomes itemFactor, for
            // example 12, and any positive quantity is reset to 0. onClick runs before the change,
            // so it sees the old quantity.
            itemView.setOnClickListener {
                onClick?.invoke(item)
                if (item.DELVQNTY <= 0) {
                    item.DELVQNTY = item.itemFactor
                    loge(item.DELVQNTY, "item.quantity >")
                    updateQuantityUI()
                } else {
                    item.DELVQNTY = 0
                    loge(item.DELVQNTY, "item.quantity >")
                    updateQuantityUI()
                }
            }

            // These are set on every bind, so recycled views always hide the discount, profit and
            // stock sections and show the order quantity.
            tvDiscountTitle.visibility = View.GONE
            tvDiscountAmount.visibility = View.GONE
            disQtyLayout.visibility = View.GONE
            tvProfitLayout.visibility = View.GONE
            orderQtyLayout.visibility = View.VISIBLE
            tvStock.visibility = View.GONE
            cardViewtvStock.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding = ListItemProductDmsUpdatedBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(grvItem[position])
    }

    override fun getItemCount() = grvItem.size

    var onClick: ((GrvHistoryResponse.Data.Item) -> Unit)? = null
    var onGrossAmountUpdated: ((Double) -> Unit)? = null
    private fun calculateTotalGross(): Double {
        return grvItem.sumOf { it.gross }
    }

    fun setData(newItems: List<GrvHistoryResponse.Data.Item>) {
        // Computed before grvItem is cleared, because the callback holds that same list; clearing
        // first would leave an empty old list for the diff.
        val diffCallback = MyDiffCallback(grvItem, newItems)
        val productDiffResult = DiffUtil.calculateDiff(diffCallback)
        grvItem.clear()
        grvItem.addAll(newItems)
        loge(grvItem, "GrvProducts")
        productDiffResult.dispatchUpdatesTo(this)
    }

    inner class MyDiffCallback(
        private val oldList: List<GrvHistoryResponse.Data.Item>,
        private val newList: List<GrvHistoryResponse.Data.Item>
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
    /**
     * Returns the backing list itself, so it reflects quantities edited in the rows and any later
     * setData call.
     */
    fun getData(): List<GrvHistoryResponse.Data.Item> = grvItem



}
