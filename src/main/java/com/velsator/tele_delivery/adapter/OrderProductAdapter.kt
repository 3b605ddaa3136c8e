/*
 * Shows a delivery order's products as rows and lets the user change each delivered quantity,
 * counted in cartons and pieces. A row change edits its OrderList in place through
 * increaseQuantity, decreaseQuantity or setCustomQuantity. It then pushes the item to the view
 * model with replaceDeliveredItem and redraws the row's quantity, discount and amount. Last it
 * calls onPromotionalDiscount when promId is above 0, or onCalculateTotal otherwise. submitItems
 * sets the baseline list and whether the order can be edited, and filter searches that baseline by
 * item code or name.
 */
package com.velsator.tele_delivery.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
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
import com.velsator.tele_delivery.databinding.ListItemProductTeleDeliveryBinding
import com.velsator.tele_delivery.viewModel.TeleDeliveryViewModel

class OrderProductAdapter(
    private val viewModel: TeleDeliveryViewModel
) : ListAdapter<OrderList, OrderProductAdapter.MyViewHolder>(DiffCallback()) {

    var onClick: ((OrderList) -> Unit)? = null
    /**
     * Called after a quantity change on an item whose promId is 0 or below.
     */
    var onCalculateTotal: ((OrderList) -> Unit)? = null
    /**
     * Called instead of onCalculateTotal when the changed item's promId is above 0, so the
     * promotion can be worked out again.
     */
    var onPromotionalDiscount: ((OrderList) -> Unit)? = null

    /**
     * Set only through submitItems; when false, every row hides its edit holder.
     */
    private var isActiveOrder: Boolean = true

    /**
     * Full list from the last submitItems call; filter always starts from this.
     */
    private var originalList: List<OrderList> = emptyList()
    private var filteredList: List<OrderList> = emptyList()


    class MyViewHolder(private val binding: ListItemProductTeleDeliveryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Splits deliveryQty into cartons and pieces by itemFactor, e.g. deliveryQty 27 with
        // itemFactor 12 gives 2 cartons and 3 pieces, shown as "2 - 3" and "2/3".
        @SuppressLint("SetTextI18n")
        private fun updateQuantityUI(list: OrderList, binding: ListItemProductTeleDeliveryBinding) {
            val ctn = list.deliveryQty / list.itemFactor
            val pcs = list.deliveryQty % list.itemFactor
            binding.tvQty.text = "$ctn - $pcs"
            binding.etQty.setText("$ctn/$pcs")

            // The discount shown is the sum of the default, special and promotional delivery
            // discounts, rounded by roundTo.
            binding.tvDiscountAmount.text =
                (list.defaultDiscountOnDelivery + list.specialDiscountOnDelivery + list.promotionalDiscountOnDelivery).roundTo()
                    .toString()

            binding.tvValue.text = list.deliveryAmount.toString()
        }

        fun bind(
            item: OrderList,
            onClick: ((OrderList) -> Unit)?,
            onCalculateTotal: ((OrderList) -> Unit)?,
            onPromotionalDiscount: ((OrderList) -> Unit)?,
            isActiveOrder: Boolean,
            viewModel: TeleDeliveryViewModel
        ) {

            // Editing is offered only on an active order and for items with isFree other than 1;
            // every other row gets a green stroke and a hidden edit holder.
            if (isActiveOrder && item.isFree != 1) {
                binding.holderEdit.show()
                binding.parentCard.setStrokeColor(
                    ContextCompat.getColor(
                        binding.parentCard.context,
                        R.color.dark_gray
                    )
                )
            } else {
                binding.holderEdit.gone()
                binding.parentCard.setStrokeColor(
                    ContextCompat.getColor(
                        binding.parentCard.context,
                        R.color.core_green
                    )
                )
            }

            binding.tvItemInfo.setText("${item.itemCode} - ${item.itemName}")
            binding.tvRate.setText(item.itemRate.roundTo().toString())
            binding.tvItemFactor.setText(item.itemFactor.toString())
            updateQuantityUI(item, binding)

            binding.root.setOnClickListener {
                onClick?.invoke(item)
            }

            // The order matters: change the item, store it in the view model, redraw the row, and
            // only then notify, so callbacks see the new quantity.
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

            // The dialog's cartons and pieces become one quantity, e.g. 2 cartons and 5 pieces
            // with itemFactor 12 gives 29. If setCustomQuantity rejects it, only a toast is shown:
            // the view model is not updated and the row is not redrawn.
            binding.holderEdit.setBounceClickListener {
                showCartonPiecesInputDialog(binding.holderEdit.context, item) { ctn, pcs ->
                    item.setCustomQuantity(
                        customQty = (ctn * item.itemFactor) + pcs,
                        onSuccess = {
                            viewModel.replaceDeliveredItem(item)
                            updateQuantityUI(item, binding)
                            if (item.promId > 0) {
                                onPromotionalDiscount?.invoke(item)
                            } else {
                                onCalculateTotal?.invoke(item)
                            }
                        },
                        onFailure = {
                            binding.holderEdit.context.toastyError(
                                binding.root.context.getString(com.velsator.tele_delivery.R.string.item_quantity_validation)
                            )
                        }
                    )

                }
            }
        }

        // Builds and shows a dialog prefilled with the item's current split, and passes the
        // entered cartons and pieces to onInputConfirmed only when Submit is pressed.
        private fun showCartonPiecesInputDialog(
            context: Context,
            item: OrderList,
            onInputConfirmed: (Int, Int) -> Unit
        ) {
            // Inflated with a null parent, since the dialog supplies the container the view is
            // placed in.
            val dialogView = LayoutInflater.from(context)
                .inflate(com.velsator.tele_delivery.R.layout.dialog_carton_pieces_input, null)

            val etCarton = dialogView.findViewById<TextInputEditText>(com.velsator.tele_delivery.R.id.editTextCarton)
            val etPieces = dialogView.findViewById<TextInputEditText>(com.velsator.tele_delivery.R.id.editTextPieces)

            // Zero parts are left blank, e.g. deliveryQty 12 with itemFactor 12 fills cartons with
            // 1 and leaves pieces empty.
            val existingCarton = item.deliveryQty / item.itemFactor
            val existingPieces = item.deliveryQty % item.itemFactor
            if (existingCarton > 0) etCarton.setText(existingCarton.toString())
            if (existingPieces > 0) etPieces.setText(existingPieces.toString())

            MaterialAlertDialogBuilder(context)
                .setTitle(com.velsator.tele_delivery.R.string.enter_ctn_pcs)
                .setView(dialogView)
                .setPositiveButton(com.velsator.tele_delivery.R.string.submit) { dialog, _ ->
                    val carton = etCarton.text.toString().toIntOrNull() ?: 0
                    val pieces = etPieces.text.toString().toIntOrNull() ?: 0
                    // Cancel skips this call, so the item stays unchanged.
                    onInputConfirmed(carton, pieces)
                    dialog.dismiss()
                }
                .setNegativeButton(com.velsator.tele_delivery.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ListItemProductTeleDeliveryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        // Passes the current flag and callbacks, so a rebound row picks up their latest values.
        holder.bind(item, onClick, onCalculateTotal, onPromotionalDiscount, isActiveOrder, viewModel)
    }


    fun submitItems(list: List<OrderList>, isActiveOrder: Boolean = true) {
        // Stored before submitList so rows bound from the new list use the new flag.
        this.isActiveOrder = isActiveOrder
        originalList = list
        filteredList = list
        submitList(list)
    }

    fun filter(query: String) {
        // An empty query restores the baseline; otherwise code or name must contain the query,
        // ignoring case.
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

    class DiffCallback : DiffUtil.ItemCallback<OrderList>() {
        /**
         * Rows count as the same product when their itemId matches.
         */
        override fun areItemsTheSame(oldItem: OrderList, newItem: OrderList): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        /**
         * Only these fields are compared, so a change to any other field, such as itemName or
         * itemRate, does not by itself cause a rebind.
         */
        override fun areContentsTheSame(oldItem: OrderList, newItem: OrderList): Boolean {
            return oldItem.deliveryQty == newItem.deliveryQty
                    && oldItem.specialDiscountOnDelivery == newItem.specialDiscountOnDelivery
                    && oldItem.defaultDiscountOnDelivery == newItem.defaultDiscountOnDelivery
                    && oldItem.promotionalDiscountOnDelivery == newItem.promotionalDiscountOnDelivery
                    && oldItem.deliveryAmount == newItem.deliveryAmount
                    && oldItem.promId == newItem.promId
                    && oldItem.ctn == newItem.ctn
                    && oldItem.pcs == newItem.pcs
        }
    }
}
