/*
 * Shows a delivery order's line items in a RecyclerView and lets the user raise, lower or type
 * each delivery quantity in cartons and pieces, with optional stock checks through
 * DmsLiteViewModel. The adapter keeps the full list and the filtered list, and hands each row its
 * item, the callbacks and the view model through MyViewHolder.bind. Every quantity change follows
 * the same order: change the item, pass it to replaceDeliveredItem and updateItemStock on the view
 * model, redraw the row, then call the promotional-discount callback when promId is positive or
 * the total callback otherwise. Each row's stock is worked out from the view model's stock lists
 * and its selected orders.
 */
package com.velsator.dms.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.velsator.core.R
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.utils.gone
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.dms.databinding.ListItemProductDeliverDmsUpdatedBinding
import com.velsator.dms.viewModel.DmsLiteViewModel
import kotlinx.coroutines.launch

class OrderProductAdapter(private val viewModel: DmsLiteViewModel) : ListAdapter<OrderList, OrderProductAdapter.MyViewHolder>(
    DiffCallback()
) {
    /**
     * Holds the full list from submitItems, so filter always searches every item and an empty
     * query brings them all back.
     */
    private var originalList = listOf<OrderList>()
    /**
     * The list last passed to submitList by submitItems or filter.
     */
    private var filteredList = listOf<OrderList>()

    /**
     * Row-tap callback; a null callback means a tap does nothing.
     */
    var onClick: ((OrderList) -> Unit)?=null
    var onCalculateTotal: ((OrderList) -> Unit)?=null
    /**
     * Called instead of onCalculateTotal after a quantity change when the item's promId is above
     * zero.
     */
    var onPromotionalDiscount: ((OrderList) -> Unit)? = null
    /**
     * Only read here; while true, every item whose isFree() is not 1 shows the carton/piece edit
     * area.
     */
    private var isActiveOrder: Boolean = true


    /**
     * Rows are matched by itemId, and a row redraws only when one of the listed quantity,
     * discount, amount, promotion or ctn/pcs fields differs, so a change to any other field alone
     * does not rebind the row.
     */
    class DiffCallback : DiffUtil.ItemCallback<OrderList>() {
        override fun areItemsTheSame(oldItem: OrderList, newItem: OrderList): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: OrderList,newItem: OrderList
        ): Boolean {
            // Check fields that can change to trigger UI updates
            return oldItem.deliveryQty == newItem.deliveryQty &&
                    oldItem.specialDiscountOnDelivery == newItem.specialDiscountOnDelivery &&
                    oldItem.defaultDiscountOnDelivery == newItem.defaultDiscountOnDelivery &&
                    oldItem.promotionalDiscountOnDelivery == newItem.promotionalDiscountOnDelivery &&
                    oldItem.deliveryAmount == newItem.deliveryAmount &&
                    oldItem.promId==newItem.promId &&
                    oldItem.ctn == newItem.ctn &&
                    oldItem.pcs == newItem.pcs
        }
    }

    class MyViewHolder(private val binding: ListItemProductDeliverDmsUpdatedBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets every listener again on each bind, so a recycled row's listeners always act on the
         * item it now shows.
         */
        fun bind(item: OrderList,onClick: ((OrderList) -> Unit)?,onCalculateTotal: ((OrderList) -> Unit)?,onPromotionalDiscount: ((OrderList) -> Unit)?,isActiveOrder:Boolean,viewModel: DmsLiteViewModel)
        {
            // Free items and inactive orders hide only the typed-quantity area; the plus and minus
            // buttons stay active.
            if (isActiveOrder && item.isFree !=1) {
                show(binding.holderEdit)
            } else {
                gone(binding.holderEdit)
            }

            binding.tvItemInfo.text = item.itemName
            binding.tvItemCodeInfo.text = item.itemCode
            binding.tvRate.text = item.itemRate.roundTo().toString()
            binding.tvItemFactor.text = item.itemFactor.toString()

            updateQuantityUI(item,binding,this,viewModel)
            // Increase button
            binding.ivAdd.setOnClickListener {
                // Runs in a coroutine on viewModelScope. When stock checking is on, the increase
                // happens only if canBeIncrease allows it; otherwise the user gets an info toast.
                viewModel.viewModelScope.launch {
                    if (viewModel.isStockCheckEnable()) {
                        if (viewModel.canBeIncrease(item)) {
                            increase(item,viewModel,onPromotionalDiscount,onCalculateTotal,binding,this@MyViewHolder)

                        } else {
                            toastyInfo(binding.ivAdd.context, binding.ivAdd.context.getString(com.velsator.dms.R.string.stock_not_available))
                        }
                    } else {
                        increase(
                            item,viewModel,onPromotionalDiscount,onCalculateTotal,binding,this@MyViewHolder
                        )
                    }
                }
            }

            // Decrease button
            binding.ivMinus.setOnClickListener {

                // Follows the same order of steps as increase, but with no stock check, since
                // lowering a quantity cannot use up stock.
                item.decreaseQuantity()
                viewModel.replaceDeliveredItem(item)
                viewModel.updateItemStock()
                updateQuantityUI(item,binding,this,viewModel)

                if(item.promId >0) {
                    onPromotionalDiscount?.invoke(item)
                } else  {
                    onCalculateTotal?.invoke(item)
                }
            }

            // Custom quantity input as cartons and pieces

            binding.holderEdit.setBounceClickListener {

                // The dialog gives cartons and pieces, each 0 when its field is blank or not a
                // whole number.
                showCartonPiecesInputDialog(binding.holderEdit.context, item) { c, p->

                    viewModel.viewModelScope.launch {

                        // Example: itemFactor 12, 2 cartons and 5 pieces gives 29. Pieces are not
                        // capped at itemFactor, so 1 carton and 15 pieces gives 27.
                        val requestedDeliveryQty = (c * item.itemFactor) + p

                        if (viewModel.isStockCheckEnable()) {
                            val stockItem = viewModel.stockAvailability(item)

                            // A match means the view model already keeps an updated stock figure
                            // for this item.
                            val found = viewModel.updatedStockList.firstOrNull { it.amim_id == item.itemId }

                            // True when this order line, matched by orddId, belongs to one of the
                            // selected orders.
                            val alreadySelectedThisItem = viewModel.selectedOrders.any { order ->
                                order.items.any { it.orddId == item.orddId }
                            }

                            // When stockAvailability returns null, no check runs and the typed
                            // quantity is accepted.
                            stockItem?.let {

                                // Example: itemStock 100 with no updated record and a request of
                                // 29 leaves 71. An updated figure of 40, not yet selected, with a
                                // request of 50 leaves -10, so the request is refused. When the
                                // line is already selected, updatedStockQty is used as it is.
                                var currentStock = if (found != null) {
                                    if (alreadySelectedThisItem) {
                                        stockItem.updatedStockQty
                                    } else {
                                        stockItem.updatedStockQty - requestedDeliveryQty
                                    }
                                } else {
                                    stockItem.itemStock - requestedDeliveryQty
                                }

                                if (currentStock < 0) {
                                    toastyError(
                                        binding.holderEdit.context, binding.holderEdit.context.getString(
                                            com.velsator.dms.R.string.no_stock_available
                                        )
                                    )
                                    // Leaves the coroutine before deliveryQty is set, so a refused
                                    // request changes nothing.
                                    return@launch
                                }
                            }
                        }
                        Log.e("setCustomQuantity", "orderQty: ${item.orderQty}")

                        item.deliveryQty = requestedDeliveryQty
                        Log.e("setCustomQuantity", "deliveryQty: ${item.deliveryQty}")

                        // These run after the assignment, so anything they derive from the item
                        // sees the new deliveryQty.
                        item.updateCtnPcs()
                        item.updateDeliveryValue()

                        viewModel.replaceDeliveredItem(item)
                        updateQuantityUI(item, binding, this@MyViewHolder,viewModel)
                        viewModel.updateItemStock()

                        if (item.promId > 0) {
                            onPromotionalDiscount?.invoke(item)
                        } else {
                            onCalculateTotal?.invoke(item)
                        }
                    }
                }
            }

            // Click listener for item
            itemView.setOnClickListener {
                // A tap on the whole row hands the item to onClick.
                onClick?.invoke(item)
            }
        }

        /**
         * Splits the ordered and delivered quantities into cartons and pieces by dividing by
         * itemFactor and taking the remainder. Example: 29 with factor 12 shows "2/5". It needs a
         * nonzero itemFactor.
         */
        private fun updateQuantityUI(list: OrderList,binding: ListItemProductDeliverDmsUpdatedBinding,holder: MyViewHolder,viewModel: DmsLiteViewModel) {

            val orderCtn = list.orderQty / list.itemFactor
            val orderPcs = list.orderQty % list.itemFactor

            binding.tvQtyOrder.text = "$orderCtn/$orderPcs"

            val deliveryCtn = list.deliveryQty / list.itemFactor
            val deliveryPcs = list.deliveryQty % list.itemFactor

            binding.tvQty.text = "$deliveryCtn/$deliveryPcs"
            binding.etQty.text = "$deliveryCtn ctn  $deliveryPcs pcs"

            // The discount shown is the sum of the default, special and promotional discounts on
            // delivery.
            binding.tvDiscountAmount.text =
                (list.defaultDiscountOnDelivery + list.specialDiscountOnDelivery + list.promotionalDiscountOnDelivery).roundTo().toString()
            binding.tvValue.text = (list.deliveryAmount).toString()

            // Stock and card colour are worked out again on every redraw, so they follow the
            // item's current deliveryQty.
            holder.setStockAndColor(binding,viewModel,list)
        }


        /**
         * Same sequence as the minus button: change the quantity, update the view model and its
         * stock, redraw the row, then recalculate the discount or the total.
         */
        private fun increase(
            list: OrderList,viewModel: DmsLiteViewModel,onPromotionalDiscount: ((OrderList) -> Unit)?,onCalculateTotal: ((OrderList) -> Unit)?,binding: ListItemProductDeliverDmsUpdatedBinding,holder: MyViewHolder
        ) {
            list.increaseQuantity()
            viewModel.replaceDeliveredItem(list)
            viewModel.updateItemStock()

            updateQuantityUI(list, binding, holder,viewModel)

            if (list.promId > 0) {
                onPromotionalDiscount?.invoke(list)
            } else {
                onCalculateTotal?.invoke(list)
            }
        }

        /**
         * Uses the same stock formula as the typed-quantity check, but with the item's current
         * deliveryQty. A negative result turns the card redLightUltra, zero or more turns it
         * white, and an item with no stock record turns it redLightMore.
         */
        private fun setStockAndColor(binding: ListItemProductDeliverDmsUpdatedBinding,viewModel: DmsLiteViewModel,item: OrderList,)
        {
            val stockItem = viewModel.stockAvailability(item)
            val found = viewModel.updatedStockList.firstOrNull { it.amim_id == item.itemId }

            val alreadySelectedThisItem = viewModel.selectedOrders.any { p -> p.items.any { it.orddId == item.orddId } }

            stockItem?.let {
                var currentStock = if (found != null) {
                    if (alreadySelectedThisItem) it.updatedStockQty
                    else it.updatedStockQty - item.deliveryQty
                } else {
                    it.itemStock - item.deliveryQty
                }

                // A negative stock gives negative parts; with whole numbers, -5 with factor 12
                // shows "0/-5".
                val cartons = currentStock / it.itemFactor
                val pcs = currentStock % it.itemFactor
                binding.tvStock.text = "$cartons/$pcs"

                if (currentStock < 0) {
                    binding.parentCard.setCardBackgroundColor(ContextCompat.getColor(binding.parentCard.context, R.color.redLightUltra))
                } else {
                    binding.parentCard.setCardBackgroundColor(ContextCompat.getColor(binding.parentCard.context, R.color.white))
                }

            } ?: run {
                binding.parentCard.setCardBackgroundColor(ContextCompat.getColor(binding.parentCard.context, R.color.redLightMore))
            }
        }

        private fun showCartonPiecesInputDialog(
            context: Context,
            item: OrderList,
            onInputConfirmed: (cartons: Int, pieces: Int) -> Unit
        ) {
            // Inflated with no parent because the dialog supplies the container for the view.
            val dialogView = LayoutInflater.from(context).inflate(com.velsator.dms.R.layout.dialog_carton_pieces_input, null)
            val etCarton = dialogView.findViewById<TextInputEditText>(com.velsator.dms.R.id.editTextCarton)
            val etPieces = dialogView.findViewById<TextInputEditText>(com.velsator.dms.R.id.editTextPieces)

            val currentQty = item.deliveryQty
            val itemFactor = item.itemFactor

            // Prefills the dialog with the current delivery split, for example 29 with factor 12
            // gives 2 and 5.
            val currentCarton = currentQty / itemFactor
            val currentPieces = currentQty % itemFactor

            // A part equal to zero is left blank rather than showing "0".
            if (currentCarton > 0) etCarton.setText(currentCarton.toString())
            if (currentPieces > 0) etPieces.setText(currentPieces.toString())

            MaterialAlertDialogBuilder(context)
                .setTitle(com.velsator.dms.R.string.enter_ctn_pcs)
                .setView(dialogView)
                .setPositiveButton(com.velsator.dms.R.string.submit) { dialog, _ ->
                    val cartonVal = etCarton.text?.toString()?.toIntOrNull() ?: 0
                    val piecesVal = etPieces.text?.toString()?.toIntOrNull() ?: 0
                    onInputConfirmed(cartonVal, piecesVal)
                    dialog.dismiss()
                }
                .setNegativeButton(com.velsator.dms.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        val binding = ListItemProductDeliverDmsUpdatedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentItem = getItem(position)
        // Passes the adapter's current callbacks and isActiveOrder on every bind, so values set
        // after creation still reach rows that bind later.
        holder.bind(currentItem,onClick,onCalculateTotal,onPromotionalDiscount,isActiveOrder,viewModel)
    }

    // Submit the list and store both the full and filtered version
    fun submitItems(list: List<OrderList>) {
        // Resets the filter: both lists become the new list, and any earlier query is not applied
        // until filter is called again.
        originalList = list
        filteredList = list
        submitList(list)
    }

    // Filter the list by item code or item name
    fun filter(query: String) {
        // An empty query shows everything. Otherwise an item stays when its code or name contains
        // the query in any letter case, for example "ab" matches "Cabbage".
        filteredList = if (query.isEmpty()) {
            originalList
        } else {
            originalList.filter {
                it.itemCode.contains(query, ignoreCase = true) ||
                        it.itemName.contains(query, ignoreCase = true)
            }
        }
        // ListAdapter compares the new list with the old one using DiffCallback before updating
        // the rows.
        submitList(filteredList)
    }


}
