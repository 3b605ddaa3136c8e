/*
 * Shows each selected order product as an editable list row: cartons and pieces fields, trade
 * price, MRP with margin, line total, ETP, promotion slabs, an item-type badge and a remove
 * button. The adapter diffs rows by product id and gives each holder the shared OrderViewModel and
 * the removal callback. On every bind the holder detaches its stored watchers, fills the fields
 * from the order, and then attaches fresh watchers. From then on, edits flow through
 * updatePriceCalculations and updatePrices to the text views, and through updateOrderInViewModel
 * to OrderViewModel.insertProduct, which receives a copied OrderProduct rather than the bound one.
 */
package com.velsator.order.presentation.adapter

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.shared.navigator.OrderProduct
import com.velsator.core.user
import com.velsator.core.utils.gone
import com.velsator.core.utils.load
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.order.R
import com.velsator.order.databinding.ItemSelectedProductBinding
import com.velsator.order.databinding.SlabPromotionLayoutBinding
import com.velsator.order.presentation.viewmodels.OrderViewModel

/**
 * A ListAdapter of OrderProduct rows; the removal callback is only forwarded to holders and fires
 * when a row's remove button is tapped.
 */
class SelectedProductsAdapter(
    private val orderViewModel: OrderViewModel,
    private val onProductRemoved: (OrderProduct) -> Unit
) : ListAdapter<OrderProduct, SelectedProductsAdapter.SelectedProductViewHolder>(SelectedProductDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): SelectedProductViewHolder {
        val binding = ItemSelectedProductBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Each holder keeps its own binding and watcher fields, so one holder is reused across
        // many bind calls as views are recycled.
        return SelectedProductViewHolder(binding, orderViewModel, onProductRemoved)
    }

    override fun onBindViewHolder(holder: SelectedProductViewHolder, position: Int) {
        // getItem reads from the list last submitted to the adapter, so the row always reflects
        // the latest diffed snapshot.
        val productInfo = getItem(position)
        holder.bind(productInfo)
    }

    class SelectedProductViewHolder(
        private val binding: ItemSelectedProductBinding,
        private val orderViewModel: OrderViewModel,
        private val onProductRemoved: (OrderProduct) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept so the next bind can detach them before writing new text; a watcher left attached
         * would react to that text and send the previous row's product to the view model.
         */
        private var ctnWatcher: TextWatcher? = null
        private var pcsWatcher: TextWatcher? = null
        private var ctnPriceWatcher: TextWatcher? = null
        private var pcsPriceWatcher: TextWatcher? = null
        /**
         * True only while updateOrderInViewModel is running the insert call; cleared again at its
         * end.
         */
        private var isUpdating = false // Flag to prevent recursive updates


        /**
         * Recomputes the line from the field contents rather than from the order, so it shows what
         * is typed even before the view model has it; the result matches updatePriceCalculations
         * except that ETP has no discount added and the total has no label.
         */
        fun updatePrices(binding: ItemSelectedProductBinding, productInfo: OrderProduct) {
            // 1. Save cursor positions
            val ctnSelectionEnd = binding.etCtn.selectionEnd
            val pcsSelectionEnd = binding.etPcs.selectionEnd

            // 2. Extract values
            val ctn = binding.etCtn.text.toString().toIntOrNull() ?: 0
            val pcs = binding.etPcs.text.toString().toIntOrNull() ?: 0
            val factor = productInfo.product?.itemFactor ?: 1
            val price = productInfo.product?.price ?: 0.0
            val mrp = productInfo.product?.itemMrpPrice ?: 0.0

            // Example: 2 cartons with factor 12 plus 3 pieces gives 27 pieces; at price 10.0 the
            // total is 270.00, and at MRP 12.0 the ETP is 324.00. Empty or non-numeric fields
            // count as 0, and a missing factor counts as 1.
            val totalPcs = ctn * factor + pcs
            val total = price * totalPcs
            val etp = mrp * totalPcs

            // 3. Update text views
            binding.tvEtp.text = "ETP: ${String.format("%.2f", etp)}"
            // A zero total (no quantity, or a price of 0.0) hides the total view instead of
            // showing 0.00.
            if (total > 0) {
                binding.tvTotal.visibility = View.VISIBLE
                binding.tvTotal.text = String.format("%.2f", total)
            } else {
                binding.tvTotal.visibility = View.GONE
            }

            // 4. Restore cursor positions
            binding.etCtn.setSelection(ctnSelectionEnd)
            binding.etPcs.setSelection(pcsSelectionEnd)
        }

        /**
         * Same quantity math as updatePrices, but ETP adds the order's specialDisc and the total
         * is prefixed with "Total: "; it is called from bind and from the stored watchers'
         * onTextChanged.
         */
        private fun updatePriceCalculations(productInfo: OrderProduct) {
            val ctnText = binding.etCtn.text.toString()
            val pcsText = binding.etPcs.text.toString()
            val ctn = ctnText.toIntOrNull() ?: 0
            val pcs = pcsText.toIntOrNull() ?: 0
            val totalPcs = ctn * (productInfo.product?.itemFactor ?: 1) + pcs
            val total = totalPcs * (productInfo.product?.price ?: 0.0)
            val combinedPriceMrp = totalPcs * (productInfo.product?.itemMrpPrice ?: 0.0)
            val specialDisc = productInfo.order?.specialDisc ?: 0.0
            // Example: 27 pieces at MRP 12.0 give 324.00; with specialDisc 0.5 the ETP shows
            // 324.50. With no order, the discount is 0.0.
            val otpWithDiscount = combinedPriceMrp + specialDisc

            binding.tvEtp.text = "ETP: ${String.format("%.2f", otpWithDiscount)}"
            if (total > 0) {
                binding.tvTotal.visibility = View.VISIBLE
                binding.tvTotal.text = "Total: ${String.format("%.2f", total)}"
            } else {
                binding.tvTotal.visibility = View.GONE
            }
        }

        /**
         * Builds a new order from the typed values and hands it to the view model; nothing is sent
         * when the bound product has no order.
         */
        private fun updateOrderInViewModel(productInfo: OrderProduct) {
            // Prevent recursive updates by checking a flag
            if (isUpdating) return
            // Set before the insert call, so any call that comes back into this method while that
            // call runs returns at the check above.
            isUpdating = true

            val ctnText = binding.etCtn.text.toString()
            val pcsText = binding.etPcs.text.toString()
            val ctn = ctnText.toIntOrNull() ?: 0
            val pcs = pcsText.toIntOrNull() ?: 0
            val totalPcs = ctn * (productInfo.product?.itemFactor ?: 1) + pcs
           
            // specialDisc is a per-unit figure: defaultDiscountPercent 5.0 on price 10.0 gives
            // 0.5, not multiplied by totalPcs. Here product must be non-null, and totalPrice uses
            // the same 27 × price math as the display.
            productInfo.order?.let { order->
                orderViewModel.insertProduct(
                    orderProduct =  productInfo.copy(order = order.copy(
                    ctn = ctn,
                    pcs = pcs,
                    quantity = totalPcs,
                    specialDisc = productInfo.product!!.defaultDiscountPercent * 0.01 *productInfo.product!!.price ,// special Discount
                    totalPrice = totalPcs * (productInfo.product?.price ?: 0.0)
                    )),
                )
            }
            // Cleared after the insert call so that the next edit is sent again.
            isUpdating = false
        }

        /**
         * Opens the promotion screen with the product's promoId and, when an order exists, its
         * tagId under "tag".
         */
        private fun navigateToPromotion(productInfo: OrderProduct) {
            try {
                val bundle = Bundle().apply {
                    // Requires a non-null product; the callers check promoId through the same
                    // non-null product before calling.
                    putInt("promoId", productInfo.product!!.promoId)
                    productInfo.order?.let {
                        putInt("tag", it.tagId)
                    }
                }
                // NavController.navigate throws IllegalArgumentException when the action is not
                // reachable from the current destination, for example on a second tap after
                // leaving; that exception is swallowed here, so such a tap does nothing.
                Navigation.findNavController(itemView).navigate(R.id.navToPromotion, bundle)
            } catch (e: IllegalArgumentException) {
            }
        }

        /**
         * Order matters: old watchers come off first, the fields are filled, and only then are new
         * watchers attached, so filling the fields never reaches the view model.
         */
        fun bind(productInfo: OrderProduct) {
            // Remove existing watchers to prevent duplicates
            ctnWatcher?.let { binding.etCtn.removeTextChangedListener(it) }
            pcsWatcher?.let { binding.etPcs.removeTextChangedListener(it) }
            ctnPriceWatcher?.let { binding.etCtn.removeTextChangedListener(it) }
            pcsPriceWatcher?.let { binding.etPcs.removeTextChangedListener(it) }
            // Clearing focus here runs the previous focus listeners with hasFocus false, while the
            // stored watchers are already detached.
            binding.etCtn.clearFocus()
            binding.etPcs.clearFocus()

            // Enforce edit access
            val canEdit = productInfo.order != null
            binding.etCtn.isEnabled = canEdit
            binding.etPcs.isEnabled = canEdit
            // The remove button is shown only for products that already carry a positive total
            // price.
            binding.btnRemove.visibility = if (productInfo.totalPrice > 0.0) View.VISIBLE else View.GONE

            // Product details
            val baseName = productInfo.product?.name ?: "Unnamed"
            val sku = productInfo.product?.skuCode ?: ""
            // Example: name "Tea" with sku "T1" shows "Tea - T1"; an empty sku shows only "Tea",
            // and a missing product shows "Unnamed".
            val productName = if (sku.isNotEmpty()) "$baseName - $sku" else baseName
            binding.tvProductName.text = productName
            binding.tvTP.text = String.format("%.2f", productInfo.product?.price ?: 0.0)
            binding.tvTP.text = String.format("%.2f", productInfo.product?.price ?: 0.0)

            // Promotion navigation fires only for a product with a positive promoId, no default
            // discount and a positive total price; the same check guards both quantity fields
            // below.
            binding.fullProductLayout.setBounceClickListener   {
                if (productInfo.product!!.promoId > 0 && productInfo.product!!.defaultDiscountPercent == 0.0 && productInfo.totalPrice > 0) {
                    navigateToPromotion(productInfo)
                }
            }
            // Click listeners for navigation
            binding.etCtn.setOnTouchListener { _, event ->
                if (productInfo.product!!.promoId > 0 && productInfo.product!!.defaultDiscountPercent == 0.0 && productInfo.totalPrice > 0) {
                    if (event.action == MotionEvent.ACTION_UP) navigateToPromotion(productInfo)
                    // Returning true consumes the touch, so the field does not take focus or open
                    // the keyboard when the tap navigates instead.
                    return@setOnTouchListener true
                }
                false
            }
            binding.etPcs.setOnTouchListener { _, event ->
                if (productInfo.product!!.promoId > 0 && productInfo.product!!.defaultDiscountPercent == 0.0 && productInfo.totalPrice > 0) {
                    if (event.action == MotionEvent.ACTION_UP) navigateToPromotion(productInfo)
                    return@setOnTouchListener true
                }
                false
            }

            productInfo.order?.let { loge(it.specialDisc, "asdSpec") }

            // MRP with its margin over the trade price
            val price = productInfo.product?.price ?: 0.0
            val mrp = productInfo.product?.itemMrpPrice ?: 0.0
            // Margin is (MRP − price) / price × 100, truncated by toInt: price 10.0 with MRP 12.0
            // shows "12.00 (20%)". A price of 0.0 always shows 100%, and an MRP of 0.0 with a
            // nonzero price shows 0%.
            val marginPercent: Number = if (price == 0.0) 100 else if (mrp == 0.0) 0 else (mrp - price) / price * 100
            binding.tvMRP.text = "${String.format("%.2f", mrp)} (${marginPercent.toInt()}%)"

            productInfo.order?.let  { order ->
                binding.etCtn.setText(order.ctn.toString())
                // Puts the caret after the restored value so typing appends to it.
                binding.etCtn.setSelection(binding.etCtn.text.length)
                binding.etPcs.setText(order.pcs.toString())
                binding.etPcs.setSelection(binding.etPcs.text.length)
                // Update prices when order values are set
                if (order.totalPrice > 0) {
                    // The total text written here is replaced by the unconditional updatePrices
                    // call further down in bind.
                    updatePriceCalculations(productInfo)
                }
            }

            // Set up focus change listeners to handle empty fields
            binding.etCtn.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // When focused, clear the field if it contains "0"
                    if (binding.etCtn.text.toString() == "0") {
                        // Clearing "0" on focus changes the text, so the watchers run and the view
                        // model receives 0 for this field.
                        binding.etCtn.setText(null)
                    }
                } else {
                    // When focus is lost, set to "0" if the field is empty
                    if (binding.etCtn.text.isNullOrEmpty()) {
                        // An empty field put back to "0" on blur also passes through the watchers,
                        // which parse "0" the same way as empty.
                        binding.etCtn.setText("0")
                    }
                }
            }

            binding.etPcs.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // When focused, clear the field if it contains "0"
                    if (binding.etPcs.text.toString() == "0") {
                        binding.etPcs.setText(null)
                    }
                } else {
                    // When focus is lost, set to "0" if the field is empty
                    if (binding.etPcs.text.isNullOrEmpty()) {
                        binding.etPcs.setText("0")
                    }
                }
            }

            // This watcher is stored as well, so the removal at the top of bind detaches it.
            // Its afterTextChanged is skipped when totalPrice truncates to 0,
            // for example 0.75 gives 0.
            ctnPriceWatcher = object : TextWatcher{
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                     if (productInfo.totalPrice.toInt() == 0) return
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        if (productInfo.totalPrice.toInt() == 0) return
                        // TextView runs watchers in the order they were added, so this
                        // updatePrices call comes after the stored watcher's onTextChanged pass
                        // and before its afterTextChanged. Its unlabeled total and undiscounted
                        // ETP are therefore what stay on screen.
                        updatePrices(binding, productInfo)

                    }

            }
            binding.etCtn.addTextChangedListener(ctnPriceWatcher)
            pcsPriceWatcher = object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    if ( productInfo.totalPrice.toInt() == 0) return
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (productInfo.totalPrice.toInt() == 0 ) return
                    updatePrices(binding, productInfo)
                }

            }
            binding.etPcs.addTextChangedListener(pcsPriceWatcher)

            // Runs for every bind, whatever the total price, so the row's ETP and total always
            // match the field values just set.
            updatePrices(binding, productInfo)
            // Create TextWatcher instances
            ctnWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // onTextChanged refreshes the display on every keystroke, and afterTextChanged
                // then pushes the parsed values to the view model.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updatePriceCalculations(productInfo)
                }
                override fun afterTextChanged(s: Editable?) {
                    updateOrderInViewModel(productInfo)
                }
            }

            pcsWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updatePriceCalculations(productInfo)
                }
                override fun afterTextChanged(s: Editable?) {
                    updateOrderInViewModel(productInfo)
                }
            }

            // Attach TextWatchers
            binding.etCtn.addTextChangedListener(ctnWatcher)
            // Attached only after setText above, so the values restored from the order do not
            // trigger an insert.
            binding.etPcs.addTextChangedListener(pcsWatcher)

            // Load Image
            if ((productInfo.product?.imgLarge?.length ?: 0)>0) {
                // A non-empty large image is preferred; otherwise the short image path is used,
                // and an empty one leaves just the base URL. Both calls pass the core product
                // drawable.
                binding.ivProductImage.load(getImageBaseUrl() + productInfo.product!!.imgLarge, com.velsator.core.R.drawable.product)
            } else {
                binding.ivProductImage.loadDrawable(getImageBaseUrl() + (productInfo.product?.imgShort ?: ""), com.velsator.core.R.drawable.product)
            }

            // Handle Promotion Display
            if (!productInfo.slabInfo.isNullOrEmpty()) {
                // slabInfo holds one promotion slab per line; rows are rebuilt from scratch on
                // each bind because the container is recycled with the holder.
                binding.noPromotion.visibility = View.GONE
                binding.slabPromotion.visibility = View.VISIBLE
                binding.slabPromotion.removeAllViews()

                // Split into lines
                val allSlabs = productInfo.slabInfo?.lines() ?: emptyList()
                // Example: five lines give two visible lines and three remaining ones.
                val visibleLines = allSlabs.take(2) // first two lines
                val remainingLines = allSlabs.drop(2) // rest of the lines

                // Adds one ranked row per given line. A plain, non-clickable row counting the
                // rest is added only when some given lines are not rendered.
                fun renderSlabs(lines: List<String>) {
                    binding.slabPromotion.removeAllViews()
                    // Render the given lines
                    val itemsToRender = lines
                    itemsToRender.forEachIndexed { index, line ->
                        val itemBinding = SlabPromotionLayoutBinding.inflate(
                            LayoutInflater.from(binding.root.context),
                            binding.slabPromotion,
                            false
                        )
                        // Ranks start at 1 for display.
                        itemBinding.textRank.text = "${index + 1}"
                        itemBinding.slabText.text = line
                        binding.slabPromotion.addView(itemBinding.root)
                    }

                    // Add "Show more" if needed
                    if (lines.size > itemsToRender.size) {
                        val showMore = SlabPromotionLayoutBinding.inflate(
                            LayoutInflater.from(binding.root.context),
                            binding.slabPromotion,
                            false
                        )
                        showMore.textRank.text = "▶"
                        showMore.slabText.text = "Show more (${lines.size - 2} more)"
                        binding.slabPromotion.addView(showMore.root)
                    }
                }

                // Builds a clickable centered bold row from the slab layout; it is used for the "+
                // More" and "▲ Up" controls.
                fun createToggleView(label: String, onClick: () -> Unit): View {
                    val itemBinding = SlabPromotionLayoutBinding.inflate(
                        LayoutInflater.from(binding.root.context),
                        binding.slabPromotion,
                        false
                    )
                    // INVISIBLE rather than GONE keeps the rank column's width, so the label stays
                    // aligned with the slab rows.
                    itemBinding.textRank.visibility = View.INVISIBLE
                    itemBinding.slabText.apply {
                        text = label
                        gravity = Gravity.CENTER
                        setBackgroundResource(R.drawable.rounded_corner_bg)
                        setTextColor(ContextCompat.getColor(binding.root.context, R.color.primaryColor))
                        setTypeface(null, Typeface.BOLD)
                    }
                    itemBinding.root.setOnClickListener { onClick() }
                    return itemBinding.root
                }

                // Initial render with first two lines
                renderSlabs(visibleLines)

                // Add "Show More" button if more than two lines exist
                if (remainingLines.isNotEmpty()) {
                    // lateinit lets the "▲ Up" action, created inside moreView's own click action,
                    // refer back to moreView.
                    lateinit var moreView: View
                    moreView = createToggleView("+ More") {
                        // renderSlabs clears the container, which also detaches moreView, and this
                        // is what lets it be added again later.
                        renderSlabs(allSlabs)
                        val upView = createToggleView("▲ Up") {
                            renderSlabs(visibleLines)
                            // Adding moreView is only possible because renderSlabs just removed it
                            // from the container; a view that still has a parent cannot be added.
                            binding.slabPromotion.addView(moreView) // Show "+ More" again
                        }
                        binding.slabPromotion.addView(upView)
                    }

                    binding.slabPromotion.addView(moreView)
                }
            } else {
                // With no slab text, the slab container is hidden and a fixed "no promotion"
                // string takes its place.
                binding.slabPromotion.visibility = View.GONE
                binding.noPromotion.visibility = View.VISIBLE
                binding.noPromotion.text = binding.root.context.getString(R.string.no_promotion_available)
            }


            // Handle Item Type Badge
            if (!productInfo.product?.itemTag.isNullOrEmpty()) {
                // The tag is matched in lower case, so "MOS" and "mos" get the same green style,
                // "cbs" gets yellow, and any other non-empty tag gets red.
                binding.textItemTypeHolder.show()
                binding.textItemType.text = productInfo.product!!.itemTag
                when (productInfo.product!!.itemTag.lowercase()) {
                    "mos" -> {
                        binding.ivItemTypeBadge.setImageDrawable(
                            ContextCompat.getDrawable(binding.root.context, com.velsator.core.R.drawable.rounded_badge_bg_green)
                        )
                        binding.textItemTypeHolder.setStrokeColor(ContextCompat.getColor(binding.textItemType.context, R.color.colorCbs))
                        binding.textItemType.setTextColor(ContextCompat.getColor(binding.root.context, R.color.green))
                        binding.textItemTypeHolder.setCardBackgroundColor(
                            ContextCompat.getColor(binding.textItemType.context, R.color.material_card_green)
                        )
                    }
                    "cbs" -> {
                        binding.ivItemTypeBadge.setImageDrawable(
                            ContextCompat.getDrawable(binding.root.context, com.velsator.core.R.drawable.rounded_badge_bg_yellow)
                        )
                        binding.textItemTypeHolder.setStrokeColor(ContextCompat.getColor(binding.textItemType.context, R.color.colorMos))
                        binding.textItemType.setTextColor(ContextCompat.getColor(binding.root.context, com.velsator.core.R.color.color_type_warning))
                        binding.textItemTypeHolder.setCardBackgroundColor(
                            ContextCompat.getColor(binding.textItemType.context, R.color.material_card_yellow_light)
                        )
                    }
                    else -> {
                        binding.ivItemTypeBadge.setImageDrawable(
                            ContextCompat.getDrawable(binding.root.context, com.velsator.core.R.drawable.rounded_badge_bg_red)
                        )
                        binding.textItemTypeHolder.setStrokeColor(ContextCompat.getColor(binding.textItemType.context, R.color.colorBottom))
                        binding.textItemType.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorBottom))
                        binding.textItemTypeHolder.setCardBackgroundColor(
                            ContextCompat.getColor(binding.textItemType.context, R.color.material_card_red_light)
                        )
                    }
                }
            } else {
                binding.textItemTypeHolder.gone()
            }

            // Handle Remove Button
            binding.btnRemove.setBounceClickListener {
                // Passes the bound item unchanged; what removal does is up to the callback
                // supplied to the adapter.
                onProductRemoved(productInfo)
            }
        }

        /**
         * Uses the user's bucket image path when it is non-empty; otherwise it falls back to a
         * fixed default host.
         */
        private fun getImageBaseUrl(): String {
            val bucketImagePath = user.bucketImagePath
            return if (!TextUtils.isEmpty(bucketImagePath)) bucketImagePath else "https://images.shop.example/"
        }
    }


    /**
     * Rows are matched by product id, and their contents are compared with equals, so a changed
     * order or slab text rebinds the row.
     */
    class SelectedProductDiffCallback : DiffUtil.ItemCallback<OrderProduct>() {
        override fun areItemsTheSame(oldItem: OrderProduct, newItem: OrderProduct): Boolean {
            // Two items whose product is null both give a null id and count as the same item.
            return oldItem.product?.id == newItem.product?.id
        }

        override fun areContentsTheSame(oldItem: OrderProduct, newItem: OrderProduct): Boolean {
            return oldItem == newItem
        }
    }
}
