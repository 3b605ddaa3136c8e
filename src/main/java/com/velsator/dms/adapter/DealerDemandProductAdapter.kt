/*
 * Shows product rows for building a dealer demand, where the user sets a quantity per product with
 * plus and minus taps, repeating long presses, a row tap or a cartons-and-pieces dialog. Every
 * input path changes the bound item object in place and then runs updateQuantityUI, which
 * recomputes gross, cartons and pieces from quantity and repaints the row. It then runs
 * addOrRemoveItemInSelectedProductList to update the view model's selection. submitItems stores
 * the full list, and filter submits subsets of that stored list to the ListAdapter.
 */
package com.velsator.dms.adapter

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
import com.velsator.core.utils.loge
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setOnLongClickListenerForRepeatedUIUpdate
import com.velsator.dms.databinding.ListItemProductDmsBinding
import com.velsator.dms.model.CounterSaleProduct
import com.velsator.dms.viewModel.DmsLiteViewModel

/**
 * The view model is held once and handed to every bind, so all rows read stock and selection state
 * from the same instance.
 */
class DealerDemandProductAdapter(private val viewModel: DmsLiteViewModel) :
    ListAdapter<CounterSaleProduct.ProductInfoData, DealerDemandProductAdapter.MyViewHolder>(
        DiffCallback()
    ) {

    /**
     * Holds the last list given to submitItems; filter always searches this full list, so widening
     * a query brings back rows that a narrower query hid.
     */
    private var originalList: List<CounterSaleProduct.ProductInfoData> = emptyList()
    private var filteredList: List<CounterSaleProduct.ProductInfoData> = emptyList()
    /**
     * The three callbacks are read in onBindViewHolder, so a callback assigned after rows are
     * bound only reaches them once they are rebound.
     */
    var onClick: ((CounterSaleProduct.ProductInfoData) -> Unit)? = null
    /**
     * Invoked at the end of every updateQuantityUI, including the repaint at the end of each bind.
     */
    var onCalculateTotal: ((CounterSaleProduct.ProductInfoData) -> Unit)? = null
    var onPromotionalDiscount: ((CounterSaleProduct.ProductInfoData) -> Unit)? = null


    class DiffCallback : DiffUtil.ItemCallback<CounterSaleProduct.ProductInfoData>() {
        override fun areItemsTheSame(
            oldItem: CounterSaleProduct.ProductInfoData,
            newItem: CounterSaleProduct.ProductInfoData
        ): Boolean {
            // Rows with the same itemId count as the same product, so DiffUtil can move or update
            // them rather than remove and insert them.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: CounterSaleProduct.ProductInfoData,
            newItem: CounterSaleProduct.ProductInfoData
        ): Boolean {
            return oldItem.quantity == newItem.quantity &&
                    oldItem.gross == newItem.gross &&
                    oldItem.ctn == newItem.ctn
        }
    }

    class MyViewHolder(private val binding: ListItemProductDmsBinding) : RecyclerView.ViewHolder(binding.root) {
        var clicked: Boolean = false
            private set

        /**
         * Runs again each time a holder is reused; every set call replaces the previous listener,
         * so all listeners act on the item bound most recently.
         */
        fun bind(
            item: CounterSaleProduct.ProductInfoData,
            onClick: ((CounterSaleProduct.ProductInfoData) -> Unit)?,
            onCalculateTotal: ((CounterSaleProduct.ProductInfoData) -> Unit)?,
            onPromotionalDiscount: ((CounterSaleProduct.ProductInfoData) -> Unit)?,
            viewModel: DmsLiteViewModel
        ) {
            with(binding) {
                //code & name
                tvItemInfo.text = "${item.itemCode} - ${item.itemName}"
                tvRate.text = item.itemRate.roundTo().toString()
                tvItemFactor.text = item.itemFactor.toString()

                // Handle add button
                ivAdd.setOnClickListener {
                    // A single tap adds one piece without comparing against stock; only the
                    // long-press path below stops at stock.
                    item.quantity += 1
                    updateQuantityUI(item, binding, this@MyViewHolder, viewModel, onCalculateTotal)
                    // Passing false means the view model toggle is called directly, without first
                    // checking whether the item already exists as a dealer order item.
                    addOrRemoveItemInSelectedProductList(viewModel, item, false)
                }

                // Handle minus button
                ivMinus.setOnClickListener {
                    // This guard keeps quantity from going below zero; if quantity is already
                    // zero, the tap does nothing.
                    if (item.quantity > 0) {
                        item.quantity -= 1
                        updateQuantityUI(item, binding, this@MyViewHolder, viewModel, onCalculateTotal)
                        addOrRemoveItemInSelectedProductList(viewModel, item, false)
                    }
                }

                // A row tap switches between zero and one full carton; with itemFactor 12,
                // quantity 0 becomes 12, and quantity 5 becomes 0.
                itemView.setOnClickListener {
                    onClick?.invoke(item)
                    if (item.quantity <= 0) {
                        item.quantity = item.itemFactor
                        updateQuantityUI(item, binding, this@MyViewHolder, viewModel, onCalculateTotal)
                        // Passing true means an item already present as a dealer order item is
                        // removed rather than toggled.
                        addOrRemoveItemInSelectedProductList(viewModel, item, true)
                    } else {
                        item.quantity = 0
                        updateQuantityUI(item, binding, this@MyViewHolder, viewModel, onCalculateTotal)
                        addOrRemoveItemInSelectedProductList(viewModel, item, true)
                    }
                }

                // Handle click on quantity container to show carton/pieces input dialog
                quantityContainer.setOnClickListener {
                    // Quantity is cartons times factor plus pieces; with factor 12, 2 cartons and
                    // 5 pieces give 29. Extra pieces are accepted and split again later, so 2
                    // cartons and 15 pieces give 39, shown as 3 - 3.
                    showCartonPiecesInputDialog(quantityContainer.context, item) { ctns, pcs ->
                        val quantity = (item.itemFactor * ctns) + pcs
                        // These values are overwritten straight away by updateQuantityUI, which
                        // derives ctn and pcs from quantity again.
                        item.ctn = ctns
                        item.pcs = pcs
                        item.quantity = quantity
                        updateQuantityUI(item, binding, this@MyViewHolder, viewModel, onCalculateTotal)
                        addOrRemoveItemInSelectedProductList(viewModel,item, false)
                    }
                }

                //on long click listener for add button repeated update, limited by stock
                ivAdd.setOnLongClickListenerForRepeatedUIUpdate(100,
                    {
                        // Each repeated step adds one piece only while quantity is below stock, so
                        // the repeat stops changing anything once quantity equals stock.
                        if (item.quantity < item.stock) {
                            item.quantity += 1
                            updateQuantityUI(item, binding, this@MyViewHolder, viewModel, onCalculateTotal)
                            addOrRemoveItemInSelectedProductList(viewModel,item, false)
                        }
                    },
                    { }
                )

                //on long click listener for minus button repeated update
                ivMinus.setOnLongClickListenerForRepeatedUIUpdate(100,
                    {
                        // Repeated decrement stops changing anything at zero.
                        if (item.quantity > 0) {
                            item.quantity -= 1
                            updateQuantityUI(item, binding, this@MyViewHolder, viewModel, onCalculateTotal)
                            addOrRemoveItemInSelectedProductList(viewModel, item,false)
                        }
                    },
                    { }
                )

                // Handle initial state
                updateQuantityUI(item, binding, this@MyViewHolder, viewModel, onCalculateTotal)
            }
        }

        /**
         * Treats quantity as the source of truth and rewrites gross, ctn and pcs on the item from
         * it, then recolours the card.
         */
        private fun updateQuantityUI(
            item: CounterSaleProduct.ProductInfoData,
            binding: ListItemProductDmsBinding,
            myViewHolder: MyViewHolder,
            viewModel: DmsLiteViewModel,
            onCalculateTotal: ((CounterSaleProduct.ProductInfoData) -> Unit)?
        ) {
            with(binding) {
                // Gross is recomputed on every change; for example, 27 pieces at a rate of 10.0
                // give 270.0.
                item.gross = item.quantity * item.itemRate
                // Calculate cartons and pieces based on item factor
                val cartons: Int = item.quantity / item.itemFactor
                val pieces: Int = item.quantity % item.itemFactor

                // Update quantity display
                tvQty.text = "$cartons - $pieces"
                // The edit field shows the same split as the text view, but with a slash instead
                // of a dash.
                etQty.setText("$cartons/$pieces")
                item.ctn = cartons
                item.pcs = pieces
                // Calculate and display gross total
                tvValue.text = item.gross.roundTo().toString()
                binding.tvDiscountAmount.text = item.discount.roundTo().toString()

                // Set background color based on quantity
                if (item.quantity > 0) {
                    loge(item.quantity,"item.quantity >")
                    tvStock.text = viewModel.stockAvailability(item.itemId)?.let {
                        "${it.itemStock / it.itemFactor}-${it.itemStock % it.itemFactor}"
                    } ?: ""
                    parentCard.setCardBackgroundColor(ContextCompat.getColor(parentCard.context, R.color.greenLightMore))
                } else {
                    // Set background color based on stock and stockCheck
                    setStockAndColor(binding, viewModel, item){ afterlambda ->
                        if (!afterlambda){
                            myViewHolder.itemView.setOnClickListener(null)
                            ivAdd.setOnClickListener(null)
                            quantityContainer.setOnClickListener(null)
                        }
                    }
                }

                // Call the calculate total callback if provided
                onCalculateTotal?.invoke(item)
            }
        }


        /**
         * Chooses how the view model's selection is updated: a row tap removes an item that
         * already exists as a dealer order item and toggles it otherwise, and every other path
         * always toggles.
         */
        private fun addOrRemoveItemInSelectedProductList(
            viewModel: DmsLiteViewModel,
            item: CounterSaleProduct.ProductInfoData,
            itemClicked: Boolean
        ) {
            if (itemClicked){
                if (viewModel.isDealerOrderItemExist(item)){
                    viewModel.removeDealerDemandItem(item)
                }else{
                    viewModel.toggleItemInSelectedList(item)
                }
            }else{
                viewModel.toggleItemInSelectedList(item)
            }
        }

        /**
         * Looks up stock by itemId. A missing record gives the redLightMore background. Stock of
         * zero or less gives redLightUltra and a false signal when stockCheck is on, and white
         * when it is off. Any positive stock gives white. The callback is never called with true.
         */
        private fun setStockAndColor(
            binding: ListItemProductDmsBinding,
            viewModel: DmsLiteViewModel,
            item: CounterSaleProduct.ProductInfoData,
            ifStockNotAvailable: (Boolean) -> Unit
        ) {
            val itemStockAvailability = viewModel.stockAvailability(item.itemId)
            if (itemStockAvailability != null) {
                // The stock text uses the factor from the availability record rather than the
                // item's factor; for example, stock 30 with factor 12 shows 2-6.
                val cartonsStock = itemStockAvailability.itemStock / itemStockAvailability.itemFactor
                val piecesStock = itemStockAvailability.itemStock % itemStockAvailability.itemFactor

                binding.tvStock.text = "${cartonsStock}-${piecesStock}"
                loge(item.quantity,"item.quantity >")
                if (itemStockAvailability.itemStock<=0){
                    loge(viewModel.stockCheck,"item.quantity: viewModel.stockCheck: ")
                    if (viewModel.stockCheck){
                        binding.parentCard.setCardBackgroundColor(ContextCompat.getColor(binding.parentCard.context, R.color.redLightUltra))
                        ifStockNotAvailable.invoke(false)
                    }else{
                        binding.parentCard.setCardBackgroundColor(ContextCompat.getColor(binding.parentCard.context, R.color.white))
                    }
                }else{
                    loge(item.quantity,"item.quantity >")
                    binding.parentCard.setCardBackgroundColor(ContextCompat.getColor(binding.parentCard.context, R.color.white))
                }

            }else{
                binding.tvStock.text = ""
                binding.parentCard.setCardBackgroundColor(ContextCompat.getColor(binding.parentCard.context, R.color.redLightMore))
            }
        }


        /**
         * Builds a dialog prefilled from the item. The callback runs only when the user submits,
         * and cancelling leaves the item unchanged.
         */
        private fun showCartonPiecesInputDialog(
            context: Context,
            item: CounterSaleProduct.ProductInfoData,
            onInputConfirmed: (ctns: Int, pcs: Int) -> Unit
        ) {
            val dialogView = LayoutInflater.from(context).inflate(com.velsator.dms.R.layout.dialog_carton_pieces_input, null)
            val editCtn = dialogView.findViewById<TextInputEditText>(com.velsator.dms.R.id.editTextCarton)
            val editPcs = dialogView.findViewById<TextInputEditText>(com.velsator.dms.R.id.editTextPieces)

            // A zero carton or pieces count leaves its field empty instead of showing 0.
            if (item.ctn > 0) editCtn.setText(item.ctn.toString())
            if (item.pcs > 0) editPcs.setText(item.pcs.toString())

            MaterialAlertDialogBuilder(context)
                .setTitle(com.velsator.dms.R.string.enter_ctn_pcs)
                .setView(dialogView)
                .setPositiveButton(com.velsator.dms.R.string.submit) { dialog, _ ->
                    val ctns = editCtn.text.toString().toIntOrNull() ?: 0
                    // Blank or non-numeric input becomes 0, so submitting two empty fields sets
                    // quantity to zero.
                    val pcs = editPcs.text.toString().toIntOrNull() ?: 0
                    onInputConfirmed(ctns, pcs)
                    dialog.dismiss()
                }
                .setNegativeButton(com.velsator.dms.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflates without attaching to the parent, because RecyclerView attaches the row view
        // itself.
        val binding = ListItemProductDmsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The item is the same object held in the submitted list, so changes made in the row stay
        // in that entry through filtering and rebinding.
        val item = getItem(position)
        holder.bind(item, onClick, onCalculateTotal, onPromotionalDiscount, viewModel)
    }

    /**
     * Submitting a new list also resets any active filter, since both lists point to the new list.
     */
    fun submitItems(list: List<CounterSaleProduct.ProductInfoData>) {
        originalList = list
        filteredList = list
        submitList(list)
    }

    /**
     * Matches the query against item code or name, ignoring case; for example, the query ab
     * matches code AB12. An empty query restores the full list.
     */
    fun filter(query: String) {
        filteredList = if (query.isEmpty()) {
            originalList
        } else {
            originalList.filter {
                it.itemCode.contains(query, true) ||
                        it.itemName.contains(query, true)
            }
        }
        // ListAdapter compares the filtered list with the current one using DiffCallback and
        // updates only the rows that changed.
        submitList(filteredList)
    }
}
