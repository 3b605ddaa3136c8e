/*
 * Renders order-entry rows for products in a RecyclerView, using one list layout or one grid
 * layout for every row depending on the adapter's isListView flag. Each holder fills in the name,
 * TP, MRP markup, promotion slabs and tag chip from an OrderProduct. It then wires carton and
 * piece EditTexts whose text watchers recompute ETP and Total and write orders into OrderViewModel
 * through the shared insertOrder and removeProduct calls. Each holder keeps its watchers so the
 * next bind can detach them before the field text is restored. DiffUtil matches rows by product id
 * and compares contents by equality.
 */
package com.velsator.order.presentation.adapter

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.shared.navigator.Order
import com.velsator.core.shared.navigator.OrderProduct
import com.velsator.core.user
import com.velsator.core.utils.load
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.gone
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.order.R
import com.velsator.order.databinding.ItemNewOrderGridProductGridBinding
import com.velsator.order.databinding.ItemNewOrderProductListBinding
import com.velsator.order.databinding.SlabPromotionLayoutBinding
import com.velsator.order.presentation.viewmodels.OrderViewModel

/**
 * isListView is a val and onCreateViewHolder ignores viewType, so one adapter instance always
 * builds a single kind of row. The callbacks and the view model are passed to every holder it
 * creates.
 */
class NewOrderProductListAdapter(
    private val isListView: Boolean,
    private val onProductItemClicked: (OrderProduct) -> Unit,
    private val onEditPcsClicked: (OrderProduct) -> Unit,
    private val onEditCtnClicked: (OrderProduct) -> Unit,
    private val orderViewModel: OrderViewModel
) : ListAdapter<OrderProduct, NewOrderProductListAdapter.OrderProductViewHolder>(OrderProductDiffCallback()) {

    /**
     * Sealed base, so onCreateViewHolder can return either layout and onBindViewHolder can call
     * bind without knowing which one it got. It also holds insertOrder and getImageBaseUrl, which
     * both holders use.
     */
    sealed class OrderProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: OrderProduct)
        /**
         * Context extension scoped to the holders; insertOrder uses it to report the quantity cap.
         */
        fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
            Toast.makeText(this, message, duration).show()
        }

        /**
         * Builds a new Order from the carton and piece counts and passes
         * orderViewModel.insertProduct a copy of orderProduct with that order and isAdded = true.
         * orderProduct itself then takes the same order, so item.order on the bound instance
         * reflects it. orderProduct.product must be non-null because of the !! reads. With the
         * default counts of 0 the order has quantity 0.
         */
        fun insertOrder(
            context: Context,
            orderProduct: OrderProduct,
            ctnValue: Int = 0,
            pcsValue: Int = 0,
            orderViewModel: OrderViewModel
        ) {
            val order = Order()
            // Quantity in pieces is cartons times itemFactor plus loose pieces, e.g. 2 ctn × 12 +
            // 5 pcs = 29. It has to be set before totalPrice, which multiplies it.
            order.quantity = ctnValue * orderProduct.product!!.itemFactor + pcsValue
            order.pcs = pcsValue
            order.ctn = ctnValue
            // Line total at the product price, e.g. 29 × 40.0 = 1160.0; a null price gives 0.0.
            order.totalPrice = order.quantity * (orderProduct.product?.price ?: 0.0)
            order.productId = orderProduct.product?.id ?: 0
            order.promoRef = orderProduct.product?.promoId ?: 0
            // Default discount per unit, taken as a fraction of the unit price, e.g. 10 percent of
            // 50.0 is 5.0. It is not multiplied by quantity.
            order.defaultDisc = (orderProduct.product!!.defaultDiscountPercent * .01)*orderProduct.product!!.price
            loge(order.defaultDisc,"orderDefaultDisc")

            // The country cap is checked after the order is built but before anything reaches the
            // view model. An over-limit entry only shows a toast and stores nothing.
            if (order.quantity > user.appCountry.orderMaxQty) {
                context.showToast("Can not add more than ${user.appCountry.orderMaxQty} Qty!")
                return
            }
            // The view model receives a separate instance with the order attached.
            val updatedSlabInfo = orderProduct.copy(
                order = order, isPicked = true
            )
            updatedSlabInfo.slabInfo?.let {
                loge(it, "updatedSlabInfo")
            }

            orderProduct.order = order
            orderProduct.isPicked = true
            orderViewModel.insertProduct(updatedSlabInfo)
        }

        /**
         * Holder for the list layout. ETP and Total follow the EditText contents as the user
         * types, and every edit also rewrites the stored order through updateOrder.
         */
        class ListViewHolder(
            private val binding: ItemNewOrderProductListBinding,
            private val onProductItemClicked: (OrderProduct) -> Unit,
            private val onEditPcsClicked: (OrderProduct) -> Unit,
            private val onEditCtnClicked: (OrderProduct) -> Unit,
            private val orderViewModel: OrderViewModel

        ) : OrderProductViewHolder(binding.root) {
            /**
             * Kept so bind can detach the previous item's watcher before it restores text. Without
             * this, a recycled row would keep closures over the old item and send its edits to the
             * wrong product.
             */
            private var ctnWatcher: TextWatcher? = null
            private var pcsWatcher: TextWatcher? = null
            /**
             * Re-entrancy flag for updateOrder. Every exit path resets it, including the early
             * return for the over-limit case.
             */
            private var isUpdating = false
            // Function to update price calculations (ETP and Total)
            private fun updatePriceCalculations(item: OrderProduct) {
                // Reads both fields on every call. Empty text, non-numeric text and numbers too
                // large for Int all parse as 0.
                val ctnText = binding.etCtn.text.toString()
                val pcsText = binding.etPcs.text.toString()
                val ctnValue = ctnText.toIntOrNull() ?: 0
                val pcsValue = pcsText.toIntOrNull() ?: 0

                // Calculate total price from the TP price
                val totalQuantity = (ctnValue * (item.product?.itemFactor ?: 1)) + pcsValue
                // Total uses the TP price and ETP uses the MRP price over the same piece count.
                // For example, 2 ctn × 12 + 5 = 29 pieces at TP 40.0 and MRP 50.0 shows Total
                // 1160.00 and ETP 1450.00. itemFactor falls back to 1 when the product is absent.
                val totalPrice = totalQuantity * (item.product?.price ?: 0.0)

                // Calculate ETP from the MRP price: CTN * itemFactor + PCS
                val etpQuantity = (ctnValue * (item.product?.itemFactor ?: 1)) + pcsValue
                val etpValue = etpQuantity * (item.product?.itemMrpPrice ?: 0.0)

                // Update UI
                binding.tvEtp.text = "ETP: ${"%.2f".format(etpValue)}"
                binding.tvTotal.text = "Total: ${"%.2f".format(totalPrice)}"
            }
            
            // Function to update the order
            private fun updateOrder(item: OrderProduct) {
                // Brings the view model in line with what the fields now hold. The guard stops a
                // nested call while one is running. Both watcher callbacks call this method, so a
                // single edit reaches it twice in a row with the same text.
                if (isUpdating) return // Prevent recursive calls
                isUpdating = true
                
                val ctnText = binding.etCtn.text.toString()
                val pcsText = binding.etPcs.text.toString()
                val ctnValue = ctnText.toIntOrNull() ?: 0
                val pcsValue = pcsText.toIntOrNull() ?: 0
                val totalQuantity = (ctnValue * (item.product?.itemFactor ?: 1)) + pcsValue

                // Over the cap, the order stored earlier stays as it is and only a toast appears.
                // The flag is cleared before returning so the next edit is processed.
                if (totalQuantity > user.appCountry.orderMaxQty) {
                    Toast.makeText(binding.root.context, "Maximum order quantity is ${user.appCountry.orderMaxQty}", Toast.LENGTH_SHORT).show()
                    isUpdating = false
                    return
                }
                
                // Replace or remove the stored order
                if (totalQuantity > 0) {
                    // When item.order is set, removeProduct runs before insertOrder, so a changed
                    // quantity is stored as a removal followed by an insert.
                    if (item.order != null) {
                        orderViewModel.removeProduct(item.product!!.id)
                    }
                    insertOrder(binding.root.context, item, ctnValue, pcsValue, orderViewModel)
                } else if (item.order != null) {
                    // When both fields are zero or empty, the stored order is dropped and the
                    // bound item is cleared in place. Later edits in this row then take the insert
                    // path with no removal first. If item.order was already null, nothing is sent
                    // to the view model.
                    orderViewModel.removeProduct(item.product!!.id)
                    item.order = null
                    item.isPicked = false
                }
                
                isUpdating = false
            }

            /**
             * Opens the promotion destination with promoId. The order's tagId goes in under "tag"
             * only when an order is attached, so the receiving screen must treat "tag" as
             * optional. findNavController searches up from itemView, so the row has to sit inside
             * a NavHost when it is clicked.
             */
            private fun navigateToPromotion(item: OrderProduct) {
                val bundle = Bundle().apply {
                    putInt("promoId", item.product!!.promoId)
                    if (item.order != null){
                        putInt("tag",item.order!!.tagId)
                    }

                }
                
                val navController = Navigation.findNavController(itemView)
                navController.navigate(R.id.navToPromotion, bundle)
            }

            /**
             * Recomputes ETP and Total from the fields, like updatePriceCalculations, and puts
             * each field's caret back where it was on entry. The saved offsets stay in range
             * because this method does not change the EditText contents.
             */
            private fun updatePrices(binding: ItemNewOrderProductListBinding, item: OrderProduct) {
                val ctnCursor = binding.etCtn.selectionEnd
                val pcsCursor = binding.etPcs.selectionEnd

                val ctnQty = binding.etCtn.text.toString().toIntOrNull() ?: 0
                val pcsQty = binding.etPcs.text.toString().toIntOrNull() ?: 0
                val itemFactor = item.product?.itemFactor ?: 1
                val price = item.product?.price ?: 0.0
                val etpPrice = item.product?.itemMrpPrice ?: 0.0

                val etp = (ctnQty * itemFactor + pcsQty) * etpPrice
                val total = (ctnQty * itemFactor + pcsQty) * price

                binding.tvEtp.text = "ETP: ${"%.2f".format(etp)}"
                binding.tvTotal.text = "Total: ${"%.2f".format(total)}"

                // Restore cursor position
                binding.etCtn.setSelection(ctnCursor)
                binding.etPcs.setSelection(pcsCursor)
            }

            /**
             * Order matters here. Old watchers are removed first, then the fields are filled from
             * the saved order, then updatePrices replaces the product-based totals, and only after
             * that are new watchers attached. Restoring the text therefore never triggers
             * updateOrder.
             */
            override fun bind(item: OrderProduct) {

                ctnWatcher?.let { binding.etCtn.removeTextChangedListener(it) }
                pcsWatcher?.let { binding.etPcs.removeTextChangedListener(it) }
                val productNameMsg = item.product?.name ?: "Unnamed"
                val skuCode = item.product?.skuCode ?: ""
                // The SKU is appended only when it is present; e.g. name "Soap" with SKU "A12"
                // reads "Soap - A12", while an empty SKU leaves just the name.
                val productFullName = if (skuCode.isNotEmpty()) {
                    "$productNameMsg - $skuCode"
                } else {
                    productNameMsg
                }
                binding.tvProductName.text = productFullName
                binding.tvTP.text = "TP: ${"%.2f".format(item.product?.price ?: 0.0)}"

                item.focInfo?.let { loge(it, "focInfo") }

                // Builds the free-of-charge row as three lines: maxBuyQtn-freeItemQtn, then
                // minBuyQtn-discountPercent followed by a percent sign, then the free item's name.
                // trimIndent strips the shared leading spaces. When focInfo is absent the result
                // is an empty string, which decides the no-promotion branches below.
                val foc1 = if (item.focInfo != null) {
                    val one = item.focInfo!!.maxBuyQtn
                    val two = item.focInfo!!.freeItemQtn
                    val lastOne = item.focInfo!!.minBuyQtn
                    val lastTwo = item.focInfo!!.discountPercent
                    if (!item.isFocConfirm && !item.isFocConfirm) {
                        item.order
                    }

                    """
     $one-$two,
     $lastOne-$lastTwo%
     ${item.focInfo!!.freeItemName}
     """.trimIndent()


                } else ""

                // Handle slabInfo together with FOC info
                if (!item.slabInfo.isNullOrEmpty()) {
                    // Check if slabInfo contains "No promotion information available"
                    val hasNoPromotionInfo = item.slabInfo?.contains("No promotion information available") == true
                    // Empty FOC text becomes null so it can be either prepended or skipped. The
                    // whole FOC block stays one entry at rank 1, while slabInfo is split into one
                    // entry per line. If the slab text contains the no-promotion marker, all slab
                    // lines are dropped and only the FOC row is kept.
                    val focRow = foc1.ifBlank { null }
                    val slabInfoFullText: List<String> = if (!hasNoPromotionInfo) {
                        val slabLines = item.slabInfo?.lines() ?: emptyList()
                        if (focRow != null) listOf(focRow) + slabLines else slabLines
                    } else if (focRow != null) {
                        listOf(focRow)
                    } else {
                        emptyList()
                    }

                    // For example, four slab lines plus an FOC row give five entries. The first
                    // two show with ranks 1 and 2, and the other three are hidden behind "+ More".
                    if (slabInfoFullText.isNotEmpty()) {
                        binding.noPromotion.visibility = View.GONE
                        binding.slabPromotion.visibility = View.VISIBLE
                        binding.slabPromotion.removeAllViews()

                        val visibleItems = slabInfoFullText.take(2)
                        val hiddenItems = slabInfoFullText.drop(2)

                        // Clears the container on every call, so repeated toggling rebuilds the
                        // rows instead of stacking duplicates. Ranks restart at 1 for each list
                        // passed in.
                        fun renderSlabs(list: List<String>) {
                            binding.slabPromotion.removeAllViews()
                            list.forEachIndexed { index, slab ->
                                val slabBinding = SlabPromotionLayoutBinding.inflate(
                                    LayoutInflater.from(binding.root.context),
                                    binding.slabPromotion,
                                    false
                                )
                                slabBinding.textRank.text = (index + 1).toString()
                                slabBinding.slabText.text = slab
                                binding.slabPromotion.addView(slabBinding.root)
                            }
                        }

                        // Reuses the slab row layout as a button. The rank cell is INVISIBLE
                        // rather than GONE, so it keeps its space and the label lines up with the
                        // ranked rows.
                        fun createToggleView(text: String, onClick: () -> Unit): View {
                            val toggleBinding = SlabPromotionLayoutBinding.inflate(
                                LayoutInflater.from(binding.root.context),
                                binding.slabPromotion,
                                false
                            )

                            toggleBinding.textRank.visibility = View.INVISIBLE

                            toggleBinding.slabText.apply {
                                this.text = text
                                gravity = Gravity.CENTER
                                setBackgroundResource(R.drawable.rounded_corner_bg)
                                setTextColor(
                                    ContextCompat.getColor(binding.root.context, R.color.primaryColor)
                                )
                                setTypeface(null, Typeface.BOLD)
                            }

                            toggleBinding.root.setOnClickListener { onClick() }
                            return toggleBinding.root
                        }

                        renderSlabs(visibleItems)

                        if (hiddenItems.isNotEmpty()) {
                            // lateinit lets the "▲ Up" handler, created inside moreView's own
                            // click lambda, refer back to moreView. Reattaching works because
                            // renderSlabs has already removed moreView from the container; adding
                            // a view that still has a parent throws.
                            lateinit var moreView: View
                            moreView = createToggleView("+ More") {
                                // expand
                                renderSlabs(slabInfoFullText)
                                // Each expand creates a fresh "▲ Up" view, and collapsing removes
                                // it again through renderSlabs.
                                val lessView = createToggleView("▲ Up") {
                                    renderSlabs(visibleItems)
                                    binding.slabPromotion.addView(moreView) // reattach "+ More"
                                }
                                binding.slabPromotion.addView(lessView)
                            }
                            binding.slabPromotion.addView(moreView)
                        }
                    } else if (!focRow.isNullOrBlank()) {
                        binding.noPromotion.visibility = View.GONE
                        binding.slabPromotion.visibility = View.VISIBLE
                        binding.slabPromotion.removeAllViews()
                        // Add FOC info as first entry (Rank 1)
                        val focBinding = SlabPromotionLayoutBinding.inflate(
                            LayoutInflater.from(binding.root.context),
                            binding.slabPromotion,
                            false
                        )
                        focBinding.textRank.text = "1"
                        focBinding.slabText.text = focRow
                        binding.slabPromotion.addView(focBinding.root)
                    } else {
                        // Fallback when the slab text holds only the marker and there is no FOC
                        // row: the slab container is hidden and the string resource is shown
                        // instead.
                        binding.slabPromotion.visibility = View.GONE
                        binding.noPromotion.visibility = View.VISIBLE
                        binding.noPromotion.text = binding.root.context.getString(R.string.no_promotion_available)
                    }
                } else if (foc1.isNotBlank()) {
                    // slabInfo is empty but FOC info exists
                    binding.noPromotion.visibility = View.GONE
                    binding.slabPromotion.visibility = View.VISIBLE
                    binding.slabPromotion.removeAllViews()
                    // Add FOC info as first entry (Rank 1)
                    val slabBinding = SlabPromotionLayoutBinding.inflate(
                        LayoutInflater.from(binding.root.context),
                        binding.slabPromotion,
                        false
                    )
                    slabBinding.textRank.text = "1"
                    slabBinding.slabText.text = foc1

                    binding.slabPromotion.addView(slabBinding.root)

                } else {
                    // No promotion info available
                    binding.slabPromotion.visibility = View.GONE
                    // Neither slab text nor FOC info: the same no-promotion text is shown as in
                    // the marker-only case.
                    binding.noPromotion.visibility = View.VISIBLE
                    binding.noPromotion.text = binding.root.context.getString(R.string.no_promotion_available)
                }

                val tpPrice = item.product?.price?:0.0
                val mrpPrice = item.product?.itemMrpPrice?:0.0

                // Markup of MRP over TP, truncated toward zero. TP 80.0 and MRP 100.0 give 25, and
                // an MRP below TP gives a negative number. A zero TP shows 100 and a zero MRP
                // shows 0, whatever the other price is.
                val mrpPercent = if (tpPrice != 0.0) {
                    if (mrpPrice != 0.0) {
                        (((mrpPrice - tpPrice) / tpPrice) * 100).toInt()
                    } else {
                        0
                    }
                } else {
                    100
                }


                // The first ETP and Total both use the product's own ctn, pcs and TP price.
                // updatePrices below overwrites both from the field contents, which may come from
                // the saved order instead.
                val totalAmount = (item.product!!.ctn * item.product!!.itemFactor + item.product!!.pcs)*item.product!!.price
                binding.tvMRP.text = "MRP: ${"%.2f".format(item.product?.itemMrpPrice ?: 0.0)} (${mrpPercent}%)"
                binding.tvEtp.text = "ETP: ${"%.2f".format(totalAmount)}"
                binding.tvTotal.text = "Total: ${"%.2f".format(totalAmount)}"


                // A saved order's counts take precedence over the product's. Zero is shown as an
                // empty field, so typing starts from a blank field.
                val savedCtn = item.order?.ctn ?: item.product?.ctn ?: 0
                val savedPcs = item.order?.pcs ?: item.product?.pcs ?: 0
                binding.etCtn.setText(if (savedCtn == 0) "" else savedCtn.toString())
                // Moves the caret to the end of the restored number, so typing appends digits.
                binding.etCtn.setSelection(binding.etCtn.length())
                binding.etPcs.setText(if (savedPcs == 0) "" else savedPcs.toString())
                binding.etPcs.setSelection(binding.etPcs.length())

                // A row click opens promotions only for products that have a promoId and no
                // default discount; other rows ignore the click. The listener is reassigned on
                // every bind, so it always captures the current item.
                binding.fullProductItem.setOnClickListener {
                    if (item.product!!.promoId > 0 && item.product!!.defaultDiscountPercent == 0.0) {
                        navigateToPromotion(item)
                    }
                }

                // Must come after setText, because it reads the restored field values to compute
                // ETP and Total.
                updatePrices(binding, item)

                // Create new watchers
                ctnWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        updatePriceCalculations(item)
                        updateOrder(item)
                    }
                    override fun afterTextChanged(s: Editable?) {
                        updatePriceCalculations(item)
                        updateOrder(item)
                    }
                }
                
                pcsWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        updatePriceCalculations(item)
                        updateOrder(item)
                    }
                    override fun afterTextChanged(s: Editable?) {
                        updatePriceCalculations(item)
                        updateOrder(item)
                    }
                }
                
                // Add the watchers
                binding.etCtn.addTextChangedListener(ctnWatcher)
                binding.etPcs.addTextChangedListener(pcsWatcher)
                

                // An empty imgLarge falls back to imgShort through loadDrawable. Both paths are
                // appended directly to getImageBaseUrl, and the core product drawable is passed as
                // the second argument.
                if (item.product!!.imgLarge.length >0)
                    binding.ivProductImage.load("${getImageBaseUrl()}${item.product!!.imgLarge}", com.velsator.core.R.drawable.product)
                else
                    binding.ivProductImage.loadDrawable("${getImageBaseUrl()}${item.product!!.imgShort}", com.velsator.core.R.drawable.product)


                // Passes the bound item to the adapter's callback, so a recycled row reports the
                // product it currently shows.
                binding.ivProductImage.setBounceClickListener { onProductItemClicked(item) }
                
                // Set tag chips
                val itemTag = item.product?.itemTag
                if (!itemTag.isNullOrEmpty()) {
                    binding.textItemTypeHolder.show()
                    binding.textItemType.show()
                    binding.textItemType.text = item.product!!.itemTag
                    // Tag matching ignores case: "MOS" and "mos" both get the green style, "cbs"
                    // gets the yellow one, and any other non-empty tag gets the red one. Every
                    // branch sets the badge, stroke, text colour and card background, so a
                    // recycled row never keeps the previous item's colours.
                    when (item.product!!.itemTag.lowercase()) {
                        "mos" -> {
                            // Green color
                            binding.ivItemTypeBadge.setImageDrawable(ContextCompat.getDrawable(binding.root.context, com.velsator.core.R.drawable.rounded_badge_bg_green))
                            binding.textItemTypeHolder.setStrokeColor(ContextCompat.getColor(binding.textItemType.context, R.color.colorCbs))
                            binding.textItemType.setTextColor(ContextCompat.getColor(binding.root.context, R.color.green))
                            binding.textItemTypeHolder.setCardBackgroundColor(ContextCompat.getColor(binding.textItemType.context, R.color.material_card_green))
                        }
                        "cbs" -> {
                            // Yellow color
                            binding.ivItemTypeBadge.setImageDrawable(ContextCompat.getDrawable(binding.root.context, com.velsator.core.R.drawable.rounded_badge_bg_yellow))
                            binding.textItemTypeHolder.setStrokeColor(ContextCompat.getColor(binding.textItemType.context, R.color.colorMos))
                            binding.textItemType.setTextColor(ContextCompat.getColor(binding.root.context, com.velsator.core.R.color.color_type_warning))
                            binding.textItemTypeHolder.setCardBackgroundColor(ContextCompat.getColor(binding.textItemType.context, R.color.material_card_yellow_light))

                        }
                        else -> {
                            // Red color for other types
                            binding.ivItemTypeBadge.setImageDrawable(ContextCompat.getDrawable(binding.root.context, com.velsator.core.R.drawable.rounded_badge_bg_red))
                            binding.textItemTypeHolder.setStrokeColor(ContextCompat.getColor(binding.textItemType.context, R.color.colorBottom))
                            binding.textItemType.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorBottom))
                            binding.textItemTypeHolder.setCardBackgroundColor(ContextCompat.getColor(binding.textItemType.context, R.color.material_card_red_light))
                        }
                    }
                } else {
                    binding.textItemType.gone()
                }
            }

        }

        /**
         * Holder for the grid layout. It shows zero counts as "0" and clears a lone "0" when a
         * field gains focus. Its fields are enabled only for items with a positive totalPrice. On
         * top of the stored watchers that update the order, it attaches anonymous watchers that
         * refresh prices.
         */
        class GridViewHolder(
            val binding: ItemNewOrderGridProductGridBinding,
            private val onProductItemClicked: (OrderProduct) -> Unit,
            private val onEditPcsClicked: (OrderProduct) -> Unit,
            private val onEditCtnClicked: (OrderProduct) -> Unit,
            private val orderViewModel: OrderViewModel

        ) : OrderProductViewHolder(binding.root) {
            /**
             * Same role as in ListViewHolder: bind detaches these stored watchers before it
             * restores the field text.
             */
            private var ctnWatcher: TextWatcher? = null
            private var pcsWatcher: TextWatcher? = null
            private var ctnPriceWatcher: TextWatcher? = null
            private var pcsPriceWatcher: TextWatcher? = null
            private var isUpdating = false
            // Function to update price calculations (ETP and Total)
            private fun updatePriceCalculations(item: OrderProduct) {
                // Same arithmetic as the list holder: cartons × itemFactor + pieces, priced at TP
                // for Total and at MRP for ETP, with unparsable text counted as 0.
                val ctnText = binding.etCtn.text.toString()
                val pcsText = binding.etPcs.text.toString()
                val ctnValue = ctnText.toIntOrNull() ?: 0
                val pcsValue = pcsText.toIntOrNull() ?: 0

                // Calculate total price from the TP price
                val totalQuantity = (ctnValue * (item.product?.itemFactor ?: 1)) + pcsValue
                val totalPrice = totalQuantity * (item.product?.price ?: 0.0)

                // Calculate ETP from the MRP price: CTN * itemFactor + PCS
                val etpQuantity = (ctnValue * (item.product?.itemFactor ?: 1)) + pcsValue
                val etpValue = etpQuantity * (item.product?.itemMrpPrice ?: 0.0)

                // Update UI
                binding.tvEtp.text = "ETP: ${"%.2f".format(etpValue)}"
                binding.tvTotal.text = "Total: ${"%.2f".format(totalPrice)}"
            }
            
            // Function to update the order
            private fun updateOrder(item: OrderProduct) {
                // Same flow as the list holder. Here only onTextChanged of the stored watchers
                // calls it, so one edit reaches it once.
                if (isUpdating) return // Prevent recursive calls
                isUpdating = true
                
                val ctnText = binding.etCtn.text.toString()
                val pcsText = binding.etPcs.text.toString()
                val ctnValue = ctnText.toIntOrNull() ?: 0
                val pcsValue = pcsText.toIntOrNull() ?: 0
                val totalQuantity = (ctnValue * (item.product?.itemFactor ?: 1)) + pcsValue

                // Over the cap, the view model is left unchanged and the fields keep the typed
                // value.
                if (totalQuantity > user.appCountry.orderMaxQty) {
                    Toast.makeText(binding.root.context, "Maximum order quantity is ${user.appCountry.orderMaxQty}", Toast.LENGTH_SHORT).show()
                    isUpdating = false
                    return
                }
                
                // Replace or remove the stored order
                if (totalQuantity > 0) {
                    if (item.order != null) {
                        orderViewModel.removeProduct(item.product!!.id)
                    }
                    insertOrder(binding.root.context, item, ctnValue, pcsValue, orderViewModel)
                } else if (item.order != null) {
                    // Both fields zero or empty: the order is removed and the bound item forgets
                    // it, so a later edit inserts without removing first.
                    orderViewModel.removeProduct(item.product!!.id)
                    item.order = null
                    item.isPicked = false
                }
                
                isUpdating = false
            }

            /**
             * Same bundle as the list holder: promoId always, plus "tag" only when an order is
             * attached.
             */
            private fun navigateToPromotion(item: OrderProduct) {
                val bundle = Bundle().apply {
                    putInt("promoId", item.product!!.promoId)
                    if (item.order != null){
                        putInt("tag",item.order!!.tagId)
                    }

                }

                val navController = Navigation.findNavController(itemView)
                navController.navigate(R.id.navToPromotion, bundle)
            }

            /**
             * Called from the anonymous watchers' afterTextChanged and once during bind. It reads
             * the fields, so during bind it has to run after setText.
             */
            fun updatePrices(binding: ItemNewOrderGridProductGridBinding, item: OrderProduct) {
                val ctnCursor = binding.etCtn.selectionEnd
                val pcsCursor = binding.etPcs.selectionEnd

                val ctnQty = binding.etCtn.text.toString().toIntOrNull() ?: 0
                val pcsQty = binding.etPcs.text.toString().toIntOrNull() ?: 0
                val itemFactor = item.product?.itemFactor ?: 1
                val price = item.product?.price ?: 0.0
                val etpPrice = item.product?.itemMrpPrice ?: 0.0

                val etp = (ctnQty * itemFactor + pcsQty) * etpPrice
                val total = (ctnQty * itemFactor + pcsQty) * price

                binding.tvEtp.text = "ETP: ${"%.2f".format(etp)}"
                binding.tvTotal.text = "Total: ${"%.2f".format(total)}"

                // Restore cursor position
                binding.etCtn.setSelection(ctnCursor)
                binding.etPcs.setSelection(pcsCursor)
            }

            /**
             * Detaches the stored watchers. It then fills labels and prices, builds
             * promotions, restores the fields and attaches the focus, price and order listeners,
             * in that order.
             */
            override fun bind(item: OrderProduct) {

                ctnWatcher?.let { binding.etCtn.removeTextChangedListener(it) }
                pcsWatcher?.let { binding.etPcs.removeTextChangedListener(it) }
                ctnPriceWatcher?.let { binding.etCtn.removeTextChangedListener(it) }
                pcsPriceWatcher?.let { binding.etPcs.removeTextChangedListener(it) }

                val productNameMsg = item.product?.name ?: "Unnamed"
                val skuCode = item.product?.skuCode ?: ""
                val productFullName = if (skuCode.isNotEmpty()) {
                    "$productNameMsg - $skuCode"
                } else {
                    productNameMsg
                }
                binding.tvProductName.text = productFullName
                binding.tvTP.text = "TP: ${"%.2f".format(item.product?.price ?: 0.0)}"
                val tpPrice = item.product?.price ?: 0.0
                val mrpPrice = item.product?.itemMrpPrice ?: 0.0

                // 👇 % বের করার লজিক
                val mrpPercent = if (tpPrice != 0.0) {
                    if (mrpPrice != 0.0) {
                        (((mrpPrice - tpPrice) / tpPrice) * 100).toInt()
                    } else {
                        0
                    }
                } else {
                    100
                }

                // 👇 UI-তে বসানো
                binding.tvMRP.text = "MRP: ${"%.2f".format(item.product?.itemMrpPrice ?: 0.0)} (${mrpPercent}%)"


                // Initial totals use the product's ctn, pcs and TP price. updatePrices, called
                // further down, replaces them with values from the fields.
                val totalAmount = (item.product!!.ctn * item.product!!.itemFactor + item.product!!.pcs)*item.product!!.price
                binding.tvEtp.text = "ETP: ${"%.2f".format(totalAmount)}"
                binding.tvTotal.text = "Total: ${"%.2f".format(totalAmount)}"
                
                // The grid puts both quantity pairs on one line,
                // maxBuyQtn-freeItemQtn,minBuyQtn-discountPercent%, with the free item's name on a
                // second line. An absent focInfo gives an empty string.
                val foc = if (item.focInfo != null) {
                    val one = item.focInfo!!.maxBuyQtn
                    val two = item.focInfo!!.freeItemQtn
                    val lastOne = item.focInfo!!.minBuyQtn
                    val lastTwo = item.focInfo!!.discountPercent
                    if (!item.isFocConfirm && !item.isFocConfirm) {
                        item.order
                    }
                    """
     $one-$two,$lastOne-$lastTwo%
     ${item.focInfo!!.freeItemName}
     """.trimIndent()
                } else ""

// Slab info + FOC info handling
                val hasNoPromotionInfo = item.slabInfo?.contains("No promotion information available") == true
                // lines() is only called on non-null text. A null slabInfo gives an empty list, so
                // a product with neither slab nor FOC text ends up in the last else branch.
                val slabInfoRaw: List<String> = item.slabInfo?.lines() ?: emptyList()

                // The FOC row leads at rank 1 and blank lines are dropped. For example, an empty
                // FOC and slab text "A\n\nB" give ["A", "B"].
                val filteredSlabInfo = if (!hasNoPromotionInfo) {
                    // normal case
                    (listOf(foc) + slabInfoRaw).filter { it.isNotBlank() }
                } else {
                    // slabInfo error থাকলে শুধু FOC info থাকবে
                    listOfNotNull(foc.ifBlank { null })
                }

                // Same layout as the list holder: two ranked rows up front, with the rest behind a
                // "+ More" and "▲ Up" toggle pair.
                if (filteredSlabInfo.isNotEmpty()) {
                    binding.slabPromotion.visibility = View.VISIBLE
                    binding.noPromotion.visibility = View.VISIBLE
                    binding.slabPromotion.removeAllViews()

                    val visibleItems = filteredSlabInfo.take(2)
                    val hiddenItems = filteredSlabInfo.drop(2)

                    fun renderSlabs(list: List<String>) {
                        binding.slabPromotion.removeAllViews()
                        list.forEachIndexed { index, slab ->
                            val slabBinding = SlabPromotionLayoutBinding.inflate(
                                LayoutInflater.from(binding.root.context),
                                binding.slabPromotion,
                                false
                            )
                            slabBinding.textRank.text = (index + 1).toString()
                            slabBinding.slabText.text = slab
                            binding.slabPromotion.addView(slabBinding.root)
                        }
                    }

                    fun createToggleView(text: String, onClick: () -> Unit): View {
                        val toggleBinding = SlabPromotionLayoutBinding.inflate(
                            LayoutInflater.from(binding.root.context),
                            binding.slabPromotion,
                            false
                        )

                        toggleBinding.textRank.visibility = View.INVISIBLE

                        toggleBinding.slabText.apply {
                            this.text = text
                            gravity = Gravity.CENTER
                            setBackgroundResource(R.drawable.rounded_corner_bg)
                            setTextColor(
                                ContextCompat.getColor(binding.root.context, R.color.primaryColor)
                            )
                            setTypeface(null, Typeface.BOLD)
                        }

                        toggleBinding.root.setOnClickListener { onClick() }
                        return toggleBinding.root
                    }

                    renderSlabs(visibleItems)

                    if (hiddenItems.isNotEmpty()) {
                        // lateinit allows the collapse handler inside moreView's own lambda to
                        // reattach moreView after renderSlabs has detached it.
                        lateinit var moreView: View
                        moreView = createToggleView("+ More") {
                            // expand
                            renderSlabs(filteredSlabInfo)
                            val lessView = createToggleView("▲ Up") {
                                renderSlabs(visibleItems)
                                binding.slabPromotion.addView(moreView) // reattach "+ More"
                            }
                            binding.slabPromotion.addView(lessView)
                        }
                        binding.slabPromotion.addView(moreView)
                    }
                }
                else if (hasNoPromotionInfo && foc.isBlank()) {
                    // Reached only when the marker text is present and there is no FOC row. A
                    // single unranked "No promotion" row replaces the slabs.
                    binding.slabPromotion.visibility = View.VISIBLE
                    binding.noPromotion.visibility = View.VISIBLE
                    binding.slabPromotion.removeAllViews()

                    val slabBinding = SlabPromotionLayoutBinding.inflate(
                        LayoutInflater.from(binding.root.context),
                        binding.slabPromotion,
                        false
                    )

                    slabBinding.textRank.visibility = View.INVISIBLE
                    slabBinding.slabText.apply {
                        text = "No promotion"
                        gravity = Gravity.START
                        setTypeface(null, Typeface.BOLD)
                    }
                    binding.slabPromotion.addView(slabBinding.root)
                } else {
                    // No slab lines and no FOC: both promotion views are hidden and any rows left
                    // over from the previous item are cleared.
                    binding.slabPromotion.removeAllViews()
                    binding.noPromotion.visibility = View.GONE
                    binding.slabPromotion.visibility = View.GONE
                }


                val savedCtn = item.order?.ctn ?: item.product?.ctn ?: 0
                val savedPcs = item.order?.pcs ?: item.product?.pcs ?: 0
                // Unlike the list layout, zero is written as "0". The focus listeners below blank
                // it when the user enters the field.
                binding.etCtn.setText(savedCtn.toString())
                binding.etCtn.setSelection(binding.etCtn.length())
                binding.etPcs.setText(savedPcs.toString())

                // Disable etCtn and etPcs if totalPrice is 0
                val isPriceZero = item.totalPrice > 0.0
                // The check is strictly greater than 0.0, so a zero or negative totalPrice leaves
                // both fields disabled.
                binding.etCtn.isEnabled = isPriceZero
                binding.etPcs.isEnabled = isPriceZero

                // Same promotion rule as the list row, applied to fullProductView and reassigned
                // on each bind so it captures the current item.
                binding.fullProductView.setOnClickListener {
                    if (item.product!!.promoId > 0 && item.product!!.defaultDiscountPercent == 0.0) {
                        navigateToPromotion(item)
                    }
                }


                // 🟡 Clear a lone "0" when the field gains focus
                binding.etCtn.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        val text = binding.etCtn.text.toString()
                        // This setText fires the attached text watchers, so the blanked field
                        // counts as 0 in the price and order updates that follow.
                        if (text == "0") binding.etCtn.setText("")
                    }
                }

                binding.etPcs.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        val text = binding.etPcs.text.toString()
                        if (text == "0") binding.etPcs.setText("")
                    }
                }

                // 🧩 Text change listeners
                ctnPriceWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (item.product!!.promoId > 0) {
                            val ctnDiscountPercent = item.product!!.defaultDiscountPercent
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Refreshes ETP and Total after each change to the carton field, keeping
                        // the caret where the user left it.
                        updatePrices(binding, item)
                    }
                }
                binding.etCtn.addTextChangedListener(ctnPriceWatcher)

                pcsPriceWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (item.product!!.promoId > 0) {
                            val pcsDiscountPercent = item.product!!.defaultDiscountPercent
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Same refresh for the piece field; both anonymous watchers share
                        // updatePrices.
                        updatePrices(binding, item)
                    }
                }
                binding.etPcs.addTextChangedListener(pcsPriceWatcher)

                // Initial price update
                updatePrices(binding, item)




                
                // Create new watchers
                ctnWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Only onTextChanged acts here, so each edit runs the price update and
                        // updateOrder once; afterTextChanged is left empty.
                        updatePriceCalculations(item)
                        updateOrder(item)
                    }
                    override fun afterTextChanged(s: Editable?) {}
                }
                
                pcsWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Piece edits take the same path as carton edits; updateOrder reads both
                        // fields regardless of which one changed.
                        updatePriceCalculations(item)
                        updateOrder(item)
                    }
                    override fun afterTextChanged(s: Editable?) {}
                }
                
                // Add the watchers
                binding.etCtn.addTextChangedListener(ctnWatcher)
                binding.etPcs.addTextChangedListener(pcsWatcher)


                if (item.product!!.imgLarge.length >0)
                    binding.ivProductImage.load("${getImageBaseUrl()}${item.product!!.imgLarge}", com.velsator.core.R.drawable.product)
                else
                    binding.ivProductImage.loadDrawable("${getImageBaseUrl()}${item.product!!.imgShort}", com.velsator.core.R.drawable.product)


                // Passes the bound item to the callback, so the click reports the product
                // currently shown in this cell.
                binding.ivProductImage.setBounceClickListener { onProductItemClicked(item) }
                
                val itemTag = item.product?.itemTag
                if (!itemTag.isNullOrEmpty()) {
                    binding.textItemTypeHolder.show()
                    binding.textItemType.show()
                    binding.textItemType.text = item.product!!.itemTag
                    // Case-insensitive tag styling: "mos" is green, "cbs" is yellow, anything else
                    // is red. Each branch sets all four properties, so recycled cells are fully
                    // restyled.
                    when (item.product!!.itemTag.lowercase()) {
                        "mos" -> {
                            // Green color
                            binding.ivItemTypeBadge.setImageDrawable(ContextCompat.getDrawable(binding.root.context, com.velsator.core.R.drawable.rounded_badge_bg_green))
                            binding.textItemTypeHolder.setStrokeColor(ContextCompat.getColor(binding.textItemType.context, R.color.colorCbs))
                            binding.textItemType.setTextColor(ContextCompat.getColor(binding.root.context, R.color.green))
                            binding.textItemTypeHolder.setCardBackgroundColor(ContextCompat.getColor(binding.textItemType.context, R.color.material_card_green))
                        }
                        "cbs" -> {
                            // Yellow color
                            binding.ivItemTypeBadge.setImageDrawable(ContextCompat.getDrawable(binding.root.context, com.velsator.core.R.drawable.rounded_badge_bg_yellow))
                            binding.textItemTypeHolder.setStrokeColor(ContextCompat.getColor(binding.textItemType.context, R.color.colorMos))
                            binding.textItemType.setTextColor(ContextCompat.getColor(binding.root.context, com.velsator.core.R.color.color_type_warning))
                            binding.textItemTypeHolder.setCardBackgroundColor(ContextCompat.getColor(binding.textItemType.context, R.color.material_card_yellow_light))

                        }
                        else -> {
                            // Red color for other types
                            binding.ivItemTypeBadge.setImageDrawable(ContextCompat.getDrawable(binding.root.context, com.velsator.core.R.drawable.rounded_badge_bg_red))
                            binding.textItemTypeHolder.setStrokeColor(ContextCompat.getColor(binding.textItemType.context, R.color.colorBottom))
                            binding.textItemType.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorBottom))
                            binding.textItemTypeHolder.setCardBackgroundColor(ContextCompat.getColor(binding.textItemType.context, R.color.material_card_red_light))


                        }
                    }
                } else {
                    binding.textItemType.gone()
                }
            }

        }


        /**
         * The function `getImageBaseUrl` returns the base URL for images based on the user's bucket image path.
         */
        fun getImageBaseUrl(): String {
            val bucketPath = user.bucketImagePath
            // A null or empty bucketImagePath falls back to the fixed default base. Image paths
            // are appended with no separator added, so any slash has to come from the base or from
            // the image path.
            return if (!bucketPath.isNullOrEmpty()) {
                bucketPath
            } else {
                "https://images.catalog.example/"
            }
        }

    }

    /**
     * viewType is ignored: isListView alone picks the layout, and every holder gets the same
     * callbacks and view model.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (isListView) {
            val binding = ItemNewOrderProductListBinding.inflate(layoutInflater, parent, false)
            OrderProductViewHolder.ListViewHolder(
                binding,
                onProductItemClicked,
                onEditPcsClicked,
                onEditCtnClicked,
                orderViewModel
            )
        } else {
            val binding = ItemNewOrderGridProductGridBinding.inflate(layoutInflater, parent, false)
            OrderProductViewHolder.GridViewHolder(
                binding,
                onProductItemClicked,
                onEditPcsClicked,
                onEditCtnClicked,
                orderViewModel

            )
        }
    }

    override fun onBindViewHolder(holder: OrderProductViewHolder, position: Int) {
        // Rebinds the whole row on every call; bind detaches its stored watchers first, so it can
        // run again on a recycled holder.
        holder.bind(getItem(position))
    }

    /**
     * Rows count as the same item when their product ids match; two rows whose product is null
     * also count as the same.
     */
    class OrderProductDiffCallback : DiffUtil.ItemCallback<OrderProduct>() {
        override fun areItemsTheSame(oldItem: OrderProduct, newItem: OrderProduct): Boolean {
            return oldItem.product?.id == newItem.product?.id
        }

        override fun areContentsTheSame(oldItem: OrderProduct, newItem: OrderProduct): Boolean {
            // Uses OrderProduct's own equality. Since it offers copy it is a data class, so a copy
            // carrying a different order compares as changed and is rebound.
            return oldItem == newItem
        }
    }
}
