/*
 * Lists the delivered products of an order with search. Each row shows rate, pack factor,
 * delivered quantity split into packs and pieces, combined discount and delivered amount.
 * submitItems stores the full list and the active-order flag, filter narrows the list by item code
 * or name, and onBindViewHolder passes each item and the callbacks to MyViewHolder. DiffCallback
 * matches rows by itemId and rebinds only when delivery quantity, discount, amount or promotion
 * fields change.
 */
package com.velsator.dms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.utils.roundTo
import com.velsator.dms.databinding.ListItemProductDeliveredDmsBinding
import com.velsator.dms.viewModel.DmsLiteViewModel

class DeliveredProductAdapter(
    private val viewModel: DmsLiteViewModel
) : ListAdapter<OrderList, DeliveredProductAdapter.MyViewHolder>(DiffCallback()) {

    var onClick: ((OrderList) -> Unit)? = null
    var onCalculateTotal: ((OrderList) -> Unit)? = null
    var onPromotionalDiscount: ((OrderList) -> Unit)? = null

    private var originalList: List<OrderList> = emptyList()
    private var filteredList: List<OrderList> = emptyList()
    /**
     * Set only through submitItems and passed to every bind.
     */
    private var isActiveOrder: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(ListItemProductDeliveredDmsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick, onCalculateTotal, onPromotionalDiscount, isActiveOrder, viewModel)
    }

    /**
     * isActiveOrder defaults to true, so callers that omit it get the active state.
     */
    fun submitItems(list: List<OrderList>, isActiveOrder: Boolean = true) {
        this.isActiveOrder = isActiveOrder
        this.originalList = list
        this.filteredList = list
        submitList(list)
    }

    /**
     * Searches the list from the last submitItems, case-insensitively, on item code or name. An
     * empty query restores the whole list.
     */
    fun filter(query: String) {
        filteredList = if (query.isEmpty()) originalList else originalList.filter { order ->
            order.itemCode.contains(query, ignoreCase = true) ||
                    order.itemName.contains(query, ignoreCase = true)
        }
        submitList(filteredList)
    }

    class MyViewHolder(private val binding: ListItemProductDeliveredDmsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: OrderList,
            onClick: ((OrderList) -> Unit)?,
            onCalculateTotal: ((OrderList) -> Unit)?,
            onPromotionalDiscount: ((OrderList) -> Unit)?,
            isActiveOrder: Boolean,
            viewModel: DmsLiteViewModel
        ) {
            binding.apply {

                tvItemInfo.text = "${item.itemCode} - ${item.itemName}"
                tvRate.text = item.itemRate.roundTo().toString()
                tvItemFactor.text = item.itemFactor.toString()

                // Update quantity display
                updateQuantityUI(item, binding)

                // Item on click listener
                itemView.setOnClickListener {
                    onClick?.invoke(item)
                }
            }
        }

        private fun updateQuantityUI(item: OrderList, binding: ListItemProductDeliveredDmsBinding) {
            // Splits delivered units into whole packs and leftovers. With whole-number values,
            // deliveryQty 25 and itemFactor 12 show "2 - 1".
            val ctn = item.deliveryQty / item.itemFactor
            val pcs = item.deliveryQty % item.itemFactor
            binding.tvQty.text = "$ctn - $pcs"

            // In delivery data discounts are combined
            val totalDiscount = (item.defaultDiscountOnDelivery +
                    item.specialDiscountOnDelivery +
                    item.promotionalDiscountOnDelivery).roundTo()

            // The sum is rounded once, so the shown total can differ from adding the three parts
            // after rounding each.
            binding.tvDiscountAmount.text = totalDiscount.toString()
            // The amount is shown as stored, without the roundTo used for rate and discount.
            binding.tvValue.text = "${item.deliveryAmount}"
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<OrderList>() {
        override fun areItemsTheSame(oldItem: OrderList, newItem: OrderList) = oldItem.itemId == newItem.itemId
        /**
         * Fields not listed here, such as rate, name or factor, are not compared. A change in only
         * those fields leaves the old row on screen until it is rebound for another reason.
         */
        override fun areContentsTheSame(oldItem: OrderList, newItem: OrderList) =
            oldItem.deliveryQty == newItem.deliveryQty &&
            oldItem.specialDiscountOnDelivery == newItem.specialDiscountOnDelivery &&
            oldItem.defaultDiscountOnDelivery == newItem.defaultDiscountOnDelivery &&
            oldItem.promotionalDiscountOnDelivery == newItem.promotionalDiscountOnDelivery &&
            oldItem.deliveryAmount == newItem.deliveryAmount &&
            oldItem.promId == newItem.promId &&
            oldItem.ctn == newItem.ctn &&
            oldItem.pcs == newItem.pcs
    }
}
