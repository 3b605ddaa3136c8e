/*
 * Shows order products in a RecyclerView as list or grid rows, and turns carton and piece entries
 * typed into a row into order records through OrderViewModel. ListAdapter diffs submitted lists
 * with OrderProductDiffCallback, and onBindViewHolder hands each item to a holder's bind. The list
 * holder fills its views, then attaches TextWatchers that recompute totals and call updateOrder,
 * which removes and re-inserts the product in the view model. An isUpdating flag shared by bind,
 * the watchers and updateOrder stops programmatic text changes from feeding back into orders.
 * onViewRecycled calls cleanup so that watchers from an earlier bind are detached before the
 * holder is reused.
 */
package com.velsator.order.presentation.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.shared.navigator.Order
import com.velsator.core.shared.navigator.OrderProduct
import com.velsator.core.user
import com.velsator.core.utils.load
import com.velsator.core.utils.setBounceClickListener
import com.velsator.order.R
import com.velsator.order.databinding.ItemNewOrderGridProductGridBinding
import com.velsator.order.databinding.ItemProductLayoutBinding
import com.velsator.order.presentation.viewmodels.OrderViewModel

/**
 * isListView is fixed at construction, so every holder this adapter creates is of the same kind;
 * the three callbacks and the view model are passed unchanged into each holder.
 */
class OrderProductAdapter(
    private val isListView: Boolean,
    private val onProductItemClicked: (OrderProduct) -> Unit,
    private val onEditPcsClicked: (OrderProduct) -> Unit,
    private val onEditCtnClicked: (OrderProduct) -> Unit,
    private val orderViewModel: OrderViewModel
) : ListAdapter<OrderProduct, OrderProductAdapter.OrderProductViewHolder>(OrderProductDiffCallback()) {

    /**
     * viewType is not used; the layout and holder class depend only on isListView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return if (isListView) {
            val binding = ItemProductLayoutBinding.inflate(layoutInflater, parent, false)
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
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Detaching the watchers here stops a recycled row from pushing its old item's quantities into
     * the view model when the next bind sets new text.
     */
    override fun onViewRecycled(holder: OrderProductViewHolder) {
        super.onViewRecycled(holder)
        holder.cleanup()
    }

    /**
     * Subclasses implement bind to fill a row and cleanup to undo what bind attached; the
     * protected helpers below are shared by both.
     */
    abstract class OrderProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: OrderProduct)
        abstract fun cleanup()

        // Utility methods that can be shared between holders
        protected fun showToast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
            Toast.makeText(context, message, duration).show()
        }

        /**
         * Builds a fresh Order from carton and piece counts and stores a copy of orderProduct that
         * carries it with isPicked set to true; the orderProduct passed in is not changed.
         * Quantities above the country maximum only show a toast.
         */
        protected fun insertOrder(
            context: Context,
            orderProduct: OrderProduct,
            ctnValue: Int = 0,
            pcsValue: Int = 0,
            orderViewModel: OrderViewModel
        ) {
            val order = Order()
            // A missing product counts as factor 1, so cartons then count as single units; for
            // example 2 cartons with factor 12 plus 3 pieces give 27.
            order.quantity = (ctnValue * (orderProduct.product?.itemFactor ?: 1)) + pcsValue
            order.pcs = pcsValue
            order.ctn = ctnValue
            // Priced on the whole quantity; a missing price gives a total of 0.0.
            order.totalPrice = order.quantity * (orderProduct.product?.price ?: 0.0)
            order.productId = orderProduct.product?.id ?: 0
            order.promoRef = orderProduct.product?.promoId ?: 0
            // Per-unit discount amount, not a percentage: 5 percent on a price of 40.0 gives 2.0.
            order.defaultDisc = (orderProduct.product?.defaultDiscountPercent ?: 0.0) * 0.01 * (orderProduct.product?.price ?: 0.0)

            // Checked after the Order is built but before anything reaches the view model, so a
            // rejected quantity leaves the stored order as it was.
            if (order.quantity > user.appCountry.orderMaxQty) {
                showToast(context, "Can not add more than ${user.appCountry.orderMaxQty} Qty!")
                return
            }

            orderViewModel.insertProduct(
                orderProduct.copy(order = order, isPicked = true)
            )
        }

        /**
         * Uses the user's bucket path when it is neither null nor empty, otherwise a fixed
         * fallback base; callers append the image file name directly, so the base is expected to
         * end with a slash.
         */
        protected fun getImageBaseUrl(): String {
            return user.bucketImagePath.takeIf { !it.isNullOrEmpty() }
                ?: "https://images.cdn.example/"
        }

        // Grid ViewHolder
        class GridViewHolder(
            private val binding: ItemNewOrderGridProductGridBinding,
            private val onProductItemClicked: (OrderProduct) -> Unit,
            private val onEditPcsClicked: (OrderProduct) -> Unit,
            private val onEditCtnClicked: (OrderProduct) -> Unit,
            private val orderViewModel: OrderViewModel
        ) : OrderProductViewHolder(binding.root) {

            override fun bind(item: OrderProduct) {
            }

            override fun cleanup() {
            }
        }

        // List ViewHolder
        class ListViewHolder(
            private val binding: ItemProductLayoutBinding,
            private val onProductItemClicked: (OrderProduct) -> Unit,
            private val onEditPcsClicked: (OrderProduct) -> Unit,
            private val onEditCtnClicked: (OrderProduct) -> Unit,
            private val orderViewModel: OrderViewModel
        ) : OrderProductViewHolder(binding.root) {

            /**
             * Kept so that removeTextWatchers can detach exactly the watcher instances this holder
             * added.
             */
            private var ctnWatcher: TextWatcher? = null
            private var pcsWatcher: TextWatcher? = null
            /**
             * Reentrancy guard: true while bind writes the fields or while updateOrder is running,
             * and the watchers do nothing while it is set.
             */
            private var isUpdating = false
            private var currentItem: OrderProduct? = null

            /**
             * Called from onViewRecycled; clears the bound item along with the watchers.
             */
            override fun cleanup() {
                removeTextWatchers()
                currentItem = null
            }

            private fun removeTextWatchers() {
                ctnWatcher?.let { binding.etCtn.removeTextChangedListener(it) }
                pcsWatcher?.let { binding.etPcs.removeTextChangedListener(it) }
            }

            /**
             * Reads the two fields directly, so it reflects whatever the user has typed; empty or
             * non-numeric text counts as 0.
             */
            private fun updatePriceCalculations(item: OrderProduct) {
                val ctnString = binding.etCtn.text.toString()
                val pcsString = binding.etPcs.text.toString()

                val ctnValue = ctnString.toIntOrNull() ?: 0
                val pcsValue = pcsString.toIntOrNull() ?: 0

                val itemFactor = item.product?.itemFactor ?: 1
                val price = item.product?.price ?: 0.0
                val mrpPrice = item.product?.itemMrpPrice ?: 0.0

                // For example 1 carton with factor 6 plus 4 pieces gives 10, so the totals are ten
                // times the TP and MRP prices.
                val quantity = ctnValue * itemFactor + pcsValue
                val totalPrice = price * quantity
                val totalMrpPrice = mrpPrice * quantity

                // Update the ETP with total MRP price and the total with total TP price
                binding.tvEtp.text = "ETP: ${formatPrice(totalMrpPrice)}"
                binding.tvTotal.text = formatPrice(totalPrice)
            }

            /**
             * Turns the typed counts into a view model change: a positive quantity replaces any
             * existing order, and zero removes it.
             */
            private fun updateOrder(item: OrderProduct) {
                // Guards against a nested call if the view model change causes text to be written
                // back into the fields while this method runs.
                if (isUpdating) return
                isUpdating = true

                val ctnString = binding.etCtn.text.toString()
                val pcsString = binding.etPcs.text.toString()

                val ctnValue = ctnString.toIntOrNull() ?: 0
                val pcsValue = pcsString.toIntOrNull() ?: 0

                // Calculate total quantity
                val totalQuantity = ctnValue * (item.product?.itemFactor ?: 1) + pcsValue

                // Check if quantity exceeds maximum allowed
                if (totalQuantity > user.appCountry.orderMaxQty) {
                    // isUpdating is reset on this early return; without it every later keystroke
                    // would be ignored.
                    showToast(binding.root.context, "Maximum order quantity is ${user.appCountry.orderMaxQty}")
                    isUpdating = false
                    return
                }

                // The bound item is the one captured when the watchers were attached, so
                // item.order reflects that bind rather than the copy that insertOrder stores.
                if (totalQuantity > 0) {
                    // Remove existing order if any
                    if (item.order != null) {
                        // Removal is by product id, so a missing product removes id 0.
                        orderViewModel.removeProduct(item.product?.id ?: 0)
                    }
                    // insertOrder repeats the maximum check with the same counts, so the quantity
                    // already passed here will pass it again.
                    insertOrder(binding.root.context, item, ctnValue, pcsValue, orderViewModel)
                    item.isPicked = true
                } else {
                    // Remove from cart if quantity is 0
                    if (item.order != null || item.isPicked) {
                        // The bound item is also changed in place here, so later keystrokes on
                        // this row see it as not ordered.
                        orderViewModel.removeProduct(item.product?.id ?: 0)
                        item.order = null
                        item.isPicked = false
                    }
                }

                isUpdating = false
            }

            /**
             * String.format uses the default locale, so the decimal separator can differ between
             * devices.
             */
            private fun formatPrice(price: Double): String = "%.2f".format(price)

            /**
             * Markup of MRP over TP, truncated toward zero: TP 80 and MRP 100 give 25, and an MRP
             * below TP gives a negative value. A TP of 0 always returns 100, checked before a zero
             * MRP.
             */
            private fun calculateDiscountPercentage(tpPrice: Double, mrpPrice: Double): Int {
                return if (tpPrice == 0.0) 100
                else if (mrpPrice == 0.0) 0
                else (((mrpPrice - tpPrice) / tpPrice) * 100).toInt()
            }

            /**
             * Always makes noPromotion visible, either as styled multi-line promotion text or as a
             * single-line italic notice when nothing applies.
             */
            private fun setupPromotionSection(item: OrderProduct) {
                // Build promotion information text
                val promotionText = if (item.focInfo == null) {
                    ""
                } else {
                    "${item.focInfo!!.maxBuyQtn}-${item.focInfo!!.freeItemQtn}, ${item.focInfo!!.minBuyQtn}-${item.focInfo!!.discountPercent}% ${item.focInfo!!.freeItemName}"
                }

                // Check if there's slab info or FOC promotion info
                val hasSlabInfo = item.slabInfo != null &&
                        item.slabInfo!!.isNotEmpty() &&
                        !item.slabInfo!!.contains("No promotion information available", ignoreCase = true)

                // Show the promotion section
                binding.noPromotion.visibility = View.VISIBLE

                // Slab text containing the "No promotion information available" phrase in any case
                // counts as absent, so it falls through to the notice.
                if (hasSlabInfo || promotionText.isNotBlank()) {
                    // Build multi-line promotion text with bullet points
                    val builder = StringBuilder()

                    // Add FOC promotion info if available
                    if (promotionText.isNotBlank()) {
                        builder.append("• $promotionText")
                    }

                    // Add slab info if available (split by lines for better formatting)
                    if (hasSlabInfo) {
                        // Blank lines are dropped before counting, so "a\n\nb\nc" yields three
                        // lines.
                        val slabLines = item.slabInfo!!
                            .lines()
                            .filter { it.isNotBlank() }

                        if (slabLines.isNotEmpty()) {
                            // Add a separator if we already have FOC info
                            if (promotionText.isNotBlank()) {
                                // Together with the index check below, this leaves an empty line
                                // between the FOC entry and the first slab line, because both
                                // append a newline.
                                builder.append("\n")
                            }

                            // Show first few lines of slab info
                            slabLines.take(2).forEachIndexed { index, line ->
                                if (index > 0 || promotionText.isNotBlank()) {
                                    // Without FOC text, the first slab line starts the text and
                                    // later lines each start on a new line.
                                    builder.append("\n")
                                }
                                builder.append("• $line")
                            }

                            // Add indicator if there are more lines
                            if (slabLines.size > 2) {
                                // Only the first two slab lines are shown; the three-line example
                                // becomes "• a", "• b" and a "+ Show more" line.
                                builder.append("\n+ Show more")
                            }
                        }
                    }

                    val formattedPromotionText = builder.toString()

                    // Set the promotion text
                    binding.noPromotion.apply {
                        text = formattedPromotionText
                        // Reset on every bind because the notice branch limits the same view to
                        // one line, and recycled views keep their last settings.
                        maxLines = Int.MAX_VALUE // Allow multiline

                        // Apply promotion styling
                        setTextColor(ContextCompat.getColor(context, com.velsator.core.R.color.colorPrimary))
                        textSize = 11f
                        setTypeface(null, Typeface.NORMAL)

                        // Apply promotion background
                        background = ContextCompat.getDrawable(context, R.drawable.promotion_bg)
                        setPadding(
                            resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._8sdp),
                            resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._6sdp),
                            resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._8sdp),
                            resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._6sdp)
                        )
                    }
                } else {
                    // Show "No promotion available" message
                    binding.noPromotion.apply {
                        // Every property set in the other branch is set here too, so nothing from
                        // an earlier item's styling remains.
                        text = context.getString(R.string.no_promotion_available)
                        maxLines = 1 // Single line for info message

                        // Apply info styling
                        setTextColor(ContextCompat.getColor(context, R.color.colorOnSurface))
                        textSize = 10f
                        setTypeface(null, Typeface.ITALIC)

                        // Apply info/warning background
                        background = ContextCompat.getDrawable(context, R.drawable.rounded_corner_bg)
                        setPadding(
                            resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._6sdp),
                            resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._6sdp),
                            resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._6sdp),
                            resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._6sdp)
                        )
                    }
                }
            }

            /**
             * Hides the badge when the product or its tag is missing; otherwise it shows the tag
             * text as given and colours it by type.
             */
            private fun setupItemTypeBadge(item: OrderProduct) {
                val itemTag = item.product?.itemTag

                if (!itemTag.isNullOrEmpty()) {
                    binding.textItemTypeHolder.visibility = View.VISIBLE
                    binding.textItemType.text = itemTag
                    val tag = itemTag

                    // Matching is case-insensitive, so "MOS" and "mos" look the same; any unlisted
                    // tag gets the red styling.
                    when (tag.lowercase()) {
                        "mos" -> {
                            binding.ivItemTypeBadge.setImageDrawable(
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    com.velsator.core.R.drawable.rounded_badge_bg_green
                                )
                            )
                            binding.textItemTypeHolder.strokeColor = ContextCompat.getColor(binding.root.context, R.color.colorCbs)
                            binding.textItemType.setTextColor(ContextCompat.getColor(binding.root.context, R.color.green))
                            binding.textItemTypeHolder.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.material_card_green))
                        }

                        "cbs" -> {
                            binding.ivItemTypeBadge.setImageDrawable(
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    com.velsator.core.R.drawable.rounded_badge_bg_yellow
                                )
                            )
                            binding.textItemTypeHolder.strokeColor = ContextCompat.getColor(binding.root.context, R.color.colorMos)
                            binding.textItemType.setTextColor(ContextCompat.getColor(binding.root.context, com.velsator.core.R.color.color_type_warning))
                            binding.textItemTypeHolder.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.material_card_yellow_light))
                        }

                        else -> {
                            binding.ivItemTypeBadge.setImageDrawable(
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    com.velsator.core.R.drawable.rounded_badge_bg_red
                                )
                            )
                            binding.textItemTypeHolder.strokeColor = ContextCompat.getColor(binding.root.context, R.color.colorBottom)
                            binding.textItemType.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorBottom))
                            binding.textItemTypeHolder.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.material_card_red_light))
                        }
                    }
                } else {
                    binding.textItemTypeHolder.visibility = View.GONE
                }
            }

            /**
             * Must run after bind has written the initial text, because watchers attached earlier
             * would treat that text as user input.
             */
            private fun setupTextWatchers(item: OrderProduct) {
                removeTextWatchers() // Remove existing watchers

                // Each watcher captures this bind's item, which is why both are replaced on every
                // bind.
                ctnWatcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (!isUpdating) {
                            updatePriceCalculations(item)
                            updateOrder(item)
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                }

                pcsWatcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (!isUpdating) {
                            updatePriceCalculations(item)
                            updateOrder(item)
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                }

                // Both fields share one flow: totals are recalculated first, then the order is
                // updated from the same text.
                binding.etCtn.addTextChangedListener(ctnWatcher)
                binding.etPcs.addTextChangedListener(pcsWatcher)
            }

            /**
             * Fills the row, sets the quantity fields with the guard raised, and only then
             * attaches the watchers and listeners that react to user input.
             */
            override fun bind(item: OrderProduct) {
                currentItem = item

                // Set product name with SKU
                val productName = item.product?.name ?: "Unnamed"
                val skuCode = item.product?.skuCode ?: ""
                val displayName = if (skuCode.isNotEmpty()) {
                    "$productName - $skuCode"
                } else {
                    productName
                }

                binding.tvProductName.text = displayName

                // Get prices
                val tpPrice = item.product?.price ?: 0.0
                val mrpPrice = item.product?.itemMrpPrice ?: 0.0
                val discountPercent = calculateDiscountPercentage(tpPrice, mrpPrice)

                // Set price labels and values
                binding.tvTP.text = formatPrice(tpPrice)
                binding.tvMRP.text = "${formatPrice(mrpPrice)} ($discountPercent%)"

                // A quantity already ordered wins over the product's own default, and 0 is shown
                // as an empty field so the hint shows instead.
                val ctnValue = item.order?.ctn ?: item.product?.ctn ?: 0
                val pcsValue = item.order?.pcs ?: item.product?.pcs ?: 0

                // Set values without triggering text watchers
                isUpdating = true
                // isUpdating is raised around these writes so that watchers still attached from an
                // earlier bind, if cleanup was not called, do not treat them as edits.
                binding.etCtn.setText(if (ctnValue != 0) ctnValue.toString() else "")
                binding.etPcs.setText(if (pcsValue != 0) pcsValue.toString() else "")
                isUpdating = false

                // The promotion section, badge and watchers are rebuilt on every bind because
                // holders are reused for different items.
                setupPromotionSection(item)
                setupItemTypeBadge(item)
                setupTextWatchers(item)

                // Load product image
                val imageUrl = if (!item.product?.imgLarge.isNullOrEmpty()) {
                    // The large image is preferred; the short image is used only when the large
                    // name is null or empty.
                    getImageBaseUrl() + item.product?.imgLarge
                } else {
                    getImageBaseUrl() + item.product?.imgShort
                }
                binding.ivProductImage.load(imageUrl, com.velsator.core.R.drawable.product)

                // Set click listeners with promotion navigation checks
                binding.fullProductItem.setOnClickListener {
                    // Navigation happens only for a product with a positive promoId and no default
                    // discount; otherwise a tap on the row does nothing.
                    if ((item.product?.promoId ?: 0) > 0) {
                        if ((item.product?.defaultDiscountPercent ?: 0.0) == 0.0) {
                            navigateToPromotion(item)
                        }
                    }
                }

                // Only the image calls onProductItemClicked; taps elsewhere on the row go to the
                // promotion check above.
                binding.ivProductImage.setBounceClickListener{
                    onProductItemClicked(item)
                }

                // 👉 Promotion check on touch for etCtn
                binding.etCtn.setOnTouchListener { _, event ->
                    if ((item.product?.promoId ?: 0) > 0) {
                        // Consuming the touch under the same rule as the row click means the field
                        // never takes focus, so promoted products without a default discount
                        // cannot be edited here.
                        if ((item.product?.defaultDiscountPercent ?: 0.0) == 0.0) {
                            if (event.action == MotionEvent.ACTION_UP) navigateToPromotion(item)
                            return@setOnTouchListener true // consume event
                        }
                    }
                    false // allow normal touch behavior
                }

                // 👉 Promotion check on touch for etPcs
                binding.etPcs.setOnTouchListener { _, event ->
                    if ((item.product?.promoId ?: 0) > 0) {
                        if ((item.product?.defaultDiscountPercent ?: 0.0) == 0.0) {
                            if (event.action == MotionEvent.ACTION_UP) navigateToPromotion(item)
                            return@setOnTouchListener true
                        }
                    }
                    false
                }

                // Update price calculations initially
                updatePriceCalculations(item)
            }

            /**
             * Sends the promoId, plus the order's tagId as "tag" only when the item already has an
             * order.
             */
            private fun navigateToPromotion(item: OrderProduct) {
                try {
                    val bundle = bundleOf(
                        "promoId" to (item.product?.promoId ?: 0)
                    ).apply {
                        item.order?.let { putInt("tag", it.tagId) }
                    }
                    // Only IllegalArgumentException is caught, so any other exception from
                    // navigation propagates.
                    Navigation.findNavController(itemView)
                        .navigate(R.id.navToPromotion, bundle)
                } catch (e: IllegalArgumentException) {
                    // Navigation failed - ignored
                }
            }
        }
    }

    /**
     * Decides how ListAdapter matches and animates rows when a new list is submitted.
     */
    class OrderProductDiffCallback : DiffUtil.ItemCallback<OrderProduct>() {
        override fun areItemsTheSame(oldItem: OrderProduct, newItem: OrderProduct): Boolean {
            // Rows are matched by product id, so two items whose products both lack an id are
            // treated as the same row.
            return oldItem.product?.id == newItem.product?.id
        }

        override fun areContentsTheSame(oldItem: OrderProduct, newItem: OrderProduct): Boolean {
            // Carton and piece counts and isPicked are compared on top of plain equality, so a
            // change to any of them counts as changed content and the row is rebound.
            return oldItem == newItem &&
                    oldItem.order?.ctn == newItem.order?.ctn &&
                    oldItem.order?.pcs == newItem.order?.pcs &&
                    oldItem.isPicked == newItem.isPicked
        }
    }
}
