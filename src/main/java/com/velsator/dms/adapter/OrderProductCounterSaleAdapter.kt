/*
 * Shows counter-sale products in a RecyclerView and lets the user set an order quantity for each
 * row, counted in cartons and pieces. MyViewHolder.bind fills a row and wires the add and minus
 * buttons, long-press repeat, row tap and a carton/pieces dialog. Every one of these changes the
 * item's quantity in place and then calls updateQuantityUI. That method derives ctn, pcs, gross,
 * profit and margin, colours the card, and reports the item through onCalculateTotal. Stock and
 * stock checking come from DmsLiteViewModel, and submitItems keeps the full list so that filter
 * can narrow it and later restore it.
 */
package com.velsator.dms.adapter

import android.annotation.SuppressLint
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
import com.velsator.core.R
import com.velsator.core.utils.loge
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setOnLongClickListenerForRepeatedUIUpdate
import com.velsator.dms.databinding.ListItemProductDmsUpdatedBinding
import com.velsator.dms.model.CounterSaleProduct
import com.velsator.dms.viewModel.DmsLiteViewModel

/**
 * bind reads onClick and onCalculateTotal each time it runs, so rows bound before these callbacks
 * are set keep the earlier value until they are bound again.
 */
class OrderProductCounterSaleAdapter(private val viewModel: DmsLiteViewModel) :
    ListAdapter<CounterSaleProduct.ProductInfoData, OrderProductCounterSaleAdapter.MyViewHolder>(
        DiffCallback()
    ) {

    /**
     * Holds the full list from the last submitItems call; filter always searches this list, never
     * the subset currently shown.
     */
    private var originalList = listOf<CounterSaleProduct.ProductInfoData>()
    /**
     * Holds the last result of filter, made of the same item objects as originalList, so
     * quantities entered while a filter is active remain when the filter is cleared.
     */
    private var filteredList = listOf<CounterSaleProduct.ProductInfoData>()

    class MyViewHolder(private val binding: ListItemProductDmsUpdatedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var clicked: Boolean = false
            private set

        @SuppressLint("SetTextI18n")
        fun bind(
            item: CounterSaleProduct.ProductInfoData,
            onClick: ((CounterSaleProduct.ProductInfoData) -> Unit)?,
            onCalculateTotal: ((CounterSaleProduct.ProductInfoData) -> Unit)?,
            onPromotionalDiscount: ((CounterSaleProduct.ProductInfoData) -> Unit)?,
            viewModel: DmsLiteViewModel
        ) {
            // All listeners are assigned again on every bind, so a recycled view acts on the item
            // that is currently bound.
            binding.apply {

                tvItemInfo.text = item.itemName
                tvItemCodeInfo.text = item.itemCode
                tvRate.text = roundTo(item.itemRate).toString()
                tvItemFactor.text = item.itemFactor.toString()
                tvMRP.text = item.mrp.toString()


                // Handle Add button
                ivAdd.setOnClickListener {
                    item.quantity += 1
                    updateQuantityUI(item, binding, this@MyViewHolder,viewModel, onCalculateTotal)
                }

                ivMinus.setOnClickListener {
                    // The minus button never takes the quantity below zero.
                    if (item.quantity > 0) {
                        item.quantity -= 1
                        updateQuantityUI(item, binding, this@MyViewHolder,viewModel, onCalculateTotal)
                    }

                }
                // Tapping the row toggles it between zero and one full carton; see onItemClick.
                itemView.setOnClickListener {
                    onItemClick(onClick, item, binding, this@MyViewHolder, viewModel,onCalculateTotal, it)

                }
                binding.quantityContainer.setOnClickListener {
                    val context = binding.quantityContainer.context
                    showCartonPiecesInputDialog(context, item) { enteredCartons, enteredPieces ->
                        val finalQuantity = (enteredCartons * item.itemFactor) + enteredPieces
                        // These ctn and pcs values are recomputed from quantity by
                        // updateQuantityUI; for example, with itemFactor 12, entering 0 cartons
                        // and 30 pieces gives quantity 30, shown as 2 ctn 6 pcs.
                        item.ctn = enteredCartons
                        item.pcs = enteredPieces
                        item.quantity = finalQuantity
                        updateQuantityUI(item, binding, this@MyViewHolder, viewModel, onCalculateTotal)
                    }
                }
                // Holding add repeats the increment through the shared helper and stops once the
                // quantity reaches item.stock.
                setOnLongClickListenerForRepeatedUIUpdate(ivAdd, 100, {
                    if (item.quantity < item.stock){
                        item.quantity += 1
                        updateQuantityUI(item, binding, this@MyViewHolder,viewModel, onCalculateTotal)
                    }
                }, {})
                // Holding minus repeats the decrement and stops at zero.
                setOnLongClickListenerForRepeatedUIUpdate(ivMinus, 100, {
                    if (item.quantity > 0) {
                        item.quantity -= 1
                        updateQuantityUI(item, binding, this@MyViewHolder,viewModel, onCalculateTotal)
                    }
                }, {})
                // Runs on every bind so the row shows the item's current quantity; this also fires
                // onCalculateTotal once for each bound row.
                updateQuantityUI(item, binding, this@MyViewHolder,viewModel, onCalculateTotal)
            }
        }

        // Every quantity change ends up here: the method derives values from quantity, writes the
        // texts, picks the card colour, and calls onCalculateTotal last, after the item has been
        // updated.
        @SuppressLint("SetTextI18n")
        private fun updateQuantityUI(
            data: CounterSaleProduct.ProductInfoData,
            binding: ListItemProductDmsUpdatedBinding,
            holder: MyViewHolder,
            viewModel: DmsLiteViewModel,
            onCalculateTotal: ((CounterSaleProduct.ProductInfoData) -> Unit)?
        ) {
            // gross is quantity times itemRate, before any discount.
            data.gross = data.quantity * data.itemRate
            // Splits the pieces into whole cartons and leftover pieces, which needs a nonzero
            // itemFactor; for example, quantity 27 with factor 12 gives 2 cartons and 3 pieces,
            // shown as "2 - 3".
            val cartons = data.quantity / data.itemFactor
            val pieces = data.quantity % data.itemFactor
            binding.apply {
                tvQty.text = "$cartons - $pieces"
                etQty.setText("$cartons ctn $pieces pcs")
                data.ctn = cartons
                data.pcs = pieces
                tvValue.text = roundTo(data.gross).toString()
                tvDiscountAmount.text = roundTo(data.discount).toString()
                val mrpTotal = data.mrp * data.quantity
                // The MRP total minus the cost after a percentage discount; for example, mrp 10,
                // rate 8, quantity 5 and discount 10 give 50 - (40 - 4) = 14.
                val discountedTotal =
                    mrpTotal - ((data.itemRate * data.quantity) - ((data.itemRate * data.quantity) * (data.discount / 100.0)))
                tvProfitOrder.text = roundTo(discountedTotal).toString()

                // Gives that amount as a percent of the MRP total, so the example yields 14 / 50 *
                // 100 = 28; a zero MRP total yields 0.0 instead of a division by zero.
                val margin = if (mrpTotal != 0.0) {
                    roundTo((discountedTotal / mrpTotal) * 100)
                } else {
                    0.0
                }

                tvMargin.text = "$margin%"
            }
            // Any positive quantity gets the green card regardless of stock; the stock colour is
            // checked only when the quantity is zero.
            if (data.quantity > 0) {
                loge(data.quantity, "item.quantity >")
                binding.tvStock.text = viewModel.stockAvailability(data.itemId)?.let {
                    "${it.itemStock / it.itemFactor} ctn (${it.itemStock % it.itemFactor} pcs)"
                } ?: ""
                binding.parentCard.apply {
                    setCardBackgroundColor(ContextCompat.getColor(context, R.color.greenLightMore))
                }
            } else {
                // When the callback gets false (stock at or below zero while viewModel.stockCheck
                // is on), row tap, add and the quantity dialog are detached, while minus and both
                // long-press handlers stay attached; the next bind attaches them again.
                holder.setStockAndColor(binding, viewModel, data) { stockNotAvailable ->
                    if (!stockNotAvailable) {
                        holder.itemView.setOnClickListener(null)
                        binding.ivAdd.setOnClickListener(null)
                        binding.quantityContainer.setOnClickListener(null)
                    }
                }
            }
            onCalculateTotal?.invoke(data)
        }

        // onClick fires first, while the quantity still holds its old value.
        private fun onItemClick(
            onClick: ((CounterSaleProduct.ProductInfoData) -> Unit)?,
            data: CounterSaleProduct.ProductInfoData,
            binding: ListItemProductDmsUpdatedBinding,
            holder: MyViewHolder,
            viewModel: DmsLiteViewModel,
            onCalculateTotal: ((CounterSaleProduct.ProductInfoData) -> Unit)?,
            it: View?
        ) {
            onClick?.invoke(data)
            // An empty row is filled with one full carton (itemFactor pieces), and any quantity
            // above zero is cleared to zero.
            if (data.quantity <= 0) {
                data.quantity = data.itemFactor
                loge(data.quantity, "item.quantity >")
                updateQuantityUI(data, binding, holder, viewModel, onCalculateTotal)
            } else {
                data.quantity = 0
                loge(data.quantity, "item.quantity >")
                updateQuantityUI(data, binding, holder, viewModel, onCalculateTotal)
            }
        }

        // Writes the stock from the view model into tvStock as cartons and pieces, then colours
        // the card. It uses the redLightUltra colour when stock is at or below zero and stockCheck
        // is on, white for any other stock record, and the redLightMore colour when the view model
        // has no record for the item.
        private fun setStockAndColor(
            binding: ListItemProductDmsUpdatedBinding,
            viewModel: DmsLiteViewModel,
            item: CounterSaleProduct.ProductInfoData,
            ifStockNotAvailable: (Boolean) -> Unit
        ) {
            // Looks up stock by itemId; a null result goes to the run branch below.
            viewModel.stockAvailability(item.itemId)?.let {
                // Uses the stock record's own itemFactor, not the row item's.
                val cartonQuantity = it.itemStock / it.itemFactor
                val piecesQuantity = it.itemStock % it.itemFactor
                binding.tvStock.text = "$cartonQuantity ctn ($piecesQuantity pcs)"
                loge(item.quantity, "item.quantity >")
                val stockData = it
                if (stockData.itemStock <= 0) {
                    loge(
                        viewModel.stockCheck,
                        "item.quantity: viewModel.stockCheck: "
                    )
                    if (viewModel.stockCheck) {
                        binding.parentCard.apply {
                            setCardBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.redLightUltra
                                )
                            )
                        }
                        // This is the only call to the callback, and it always passes false.
                        ifStockNotAvailable.invoke(false)
                    } else {
                        binding.parentCard.apply {
                            setCardBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.white
                                )
                            )
                        }
                    }
                } else {
                    loge(item.quantity, "item.quantity >")
                    binding.parentCard.apply {
                        setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    }
                }

            } ?: run {
                // With no stock record, tvStock is cleared in this branch.
                binding.tvStock.text = ""
                binding.parentCard.apply {
                    setCardBackgroundColor(ContextCompat.getColor(context, R.color.redLightMore))
                }
            }
        }

        // The fields are filled in only when ctn or pcs is positive, so an empty field stands for
        // zero.
        private fun showCartonPiecesInputDialog(
            context: Context,
            item: CounterSaleProduct.ProductInfoData,
            onInputConfirmed: (Int, Int) -> Unit
        ) {
            val view =
                LayoutInflater.from(context).inflate(com.velsator.dms.R.layout.dialog_carton_pieces_input, null)
            val editTextCarton = view.findViewById<TextInputEditText>(com.velsator.dms.R.id.editTextCarton)
            val editTextPieces = view.findViewById<TextInputEditText>(com.velsator.dms.R.id.editTextPieces)
            if (item.ctn > 0) {
                editTextCarton.setText(item.ctn.toString())
            }
            if (item.pcs > 0) {
                editTextPieces.setText(item.pcs.toString())
            }
            MaterialAlertDialogBuilder(context)
                .setTitle(com.velsator.dms.R.string.enter_ctn_pcs)
                .setView(view)
                .setPositiveButton("Submit") { dialog, _ ->
                    val cartons = editTextCarton.text.toString().toIntOrNull() ?: 0
                    // Blank or non-numeric input counts as 0, so submitting two empty fields sets
                    // the quantity to 0.
                    val pieces = editTextPieces.text.toString().toIntOrNull() ?: 0

                    onInputConfirmed(cartons, pieces)
                    dialog.dismiss()
                }
                .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ListItemProductDmsUpdatedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Passes the adapter's current callbacks into each bind.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(
            getItem(position),
            onClick,
            onCalculateTotal,
            onPromotionalDiscount,
            viewModel
        )
    }

    /**
     * Resets both lists, which drops any active filter and shows the whole list.
     */
    fun submitItems(list: List<CounterSaleProduct.ProductInfoData>) {
        originalList = list
        filteredList = list
        submitList(list)
    }

    /**
     * An empty query shows originalList; any other query keeps the items whose itemCode or
     * itemName contains it, ignoring case.
     */
    fun filter(query: String) {
        filteredList = if (query.isEmpty()) originalList else originalList.filter {
            it.itemCode.contains(query, ignoreCase = true) || it.itemName.contains(
                query,
                ignoreCase = true
            )
        }
        // ListAdapter diffs the new list against the old one on a background thread, so the rows
        // shown update asynchronously.
        submitList(filteredList)
    }

    /**
     * Invoked on a row tap, before the quantity toggles.
     */
    var onClick: ((CounterSaleProduct.ProductInfoData) -> Unit)? = null
    /**
     * Invoked with the item after every quantity recalculation, including the one on each bind.
     */
    var onCalculateTotal: ((CounterSaleProduct.ProductInfoData) -> Unit)? = null
    var onPromotionalDiscount: ((CounterSaleProduct.ProductInfoData) -> Unit)? = null


    /**
     * Rows with the same itemId count as the same row, and their contents are compared with
     * ProductInfoData's equals.
     */
    class DiffCallback : DiffUtil.ItemCallback<CounterSaleProduct.ProductInfoData>() {
        override fun areItemsTheSame(
            oldItem: CounterSaleProduct.ProductInfoData,
            newItem: CounterSaleProduct.ProductInfoData
        )
                : Boolean {
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: CounterSaleProduct.ProductInfoData,
            newItem: CounterSaleProduct.ProductInfoData
        ): Boolean {
            return oldItem == newItem
        }
    }

}
