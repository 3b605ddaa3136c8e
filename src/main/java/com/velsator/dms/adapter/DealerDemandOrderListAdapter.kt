/*
 * Shows a searchable list of demand-order products and lets the user set each product's carton
 * quantity by tap, by repeated long press, or through a dialog. The view holder changes the bound
 * item in place. Every change goes through updateQuantityUI, which recomputes gross, ctn and pcs
 * and reports the item through onCalculateTotal, and then the item is toggled in the view model's
 * selection. Call submitItems first, because filter, removeItem and undoDelete all read
 * originalList. removeItem and undoDelete share one remembered deletion, so only the latest
 * removal can be restored.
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
import com.google.gson.annotations.SerializedName
import com.velsator.core.R
import com.velsator.core.utils.loge
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setOnLongClickListenerForRepeatedUIUpdate
import com.velsator.dms.databinding.ListItemProductDoBinding
import com.velsator.dms.model.DMItemListStockResponse.DMItemListStockResponseItem
import com.velsator.dms.viewModel.DmsLiteViewModel

class DealerDemandOrderListAdapter(
    private val viewModel: DmsLiteViewModel
) : ListAdapter<DMItemListStockResponseItem, DealerDemandOrderListAdapter.MyViewHolder>(
    DiffCallback()
) {
    /**
     * Holds the full list from submitItems. filter always starts from this list, so clearing the
     * query brings back every item.
     */
    private var originalList: List<DMItemListStockResponseItem> = ArrayList()
    /**
     * Holds the list last handed to submitList by submitItems or filter.
     */
    private var filteredList: List<DMItemListStockResponseItem> = ArrayList()
    var onClick: ((DMItemListStockResponseItem) -> Unit)? = null
    /**
     * Invoked after every quantity recomputation, including the first render in bind. It fires
     * once for each row that gets bound.
     */
    var onCalculateTotal: ((DMItemListStockResponseItem) -> Unit)? = null
    var onPromotionalDiscount: ((DMItemListStockResponseItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemProductDoBinding.inflate(inflater, parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // getItem reads from the currently submitted list, so positions refer to the filtered
        // rows.
        val item = getItem(position)
        holder.bind(item, onClick, onCalculateTotal, onPromotionalDiscount, viewModel)
    }

    fun submitItems(items: List<DMItemListStockResponseItem>) {
        originalList = items
        filteredList = items
        submitList(items)
    }

    /**
     * An empty query restores originalList. Any other query keeps items whose itemCode or itemMame
     * contains it, ignoring case. For example, "ab" matches code "XAB1". Null fields are dropped
     * by filterNotNull and never match, and a query of a single space is not empty, so it filters
     * on that space.
     */
    fun filter(query: String) {
        filteredList = if (query.isEmpty()) {
            originalList
        } else {
            originalList.filter { item ->
                listOf(
                    item.itemCode,
                    item.itemMame
                ).filterNotNull().any { it.contains(query, ignoreCase = true) }
            }
        }
        submitList(filteredList)
    }


    /**
     * Pairs the removed item with the index it had, so undoDelete can put it back in the same
     * place. Gson uses the key product_info_data for the item.
     */
    data class DeletedItem(
        @SerializedName("product_info_data") val item: DMItemListStockResponseItem,
        val position: Int
    )

    /**
     * A single slot: a second removeItem overwrites the first deletion before it can be undone.
     */
    private var deletedItem: DeletedItem? = null



    /**
     * position indexes originalList, and the same index goes to viewModel.removeItemAtPosition. It
     * must lie in 0 until size, or the list access throws.
     */
    fun removeItem(position: Int) {

        deletedItem = DeletedItem(originalList[position], position)
        (originalList as MutableList).removeAt(position)
        viewModel.removeItemAtPosition(position)

        notifyItemRemoved(position)

    }

    /**
     * Does nothing when no deletion is stored. A stored position at or below the current size is
     * reinserted there, and a position equal to size appends. Otherwise the item goes to the end.
     * For example, an item removed at 5 from a list now of size 3 lands at index 3 and
     * notifyItemInserted(3) is sent. The view model still receives the stored position 5.
     */
    fun undoDelete() {
        deletedItem?.let {
            (originalList as MutableList).apply {
                if (it.position <= size) {
                    add(it.position, it.item)
                    notifyItemInserted(it.position)
                } else {
                    add(it.item)
                    notifyItemInserted(size - 1) // append to end
                }
            }
            viewModel.insertItemAtPosition(it.item,it.position)
            // Clearing the slot makes a second undo a no-op.
            deletedItem = null
        }
    }


    /**
     * Rows are matched by itemId. A matched row is rebound only when equals reports a difference
     * in content.
     */
    class DiffCallback : DiffUtil.ItemCallback<DMItemListStockResponseItem>() {
        override fun areItemsTheSame(oldItem: DMItemListStockResponseItem, newItem: DMItemListStockResponseItem): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(oldItem: DMItemListStockResponseItem, newItem: DMItemListStockResponseItem): Boolean {
            // Compare all relevant fields to determine if the content is the same
            return oldItem == newItem
        }
    }

    class MyViewHolder(
        private val binding: ListItemProductDoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var textWatcher: TextWatcher? = null
        private val defaultCardColor = binding.parentCard.cardBackgroundColor


        /**
         * Rebuilds the whole row for the given item. Every listener captures this item, so later
         * taps change the object from the list directly.
         */
        fun bind(
            item: DMItemListStockResponseItem,
            onClick: ((DMItemListStockResponseItem) -> Unit)?,
            onCalculateTotal: ((DMItemListStockResponseItem) -> Unit)?,
            onPromotionalDiscount: ((DMItemListStockResponseItem) -> Unit)?,
            viewModel: DmsLiteViewModel
        ) {
            binding.apply {
                // Labels and hint are reread from the current resources on every bind.
                setupLocaleChange(this)
                tvItemInfo.text = item.itemCode + " - " + item.itemMame
                tvRate.text = item.itemPrice.roundTo().toString()
                tvItemFactor.text = item.itemFactor.toString()

                // The last watcher is removed first, and a null or empty note clears etReply.
                textWatcher?.let { etReply.removeTextChangedListener(it) }
                if (!item.note.isNullOrEmpty()) {
                    etReply.setText(item.note)
                } else {
                    etReply.setText("")
                }

                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // Blank text is not written back, so clearing the field keeps the item's
                        // previous note.
                        if (!s.toString().isBlank())
                            item.note = s.toString()
                    }
                }
                textWatcher = watcher
                etReply.addTextChangedListener(watcher)

                // Each tap adds one carton, refreshes the row and totals, then toggles the item in
                // the view model.
                ivAdd.setOnClickListener {
                    item.quantity += 1
                    updateQuantityUI(item, binding, onCalculateTotal)
                    addOrRemoveItemInSelectedProductList(viewModel, item)
                }

                ivMinus.setOnClickListener {
                    // The guard keeps quantity from dropping below zero.
                    if (item.quantity > 0) {
                        item.quantity -= 1
                        updateQuantityUI(item, binding, onCalculateTotal)
                        addOrRemoveItemInSelectedProductList(viewModel, item)
                    }
                }



                // The dialog opens only for an ordered item. On confirm, the row and total are
                // recomputed.
                llDiscount.setOnClickListener {
                    if (item.quantity > 0) {
                        showDiscountInputDialog(llDiscount.context, item) { discountPercentage ->
                            updateQuantityUI(item, binding, onCalculateTotal)
                        }
                    }
                }

                // Add click listener to prompt for carton and pieces input
                quantityContainer.setOnClickListener {
                    // The carton count alone sets every quantity field: ctn = carton, quantity =
                    // carton, and pcs = itemFactor × carton. For example, factor 12 and 3 cartons
                    // give pcs 36.
                    showCartonPiecesInputDialog(quantityContainer.context, item) { carton, pieces ->
                        item.ctn = carton
                        item.pcs = item.itemFactor * carton
                        // Update UI and item quantities
                        item.quantity = carton

                        updateQuantityUI(item, binding, onCalculateTotal)
                        addOrRemoveItemInSelectedProductList(viewModel, item)
                    }
                }

                // Passes a repeatInterval of 100 to the core helper, which repeats the same step
                // as a single tap while the press is held.
                ivAdd.setOnLongClickListenerForRepeatedUIUpdate(
                    intervalMs = 100,
                    action = {
                        item.quantity += 1
                        updateQuantityUI(item, binding, onCalculateTotal)
                        addOrRemoveItemInSelectedProductList(viewModel, item)
                    },
                    onLongClickStopped = { }
                )

                ivMinus.setOnLongClickListenerForRepeatedUIUpdate(
                    intervalMs = 100,
                    action = {
                        if (item.quantity > 0) {
                            item.quantity -= 1
                            updateQuantityUI(item, binding, onCalculateTotal)
                            addOrRemoveItemInSelectedProductList(viewModel, item)
                        }
                    },
                    onLongClickStopped = { }
                )

                // The initial render shows the item's stored quantity and also reports it to
                // onCalculateTotal.
                updateQuantityUI(item, binding, onCalculateTotal)

            }
        }
        private fun addOrRemoveItemInSelectedProductList(
            viewModel: DmsLiteViewModel,
            item: DMItemListStockResponseItem
        ) {
            // Called after every quantity change. Whether the item is added or removed is decided
            // by toggleDOItemInSelectedList.
            viewModel.toggleDOItemInSelectedList(item )
        }

        /**
         * quantity counts cartons. For example, 2 cartons with factor 12 and price 5.0 give pcs 24
         * and gross 120.0, and the row shows "2 - 24" and "2/24". ctn and pcs are rewritten here
         * from quantity on every call. The card turns light green when quantity is above zero;
         * otherwise it returns to its default color.
         */
        private fun updateQuantityUI(
            item: DMItemListStockResponseItem,
            binding: ListItemProductDoBinding,
            onCalculateTotal: ((DMItemListStockResponseItem) -> Unit)?
        ) {
            item.gross = (item.quantity * item.itemFactor * item.itemPrice)


            val ctnValue = item.quantity
            val pcsValue = item.quantity * item.itemFactor

            binding.tvQtyOrder.text = "$ctnValue - $pcsValue"
            binding.etQty.setText("$ctnValue/$pcsValue")
            item.ctn = ctnValue
            item.pcs = pcsValue

            binding.tvValue.text = item.gross.roundTo().toString()

            if (item.quantity > 0) {
                loge(item.quantity,"item.quantity >")
                binding.parentCard.setCardBackgroundColor(
                    ContextCompat.getColor(binding.parentCard.context,R.color.greenLightMore
                        )
                )
            } else {
                binding.parentCard.setCardBackgroundColor(defaultCardColor)
            }

            // Runs last, so the listener sees the updated gross, ctn and pcs.
            onCalculateTotal?.invoke(item)
        }



        var clicked = false
            private set

        /**
         * Sets the factor and order-quantity titles and the note hint from string resources.
         */
        private fun setupLocaleChange(binding: ListItemProductDoBinding) {
            binding.tvFactorTitle.text = binding.parentCard.context.resources.getString(com.velsator.dms.R.string.factor)
            binding.tvQtyTitle.text = binding.parentCard.context.resources.getString(com.velsator.dms.R.string.order_qty)

            binding.etNote.hint = binding.parentCard.context.resources.getString(com.velsator.dms.R.string.note_hint)
        }

        /**
         * If inflation throws InflateException, the method returns and no dialog appears. Empty or
         * non-numeric input becomes 0 before onDiscountConfirmed runs.
         */
        private fun showDiscountInputDialog(
            context: Context,
            item: DMItemListStockResponseItem,
            onDiscountConfirmed: (discountPercentage: Int) -> Unit
        ) {
            val dialogView = try {
                val inflater = LayoutInflater.from(context)
                inflater.inflate(com.velsator.dms.R.layout.dialog_discount, null)
            } catch (e: InflateException) {
                return
            }
            val discountPercentageInput = dialogView?.findViewById<TextInputEditText>(com.velsator.dms.R.id.editTextPercent)

            MaterialAlertDialogBuilder(context)
                .setTitle(com.velsator.dms.R.string.special_discount)
                .setView(dialogView)
                .setPositiveButton(com.velsator.dms.R.string.submit) { dialog, _ ->
                    val discountText = discountPercentageInput?.text.toString()
                    val discountPercentage = discountText.toIntOrNull() ?: 0
                    onDiscountConfirmed(discountPercentage)
                    dialog.dismiss()
                }
                .setNegativeButton(com.velsator.dms.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }

        /**
         * Only the caller's callback changes the item. This method just reads ctn and pcs to
         * prefill the fields and parses both on submit, with empty or invalid text becoming 0.
         */
        private fun showCartonPiecesInputDialog(
            context: Context,
            item: DMItemListStockResponseItem,
            onInputConfirmed: (carton: Int, pieces: Int) -> Unit
        ) {
            val inflater = LayoutInflater.from(context)
            val dialogView = inflater.inflate(com.velsator.dms.R.layout.dialog_carton_pieces_input, null)

            val cartonInputEditText = dialogView.findViewById<TextInputEditText>(com.velsator.dms.R.id.editTextCarton)
            val piecesInputEditText = dialogView.findViewById<TextInputEditText>(com.velsator.dms.R.id.editTextPieces)
            // The pieces field is hidden but still gets prefilled and parsed.
            piecesInputEditText?.visibility = View.GONE

            // Pre-fill input fields with existing values if available
            if (item.ctn > 0) {
                cartonInputEditText.setText(item.ctn.toString())
            }
            if (item.pcs > 0) {
                piecesInputEditText.setText(item.pcs.toString())
            }

            MaterialAlertDialogBuilder(context)
                .setTitle(com.velsator.dms.R.string.enter_ctn_pcs)
                .setView(dialogView)
                .setPositiveButton(com.velsator.dms.R.string.submit) { dialog, _ ->
                    val carton = cartonInputEditText.text.toString().toIntOrNull() ?: 0
                    val pieces = piecesInputEditText.text.toString().toIntOrNull() ?: 0
                    onInputConfirmed(carton, pieces)
                    dialog.dismiss()
                }
                .setNegativeButton(com.velsator.dms.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

}
