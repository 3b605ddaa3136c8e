/*
 * Shows a filterable product list that tracks stock, where each row lets the user choose a
 * quantity in pieces, shown next to the whole cartons worked out from the item's factor. The
 * adapter keeps the full list from submitItems so that filter can build a subset and pass it to
 * the ListAdapter for diffing. Each holder's bind wires up row taps, plus/minus taps, long presses
 * and a carton/pieces dialog. Every path changes the item's quantity field directly, reports the
 * item to the shared DmsLiteViewModel, and then redraws the quantity text and the card colour.
 */
package com.velsator.dms.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.velsator.core.R
import com.velsator.core.utils.loge
import com.velsator.core.utils.setOnLongClickListenerForRepeatedUIUpdate
import com.velsator.dms.databinding.ListItemOwnGrvProductsBinding
import com.velsator.dms.model.DMItemListStockResponse.DMItemListStockResponseItem
import com.velsator.dms.viewModel.DmsLiteViewModel

class OwnGrvOrderAdapter(private val viewModel: DmsLiteViewModel) : ListAdapter<DMItemListStockResponseItem, OwnGrvOrderAdapter.MyViewHolder>(
    DiffCallback()
) {

    var onClick: ((DMItemListStockResponseItem) -> Unit)? = null
    var onCalculateTotal: ((DMItemListStockResponseItem) -> Unit)? = null

    /**
     * Holds the last full list given to submitItems. filter always searches this list, never the
     * current filtered view, so shortening a query brings back rows that a longer query removed.
     */
    private var originalList: List<DMItemListStockResponseItem> = ArrayList()
    private var filteredList: List<DMItemListStockResponseItem> = ArrayList()
    private var selectedItems: List<DMItemListStockResponseItem> = ArrayList()

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ListItemOwnGrvProductsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(binding)
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick, onCalculateTotal, viewModel)
    }

    /**
     * Replaces both the full list and the filtered list. Use this instead of calling submitList
     * directly, or a later filter call would search old data.
     */
    fun submitItems(list: List<DMItemListStockResponseItem>) {
        originalList = list
        filteredList = list
        submitList(list)
    }

    /**
     * Matches the query against item code or itemMame, ignoring case, and a null field never
     * matches. For example, query "ab" keeps a row with code "XAB12" and drops a row whose two
     * fields are both null. An empty query shows the whole of originalList again.
     */
    fun filter(query: String) {
        filteredList = if (query.isEmpty()) {
            originalList
        } else {
            originalList.filter {
                it.itemCode?.contains(query, ignoreCase = true) == true ||
                        it.itemMame?.contains(query, ignoreCase = true) == true
            }
        }
        submitList(filteredList)
    }

    class MyViewHolder(private val binding: ListItemOwnGrvProductsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var clicked = false
            private set

        @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
        fun bind(
            item: DMItemListStockResponseItem,
            onClick: ((DMItemListStockResponseItem) -> Unit)?,
            onCalculateTotal: ((DMItemListStockResponseItem) -> Unit)?,
            viewModel: DmsLiteViewModel
        ) {
            binding.apply {
                tvItemInfo.text = "${item.itemCode} - ${item.itemMame}"

                loge(item.itemFactor, "item factor")
                tvItemFactor.text = item.itemFactor.toString()

                // Each bind writes the item's current quantity here as "cartons / pieces", and the
                // text is redrawn the same way after a quantity change.
                etQty.setText("${item.quantity / item.itemFactor} / ${item.quantity}")
                // Shows stock as whole cartons, then loose pieces. For example, stock 25 with
                // factor 12 shows "2 - 1".
                tvStock.text = "${item.itemStock / item.itemFactor} - ${item.itemStock % item.itemFactor}"


                // Out-of-stock rows get the red card colour. The listeners cleared here are set
                // again further down, so the itemStock > 0 checks inside each handler are what
                // actually block input on these rows.
                if (item.itemStock <= 0) {
                    parentCard.setCardBackgroundColor(ContextCompat.getColor(parentCard.context,R.color.redLightUltra))

                    // Disable clicks if item stock is zero
                    itemView.setOnClickListener(null)
                    ivAdd.setOnClickListener(null)
                    quantityContainer.setOnClickListener(null)
                } else {
                    parentCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            parentCard.context,
                            if (item.quantity > 0) R.color.greenLightMore else R.color.white
                        )
                    )
                }

                // Increase quantity
                ivAdd.setOnClickListener {
                    // The plus tap stops at itemStock, so this button never raises quantity above
                    // the stock.
                    if (item.itemStock > 0 && (item.quantity < item.itemStock)) {
                        item.quantity++
                        loge(item.quantity,"update stock qty")
                        updateStockQuantityUi(viewModel, item, this)
                    }
                }

                // Decrease quantity
                ivMinus.setOnClickListener {
                    if (item.itemStock > 0 && (item.quantity > 0)) {
                        item.quantity--
                        loge(item.quantity,"update stock qty")
                        updateStockQuantityUi(viewModel, item, this)
                    }
                }

                // Add/Remove item from selected list
                itemView.setOnClickListener {
                    // A row tap sets quantity to 1 before toggling. If the item was already
                    // selected, addOrRemoveItem then sets the quantity back to 0.
                    if (item.itemStock > 0) {
                        item.quantity = 1
                        addOrRemoveItem(viewModel, item, this)
                    }
                }

                quantityContainer.setOnClickListener {
                    if (item.itemStock > 0) {
                        // In the dialog result, a positive carton count wins and is turned into
                        // pieces; otherwise pieces is used as it is. With factor 12, cartons 2 and
                        // pieces 5 give quantity 24, and cartons 0 and pieces 5 give 5.
                        showCartonPiecesInputDialog(quantityContainer.context, item) { carton, pieces ->
                            item.quantity = if (carton > 0) carton * item.itemFactor else pieces
                            updateStockQuantityUi(viewModel, item, this)
                        }
                    }
                }

                // The long-press path checks only the upper bound against stock, not itemStock >
                // 0. When stock is 0 and quantity is 0, the check 0 < 0 still blocks any increase.
                ivAdd.setOnLongClickListenerForRepeatedUIUpdate(100, {
                    if (item.quantity < item.itemStock) {
                        item.quantity++
                        updateStockQuantityUi(viewModel, item, binding)
                    }
                }, {})

                // The long-press decrease keeps quantity at 0 or above, the same as the tap
                // handler.
                ivMinus.setOnLongClickListenerForRepeatedUIUpdate(100, {
                    if (item.quantity > 0) {
                        item.quantity--
                        updateStockQuantityUi(viewModel, item, binding)
                    }
                }, {})
            }
        }

        @SuppressLint("SetTextI18n")
        private fun updateStockQuantityUi(model: DmsLiteViewModel, item: DMItemListStockResponseItem, binding: ListItemOwnGrvProductsBinding) {
            // This runs on every quantity change, including one that brings quantity down to 0.
            // Here the item is either added or passed to removeItemAndAddToSelectedList, and only
            // addOrRemoveItem calls removeItemFromSelectedList.
            if (!model.isItemSelected(item)) {
                model.addItemToSelectedList(item)
            } else {
                model.removeItemAndAddToSelectedList(item)
            }
            val quantity =  item.quantity
            // Cartons use integer division, and the second number is the total pieces, not the
            // remainder. For example, 30 pieces with factor 12 shows "2 / 30".
            val ctn = item.quantity / item.itemFactor
            binding.etQty.setText("$ctn / $quantity")
            // The card is green while quantity is positive and white at zero. Once this runs, it
            // replaces the red colour that bind set for an out-of-stock row.
            if (item.quantity > 0) {
                binding.parentCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        binding.parentCard.context, R.color.greenLightMore
                    )
                )
            }else{
                binding.parentCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        binding.parentCard.context, R.color.white
                    )
                )
            }
        }

        @SuppressLint("SetTextI18n")
        private fun addOrRemoveItem(
            model: DmsLiteViewModel,
            item: DMItemListStockResponseItem,
            binding: ListItemOwnGrvProductsBinding
        ) {
            // Toggles whether the item is selected. On removal, quantity is reset to 0, so the
            // text below shows "0 / 0".
            if (!model.isItemSelected(item)) {
                model.addItemToSelectedList(item)
                binding.parentCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        binding.parentCard.context, R.color.greenLightMore
                    )
                )
            } else {
                model.removeItemFromSelectedList(item)
                item.quantity = 0
                binding.parentCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        binding.parentCard.context, R.color.white
                    )
                )
            }
            val quantity =  item.quantity
            val ctn = item.quantity / item.itemFactor
            binding.etQty.setText("$ctn / $quantity")
        }

        @SuppressLint("SetTextI18n")
        private fun showCartonPiecesInputDialog(
            context: Context, item: DMItemListStockResponseItem, onInputConfirmed: (Int, Int) -> Unit
        ) {
            val inflater = LayoutInflater.from(context)
            val dialogView = inflater.inflate(com.velsator.dms.R.layout.dialog_carton_pieces_input, null)
            val editTextCarton = dialogView.findViewById<TextInputEditText>(com.velsator.dms.R.id.editTextCarton)
            val editTextPieces = dialogView.findViewById<TextInputEditText>(com.velsator.dms.R.id.editTextPieces)
            // Pre-fills cartons with the whole cartons in the current quantity and pieces with the
            // full quantity. For example, quantity 30 with factor 12 gives 2 and 30.
            val initialCartons = item.quantity / item.itemFactor
            val initialPieces = item.quantity
            editTextCarton.setText(initialCartons.toString())
            editTextPieces.setText(initialPieces.toString())

            // The Submit handler passes control to confirmCartonPiecesInput, which decides whether
            // to call onInputConfirmed and dismiss the dialog.
            MaterialAlertDialogBuilder(context).setTitle("Enter Ctn and Pcs")
                .setView(dialogView).setPositiveButton("Submit") { di, which ->
                    confirmCartonPiecesInput(
                        editTextCarton, editTextPieces, item, onInputConfirmed, di, which
                    )
                }.setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }

        @SuppressLint("SetTextI18n")
        private fun confirmCartonPiecesInput(
            editTextCarton: TextInputEditText,
            editTextPieces: TextInputEditText,
            item: DMItemListStockResponseItem,
            onInputConfirmed: (Int, Int) -> Unit,
            di: DialogInterface,
            which: Int
        ) {
            // Empty or non-numeric text in either field becomes 0.
            val cartons = editTextCarton.text.toString().toIntOrNull() ?: 0
            val pieces = editTextPieces.text.toString().toIntOrNull() ?: 0

            // Check if the input is valid
            if ((if (cartons > 0) item.itemFactor * cartons else pieces) > item.itemStock) {
                return
            } else {
                onInputConfirmed(cartons, pieces)
                di.dismiss()
            }
        }
    }

    /**
     * Rows are matched by `itemId`, and contents are compared with `==` on the item objects.
     */
    class DiffCallback : DiffUtil.ItemCallback<DMItemListStockResponseItem>() {
        override fun areItemsTheSame(oldItem: DMItemListStockResponseItem, newItem: DMItemListStockResponseItem): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(oldItem: DMItemListStockResponseItem, newItem: DMItemListStockResponseItem): Boolean {
            return oldItem == newItem
        }
    }
}
