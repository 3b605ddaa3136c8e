/*
 * Shows a filterable list of stock items for an order, where each row lets the user set a carton
 * quantity and a note that are written straight onto the item object. `submitItems` keeps the full
 * list so that `filter` can narrow it by code or name and hand the result to the `ListAdapter`
 * diffing. Each change to a row's quantity follows the same order: update the item, call
 * `updateQuantityUI` to recompute gross, cartons, pieces and the card colour and invoke
 * `onCalculateTotal`, then tell the view model through `addOrRemoveItemInSelectedProductList`. The
 * view model and the three callbacks are the only links out of the adapter.
 */
package com.velsator.dms.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setOnLongClickListenerForRepeatedUIUpdate
import com.velsator.dms.R
import com.velsator.dms.databinding.ListItemProductDoBinding
import com.velsator.dms.model.DMItemListStockResponse
import com.velsator.dms.viewModel.DmsLiteViewModel

class DoProductAdapter(private val viewModel: DmsLiteViewModel) : ListAdapter<DMItemListStockResponse.DMItemListStockResponseItem, DoProductAdapter.MyViewHolder>(DiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            ListItemProductDoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentItem = getItem(position)
        // The callbacks are read here and passed by value, so a callback assigned later only
        // reaches rows bound after that point.
        holder.bind(currentItem,onClick,onCalculateTotal,onPromotionalDiscount,viewModel)
    }

    /**
     * Holds the unfiltered list from the last `submitItems` call, so every `filter` call searches
     * the full set rather than the previous result.
     */
    private var originalList: List<DMItemListStockResponse.DMItemListStockResponseItem> = listOf()
    private var filteredList: List<DMItemListStockResponse.DMItemListStockResponseItem> = listOf()

    var onClick: ((DMItemListStockResponse.DMItemListStockResponseItem) -> Unit)? = null
    var onCalculateTotal: ((DMItemListStockResponse.DMItemListStockResponseItem) -> Unit)? = null
    var onPromotionalDiscount: ((DMItemListStockResponse.DMItemListStockResponseItem) -> Unit)? = null


    /**
     * Resets both lists, so any active filter is dropped and the whole new list is shown.
     */
    fun submitItems(list: List<DMItemListStockResponse.DMItemListStockResponseItem>) {
        originalList = list
        filteredList = list
        submitList(list) // For DiffUtil
    }
    /**
     * An empty query restores the full list. Otherwise an item matches when its code or its
     * `itemMame` contains the query, ignoring case, and a null field never matches. For example,
     * "ab" matches code "XAB1". A query of spaces is not empty and is matched as text.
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



    class MyViewHolder(private val binding: ListItemProductDoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var clicked = false
            private set

        private var noteWatcher: TextWatcher? = null

        fun bind(
            item: DMItemListStockResponse.DMItemListStockResponseItem,
            onClick: ((DMItemListStockResponse.DMItemListStockResponseItem) -> Unit)?,
            onCalculateTotal: ((DMItemListStockResponse.DMItemListStockResponseItem) -> Unit)?,
            onPromotionalDiscount: ((DMItemListStockResponse.DMItemListStockResponseItem) -> Unit)?,
            viewModel: DmsLiteViewModel,
        ) {
            binding.apply {
                tvFactorTitle.text = parentCard.context.resources.getString(R.string.factor)
                tvQtyTitle.text = parentCard.context.resources.getString(R.string.order_qty)
                etNote.hint = parentCard.context.resources.getString(R.string.note_hint)

                // Item fields are written into the row on every bind, because recycled holders
                // still show the previous item.
                tvItemInfo.text = "${item.itemCode} - ${item.itemMame}"
                tvRate.text = item.itemPrice?.toDouble()?.roundTo().toString()
                tvItemFactor.text = item.itemFactor.toString()

                // The watcher from the previous bind is detached before the text is set. A
                // non-empty note is written into the reply field, and an empty one clears it.
                noteWatcher?.let { etReply.removeTextChangedListener(it) }
                if (!item.note.isNullOrEmpty()){
                    etReply.setText(item.note)
                } else {
                    etReply.setText("")
                }

                val watcher = object:
                    TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    // Blank text is not stored, so clearing the field leaves the item's earlier
                    // note in place.
                    override fun afterTextChanged(p0: Editable?) {
                        if ("$p0".isNotBlank()) {
                            item.note = "$p0"
                        }
                    }

                }
                noteWatcher = watcher
                etReply.addTextChangedListener(watcher)




                ivAdd.setOnClickListener {
                    // Adding one carton also raises pieces by `itemFactor` once `updateQuantityUI`
                    // recomputes them.
                    item.quantity = item.quantity + 1
                    updateQuantityUI(item,this,onCalculateTotal)
                    addOrRemoveItemInSelectedProductList(viewModel,item,false)

                }
                ivMinus.setOnClickListener {
                    // The guard keeps the quantity from going below zero.
                    if (item.quantity > 0) {
                        item.quantity = item.quantity - 1
                        updateQuantityUI(item,this,onCalculateTotal)
                        addOrRemoveItemInSelectedProductList(viewModel,item,false)
                    }
                }


                llDiscount.setOnClickListener {
                    // The discount dialog only opens for rows with a positive quantity. After it
                    // is confirmed, the row is recomputed and the view model is notified.
                    if (item.quantity > 0)
                    {
                        showDiscountInputDialog(llDiscount.context, item) { enteredValue ->
                            updateQuantityUI(item,this,onCalculateTotal)
                            addOrRemoveItemInSelectedProductList(viewModel,item,false)

                        }
                    }
                }

                // A tap switches the quantity between 1 and 0. Both branches pass `true`, so the
                // view model either removes the item or calls `toggleDOItemInSelectedList`,
                // depending on `isDOItemExist`.
                itemView.setOnClickListener {
                    onClick?.invoke(item)
                    if (item.quantity <= 0) {
                        item.quantity = 1
                        updateQuantityUI(item,this,onCalculateTotal)
                        addOrRemoveItemInSelectedProductList(viewModel,item,true)
                    }else{
                        item.quantity = 0
                        updateQuantityUI(item,this,onCalculateTotal)
                        addOrRemoveItemInSelectedProductList(viewModel,item,true)
                    }

                }




                // The dialog result sets the quantity to the entered cartons. For example, 4
                // cartons with factor 6 give quantity 4 and pcs 24, and `updateQuantityUI` then
                // recomputes the same values from the quantity. A blank or non-numeric entry gives
                // 0.
                quantityContainer.setOnClickListener {
                    showCartonPiecesInputDialog(quantityContainer.context, item) { cartonInput, piecesInput ->
                        item.ctn = cartonInput
                        item.pcs = item.itemFactor * cartonInput
                        item.quantity = cartonInput
                        updateQuantityUI(item,this,onCalculateTotal)
                        addOrRemoveItemInSelectedProductList(viewModel,item,false)
                    }
                }

                // A long press repeats the add step with a 100 ms interval and follows the same
                // update-then-notify order as a single click.
                setOnLongClickListenerForRepeatedUIUpdate(
                    ivAdd,
                    intervalMs = 100L,
                    action = {
                        item.quantity = item.quantity + 1
                        updateQuantityUI(
                            item,
                            binding = binding,
                            onCalculateTotal = onCalculateTotal
                        )
                        addOrRemoveItemInSelectedProductList(viewModel, item, false)
                    },
                    onLongClickStopped = {

                    }
                )
                // The repeated minus step keeps the same non-negative guard as the single click.
                setOnLongClickListenerForRepeatedUIUpdate(
                    ivMinus,
                    intervalMs = 100L,
                    action = {
                        if (item.quantity > 0) {
                            item.quantity = item.quantity - 1
                            updateQuantityUI(
                                item,
                                binding = binding,
                                onCalculateTotal = onCalculateTotal
                            )
                            addOrRemoveItemInSelectedProductList(viewModel, item, false)
                        }
                    },
                    onLongClickStopped = {

                    }
                )

                // Runs on every bind, so the row's colour and values match the item and
                // `onCalculateTotal` fires even without user input.
                updateQuantityUI(item,this,onCalculateTotal)
            }
        }

        /**
         * All quantity-derived fields come from `quantity`. For example, quantity 3, factor 12 and
         * price 5 give gross 180, ctn 3 and pcs 36, shown as "3 - 36" and "3/36". Callers must
         * change `quantity` before calling this.
         */
        private fun updateQuantityUI(
            item: DMItemListStockResponse.DMItemListStockResponseItem,
            binding: ListItemProductDoBinding,
            onCalculateTotal: ((DMItemListStockResponse.DMItemListStockResponseItem) -> Unit)?
        ) {
            item.gross = item.quantity * item.itemFactor * item.itemPrice
            val ctn = item.quantity
            val pcs = item.quantity * item.itemFactor
            binding.tvQtyOrder.text = "$ctn - $pcs"
            binding.etQty.setText("$ctn/$pcs")
            item.ctn = ctn
            item.pcs = pcs
            binding.tvValue.text = item.gross.toDouble().roundTo().toString()

            // A positive quantity marks the row with the light green card colour, and zero resets
            // it to white.
            if (item.quantity > 0) {
                binding.parentCard.setCardBackgroundColor(ContextCompat.getColor(binding.parentCard.context,com.velsator.core.R.color.greenLightMore))
            }else{
                binding.parentCard.setCardBackgroundColor(ContextCompat.getColor(binding.parentCard.context,com.velsator.core.R.color.white))
            }

            // Invoked last, so the listener sees the gross, ctn and pcs values already updated.
            onCalculateTotal?.invoke(item)
        }

        /**
         * With `clicked` true, an item the view model already holds is removed, and otherwise it
         * is passed to `toggleDOItemInSelectedList`. With `clicked` false, it always goes to
         * `toggleDOItemInSelectedList`.
         */
        private fun addOrRemoveItemInSelectedProductList(viewModel: DmsLiteViewModel, item: DMItemListStockResponse.DMItemListStockResponseItem,clicked:Boolean) {
            if (clicked)
            {
                if (viewModel.isDOItemExist(item)) {
                    viewModel.removeDOItem(item)
                } else {
                    viewModel.toggleDOItemInSelectedList(item)
                }
            }else{
                viewModel.toggleDOItemInSelectedList(item)
            }
        }

        private fun showDiscountInputDialog(
            context: Context,
            itemProductDetail: DMItemListStockResponse.DMItemListStockResponseItem,
            onConfirmed: (Int) -> Unit
        ) {
            // If the layout fails to inflate, no dialog is shown and the callback is never called.
            val dialogView = try {
                LayoutInflater.from(context).inflate(R.layout.dialog_discount, null)
            } catch (e: InflateException) {

                return
            }

            val editText = dialogView?.findViewById<TextInputEditText>(R.id.editTextPercent)

            MaterialAlertDialogBuilder(context)
                .setTitle("Special Discount")
                .setView(dialogView)
                .setPositiveButton("Submit") { d, _ ->
                    val percent = editText?.text.toString().toIntOrNull() ?: 0
                    onConfirmed(percent)
                    d.dismiss()
                }
                .setNegativeButton("Cancel") { d, _ -> d.dismiss() }
                .show()
        }

        private fun showCartonPiecesInputDialog(
            context: Context,
            item: DMItemListStockResponse.DMItemListStockResponseItem,
            onInputConfirmed: (Int, Int) -> Unit
        ) {
            // Inflated without a parent because the dialog supplies its own container.
            val dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_carton_pieces_input, null)

            val editCarton = dialogView.findViewById<TextInputEditText>(R.id.editTextCarton)
            val editPieces = dialogView.findViewById<TextInputEditText>(R.id.editTextPieces)
            // The pieces field is hidden, so in practice only the carton value comes from the
            // user.
            editPieces?.visibility = View.GONE

            // Current values prefill the fields only when positive, so a zero quantity shows empty
            // fields.
            if (item.ctn > 0) {
                editCarton?.setText(item.ctn.toString())
            }

            if (item.pcs > 0) {
                editPieces?.setText(item.pcs.toString())
            }

            MaterialAlertDialogBuilder(context)
                .setTitle("Enter Ctn and Pcs")
                .setView(dialogView)
                .setPositiveButton("Submit") { dialog, _ ->
                    val cartonStr = editCarton?.text.toString()
                    val piecesStr = editPieces?.text.toString()
                    // Unparseable input falls back to 0, so submitting an empty carton field sets
                    // the quantity to 0.
                    val cartons = cartonStr.toIntOrNull() ?: 0
                    val pieces = piecesStr.toIntOrNull() ?: 0
                    onInputConfirmed(cartons, pieces)
                    dialog.dismiss()
                }
                .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }
    /**
     * Rows are matched by `itemId`, and contents are compared with `==` on the item objects.
     */
    class DiffCallback : DiffUtil.ItemCallback<DMItemListStockResponse.DMItemListStockResponseItem>() {
        override fun areItemsTheSame(
            oldItem: DMItemListStockResponse.DMItemListStockResponseItem,
            newItem: DMItemListStockResponse.DMItemListStockResponseItem
        ): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: DMItemListStockResponse.DMItemListStockResponseItem,
            newItem: DMItemListStockResponse.DMItemListStockResponseItem
        ): Boolean {
            return oldItem == newItem
        }
    }
}
