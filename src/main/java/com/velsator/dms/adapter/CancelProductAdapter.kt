/*
 * Lists the order lines of a delivery so the user can adjust the delivered quantity in cartons and
 * pieces, and narrow the list by search. submitItems stores the full list and shows it, and filter
 * narrows that stored list and resubmits, so submitItems must be called first. Each row's plus,
 * minus and dialog edits change the OrderList in place, push it to the view model with
 * replaceDeliveredItem, and redraw the row. They then call onPromotionalDiscount when promId is
 * above 0, or onCalculateTotal otherwise. DiffCallback matches rows by itemId and compares only
 * the quantity, discount, amount and promotion fields.
 */
package com.velsator.dms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.utils.gone
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.toastyError
import com.velsator.dms.R
import com.velsator.dms.databinding.ListItemProductDeliverDmsUpdatedBinding
import com.velsator.dms.viewModel.DmsLiteViewModel

class CancelProductAdapter(
    private val viewModel: DmsLiteViewModel,
) : ListAdapter<OrderList, CancelProductAdapter.MyViewHolder>(DiffCallback()) {

    /**
     * Full list from the last submitItems call; filter always searches this list, so each new
     * query starts from every item rather than from the previous result.
     */
    private var originalList: List<OrderList> = emptyList()
    private var filteredList: List<OrderList> = emptyList()
    /**
     * Called with the row's item when the whole row is tapped; a null callback means taps do
     * nothing.
     */
    var onClick: ((OrderList) -> Unit)? = null
    /**
     * Called after a quantity change on an item whose promId is 0 or below.
     */
    var onCalculateTotal: ((OrderList) -> Unit)? = null
    /**
     * Called instead of onCalculateTotal after a quantity change when promId is above 0.
     */
    var onPromotionalDiscount: ((OrderList) -> Unit)? = null
    /**
     * When false, every row hides its edit holder; free lines hide it either way.
     */
    private var isActiveOrder: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            ListItemProductDeliverDmsUpdatedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        // The callbacks and flag are read at bind time and captured by the row's listeners, so
        // assigning them later affects only rows bound afterwards.
        holder.bind(item, onClick, onCalculateTotal, onPromotionalDiscount, isActiveOrder, viewModel)
    }

    fun submitItems(list: List<OrderList>) {
        originalList = list
        filteredList = list
        submitList(list)
    }

    /**
     * An empty query restores the full list; otherwise a line is kept when its itemCode or
     * itemName contains the query, ignoring case. For example, "ab" keeps code "XAB1" and name
     * "Tabla".
     */
    fun filter(query: String) {
        filteredList = if (query.isEmpty()) {
            originalList
        } else {
            originalList.filter {
                it.itemCode.contains(query, ignoreCase = true) ||
                        it.itemName.contains(query, ignoreCase = true)
            }
        }
        submitList(filteredList)
    }

    /**
     * Rows with the same itemId count as the same item, and a row is rebound only when one of the
     * listed fields differs, so changes to other fields such as itemName or itemRate alone do not
     * redraw it.
     */
    class DiffCallback : DiffUtil.ItemCallback<OrderList>() {
        override fun areItemsTheSame(oldItem: OrderList, newItem: OrderList): Boolean =
            oldItem.itemId == newItem.itemId

        override fun areContentsTheSame(oldItem: OrderList, newItem: OrderList): Boolean =
            oldItem.deliveryQty == newItem.deliveryQty
                    && oldItem.specialDiscountOnDelivery == newItem.specialDiscountOnDelivery
                    && oldItem.defaultDiscountOnDelivery == newItem.defaultDiscountOnDelivery
                    && oldItem.promotionalDiscountOnDelivery == newItem.promotionalDiscountOnDelivery
                    && oldItem.deliveryAmount == newItem.deliveryAmount
                    && oldItem.promId == newItem.promId
                    && oldItem.ctn == newItem.ctn
                    && oldItem.pcs == newItem.pcs
    }

    class MyViewHolder(private val binding: ListItemProductDeliverDmsUpdatedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: OrderList,
            onClick: ((OrderList) -> Unit)?,
            onCalculateTotal: ((OrderList) -> Unit)?,
            onPromotionalDiscount: ((OrderList) -> Unit)?,
            isActiveOrder: Boolean,
            viewModel: DmsLiteViewModel
        ) {
            // The edit holder is offered only on active orders and only for lines whose isFree is
            // not 1.
            if (isActiveOrder && item.isFree != 1) {
                binding.holderEdit.show()
            } else {
                binding.holderEdit.gone()
            }

            val itemString = "${item.itemCode} - ${item.itemName}"
            binding.tvItemInfo.text = itemString
            val itemRateString = item.itemRate.roundTo().toString()
            binding.tvRate.text = itemRateString
            binding.tvItemFactor.text = "${item.itemFactor}"

            // The card color is set only here at bind time; the quantity listeners below do not
            // recolor it.
            setStockAndColor(binding, viewModel, item)

            updateQuantityUI(item, binding)

            // Plus and minus share one order: change the item, sync it to the view model, redraw
            // the quantities, then recalculate through the matching callback.
            binding.ivAdd.setOnClickListener {
                item.increaseQuantity()
                viewModel.replaceDeliveredItem(item)
                updateQuantityUI(item, binding)
                if (item.promId > 0) {
                    onPromotionalDiscount?.invoke(item)
                } else {
                    onCalculateTotal?.invoke(item)
                }
            }

            binding.ivMinus.setOnClickListener {
                item.decreaseQuantity()
                viewModel.replaceDeliveredItem(item)
                updateQuantityUI(item, binding)
                if (item.promId > 0) {
                    onPromotionalDiscount?.invoke(item)
                } else {
                    onCalculateTotal?.invoke(item)
                }
            }

            // Carton and piece input is turned into base units: with itemFactor 12, 2 cartons and
            // 5 pieces give 29. setCustomQuantity gets an accept path that runs the usual sync,
            // redraw and recalculate steps, and a reject path that shows an error toast.
            binding.holderEdit.setBounceClickListener {
                showCartonPiecesInputDialog(binding.holderEdit.context, item) { cartons, pieces ->
                    val newQuantity = (cartons * item.itemFactor) + pieces
                    item.setCustomQuantity(
                        newQuantity,
                        {
                            viewModel.replaceDeliveredItem(item)
                            updateQuantityUI(item, binding)
                            if (item.promId > 0) {
                                onPromotionalDiscount?.invoke(item)
                            } else {
                                onCalculateTotal?.invoke(item)
                            }
                        },
                        {
                            binding.holderEdit.context.toastyError(binding.root.context.getString(R.string.item_qty_can_t_be_more_than_actual_qty))
                        }
                    )
                }
            }

            itemView.setOnClickListener { onClick?.invoke(item) }
        }

        private fun updateQuantityUI(
            list: OrderList,
            binding: ListItemProductDeliverDmsUpdatedBinding,
        ) {
            // deliveryQty is split into whole cartons and leftover pieces: 29 with itemFactor 12
            // shows "2/5" and "2 ctn 5 pcs".
            val cartons = list.deliveryQty / list.itemFactor
            val pieces = list.deliveryQty % list.itemFactor
            binding.tvQty1.text = "$cartons/$pieces"

            binding.etQty.text = "$cartons ctn $pieces pcs"

            // The order-quantity views and the first stock layout are hidden so that only the
            // delivery layout, with tvStockTitleLayout1, shows.
            binding.tvQtyOrderTitle.visibility = View.GONE
            binding.tvQtyOrder.visibility = View.GONE
            binding.tvStockTitleLayout.visibility = View.GONE
            binding.orderQtyLayout1.visibility = View.GONE
            binding.tvStockTitleLayout1.visibility = View.VISIBLE

            // The shown discount is the sum of the default, special and promotional delivery
            // discounts. For example, 5 + 2.5 + 10 gives 17.5, which is passed through roundTo.
            val totalDiscount =
                list.defaultDiscountOnDelivery + list.specialDiscountOnDelivery + list.promotionalDiscountOnDelivery
            binding.tvDiscountAmount.text = "${totalDiscount.roundTo()}"
            binding.tvValue.text = "${list.deliveryAmount}"
        }

        private fun setStockAndColor(
            binding: ListItemProductDeliverDmsUpdatedBinding,
            viewModel: DmsLiteViewModel,
            item: OrderList
        ) {
            // A null stock result skips to the run block and paints the card redLightMore.
            // Otherwise the stock is shown as cartons-pieces using the stock object's own
            // itemFactor, so 30 with factor 12 shows "2-6".
            viewModel.stockAvailability(item)?.let {
                val cartons = it.itemStock / it.itemFactor
                val pieces = it.itemStock % it.itemFactor
                binding.tvStock.text = "$cartons-$pieces"

                // The checks run in order: no stock, then stock below orderQty (not deliveryQty),
                // both red. Only when stock covers orderQty do the free, plain and promotion
                // colors apply.
                when {
                    //No Stock for this item
                    it.itemStock <= 0 -> {
                        binding.parentCard.setCardBackgroundColor(
                            ContextCompat.getColor(
                                binding.parentCard.context,
                                com.velsator.core.R.color.redLightUltra
                            )
                        )
                    }

                    //Order quantity is more than stock
                    (it.itemStock < item.orderQty) -> {
                        binding.parentCard.setCardBackgroundColor(
                            ContextCompat.getColor(
                                binding.parentCard.context,
                                com.velsator.core.R.color.redLightUltra
                            )
                        )
                    }

                    //Stock covers the order quantity
                    else -> {
                        // Free lines are yellow, lines with a zero order amount or promId 0 are
                        // white, and the remaining promoted lines with an amount are gray.
                        val colorRes = when {
                            item.isFree == 1 -> com.velsator.core.R.color.core_yellow_light_ultra
                            item.totalOrderAmount == 0.0 || item.promId == 0 -> com.velsator.core.R.color.white
                            else -> com.velsator.core.R.color.gray_light_trans
                        }
                        binding.parentCard.setCardBackgroundColor(
                            ContextCompat.getColor(
                                binding.parentCard.context,
                                colorRes
                            )
                        )
                    }
                }
            } ?: run {
                binding.parentCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        binding.parentCard.context,
                        com.velsator.core.R.color.redLightMore
                    )
                )
            }
        }

        /**
         * The fields are prefilled from the current deliveryQty, and a field stays blank when its
         * part is zero. On submit, empty or non-numeric text counts as 0, so blank fields confirm
         * a quantity of 0. Cancel dismisses without calling onInputConfirmed.
         */
        private fun showCartonPiecesInputDialog(
            context: Context,
            item: OrderList,
            onInputConfirmed: (Int, Int) -> Unit
        ) {
            val dialogView =
                LayoutInflater.from(context).inflate(R.layout.dialog_carton_pieces_input, null)
            val editTextCarton = dialogView.findViewById<TextInputEditText>(R.id.editTextCarton)
            val editTextPieces = dialogView.findViewById<TextInputEditText>(R.id.editTextPieces)

            val cartons = item.deliveryQty / item.itemFactor
            val pieces = item.deliveryQty % item.itemFactor

            if (cartons > 0)
                editTextCarton.setText(cartons.toString())
            if (pieces > 0)
                editTextPieces.setText(pieces.toString())
            MaterialAlertDialogBuilder(context)
                .setTitle(context.getString(R.string.enter_ctn_and_pcs))
                .setView(dialogView)
                .setPositiveButton(R.string.submit) { dialog, _ ->
                    val cartons = editTextCarton.text.toString().toIntOrNull() ?: 0
                    val pieces = editTextPieces.text.toString().toIntOrNull() ?: 0
                    onInputConfirmed(cartons, pieces)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }
}
