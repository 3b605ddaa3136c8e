/*
 * Shows a list of OrderProduct rows for an order screen, in either a list layout or a grid layout,
 * and the mode is set once for the whole adapter by isListView. onBindViewHolder fills each row
 * with name, tag, stock, prices, image, promotion and FOC details. It then calls Holder.onBind,
 * which calls setupClicks to wire the add, minus, quantity dialog, pick/unpick and FOC controls.
 * Every quantity change goes through itemFactor, which rewrites the row's Order; the change is
 * then sent to OrderViewModel and followed by a full notifyDataSetChanged. In grid mode, a
 * coroutine job per row, run by extendVisibilityTime and startJob, shows the plus/minus controls
 * for a few seconds and then collapses them.
 */
package com.norlavex.spro.order.adapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.dataStore.Order
import com.norlavex.spro.databinding.RowOrderItemBinding
import com.norlavex.spro.databinding.RowOrderItemUaeGridBinding
import com.norlavex.spro.order.Config
import com.norlavex.spro.order.interfaces.ProductInterface
import com.norlavex.spro.order.model.OrderProduct
import com.norlavex.spro.order.viewModel.OrderViewModel
import com.velsator.core.utils.gone
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.animation.hideWithFadeOutAnimation
import com.velsator.core.utils.animation.showWithFadeInAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the current rows and the display mode. The primary constructor starts in list mode and
 * shows only the selling price.
 */
class ProductsAdapter(
    private val context: Context,
    private val vm: OrderViewModel,
    var productInterface: ProductInterface,
) :
    RecyclerView.Adapter<ProductsAdapter.Holder>() {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; any other
     * code makes onCreateViewHolder throw.
     */
    companion object {
        private const val VIEW_TYPE_LIST = 0
        private const val VIEW_TYPE_GRID = 1
    }

    /**
     * Applies to every row at once, so one list never mixes the two layouts.
     */
    private var isListView: Boolean = true
    /**
     * One job per grid row: starting the timer from one row restarts only that row's timer.
     */
    private val visibilityJobs = HashMap<RowOrderItemUaeGridBinding, Job>()
    /**
     * Milliseconds before the grid quantity controls collapse; extendVisibilityTime sets it back
     * to 3000 on every interaction.
     */
    private var visibilityTimeLeft = 3000L

    /**
     * Replaced wholesale by setItems. Click lambdas read it by index, so it must stay in step with
     * what is on screen.
     */
    private var items: List<OrderProduct> = mutableListOf()
    /**
     * These colours are resolved once from the construction Context: colorPromo marks promo and
     * FOC rows, colorNormal marks all others.
     */
    private val colorPromo = context.resources.getColor(R.color.productive)
    private val colorFOC = context.resources.getColor(R.color.nonProductive)

    private val colorNormal = context.resources.getColor(R.color.cardNormal)
    /**
     * When true, rows show the MRP (only if above zero) next to the selling price.
     */
    private var showBothPrices = false

    /**
     * Lets callers choose list or grid layout at construction instead of calling setListView
     * later.
     */
    constructor(
        context: Context, vm: OrderViewModel, productInterface: ProductInterface, isListView: Boolean
    ) : this(context, vm, productInterface) {
        this.isListView = isListView
    }

    /**
     * Adds the both-prices option on top of the layout choice; it can only be set at construction.
     */
    constructor(
        context: Context,
        vm: OrderViewModel,
        productInterface: ProductInterface,
        isListView: Boolean,
        showBothPrices: Boolean
    ) : this(context, vm, productInterface, isListView) {
        this.showBothPrices = showBothPrices
    }

    // Add a method to update the viewing mode and notify the adapter
    fun setListView(isListView: Boolean) {
        this.isListView = isListView
        // A full refresh is needed because every row's view type changes, and RecyclerView must
        // create new holders through onCreateViewHolder.
        notifyDataSetChanged()
    }

    /**
     * Wraps exactly one of the two row bindings. The constructor used decides which field is
     * non-null, and the other code checks listBinding to tell the layouts apart.
     */
    inner class Holder : RecyclerView.ViewHolder {
        var listBinding: RowOrderItemBinding? = null
        var gridBinding: RowOrderItemUaeGridBinding? = null

        constructor(binding: RowOrderItemBinding) : super(binding.root) {
            listBinding = binding
            gridBinding = null
        }

        constructor(binding: RowOrderItemUaeGridBinding) : super(binding.root) {
            gridBinding = binding
            listBinding = null
        }

        /**
         * Installs the click handlers for whichever binding this holder has, passing the holder's
         * current adapter position.
         */
        fun onBind(orderProduct: OrderProduct) {
            if (listBinding != null) {
                setupClicks(this, listBinding!!, orderProduct, bindingAdapterPosition)
            } else {
                setupClicks(this, gridBinding!!, orderProduct, bindingAdapterPosition)
            }
        }
    }

    fun setItems(items: List<OrderProduct>) {
        // Keeps the caller's list object itself, not a copy, so later edits by the caller appear
        // only after another notify call.
        this.items = items

        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val orderProduct = items[position]
        // Every OrderProduct is expected to carry a product; a null one throws here.
        val product = orderProduct.product!!
        // Stock is counted in pieces and split by itemFactor into cartons and loose pieces. For
        // example, 25 pieces with itemFactor 12 give ctn 2 and pcs 1, shown as "Stock: 2/1". A
        // product missing from the stock map counts as 0.
        val stock = vm.getStockQuantityHashMap(product.id) ?: 0
        val ctn = if (product.itemFactor > 0) stock / product.itemFactor else 0
        val pcs = if (product.itemFactor > 0) stock % product.itemFactor else stock

        if (holder.listBinding != null) {
            val binding = holder.listBinding!!
            binding.textItemName.text = product.skuCode + " - " + product.name
            // The tags "cbs" and "mos" (any letter case) get their own flag icon, stroke, text and
            // card colours. Any other non-empty tag only has its text set.
            if (product.itemTag.isNotEmpty()) {
                binding.textItemTypeHolder.show()
                binding.textItemType.text = product.itemTag
                if (product.itemTag.lowercase() == "cbs") {
                    binding.ivItemTypeBadge.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_flag_green)
                    )

                    binding.textItemTypeHolder.strokeColor =
                        ContextCompat.getColor(binding.textItemType.context, R.color.colorCbs)
                    binding.textItemType.setTextColor(ContextCompat.getColor(context, R.color.green))
                    binding.textItemTypeHolder.setCardBackgroundColor(
                        ContextCompat.getColor(
                            binding.textItemType.context, R.color.material_card_green
                        )
                    )
                } else if (product.itemTag.lowercase() == "mos") {
                    binding.ivItemTypeBadge.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_flag_yellow)
                    )
                    binding.textItemTypeHolder.strokeColor =
                        ContextCompat.getColor(binding.textItemType.context, R.color.colorMos)
                    binding.textItemType.setTextColor(
                        ContextCompat.getColor(context, R.color.orange_700)
                    )
                    binding.textItemTypeHolder.setCardBackgroundColor(
                        ContextCompat.getColor(
                            binding.textItemType.context, R.color.material_card_yellow_light
                        )
                    )
                }
            } else
                binding.textItemTypeHolder.gone()

            binding.tvQuantity.text = getQuantity(orderProduct)
            // The stock line is shown only while the view model has stock checking on.
            if (vm.isCheckStock) {
                binding.tvStockCount.visibility = View.VISIBLE
                binding.tvStockCount.text = "Stock: $ctn/$pcs"
            } else binding.tvStockCount.visibility = View.GONE

            showBothPrices.loge("BUG1379: showBothPrices")
            product.itemMrpPrice.loge("BUG1379: itemMrpPrice")
            // With both prices on, the MRP line appears only for a positive MRP, and the selling
            // price is always shown. Otherwise only the selling price is set.
            if (showBothPrices) {
                if (product.itemMrpPrice > 0) {
                    binding.tvMRP.text = Utils.getPriceFormat(product.itemMrpPrice) + " (MRP)"
                    binding.tvMRP.visibility = View.VISIBLE
                } else {
                    binding.tvMRP.visibility = View.GONE
                }
                binding.tvRate.text = Utils.getPriceFormat(product.price)
                binding.tvRate.visibility = View.VISIBLE
            } else {
                binding.tvRate.text = Utils.getPriceFormat(product.price)
                binding.tvMRP.visibility = View.GONE
            }

            // Uses the large image path if it is present and falls back to the short one. Either
            // path is appended to the configured base URL, and a placeholder shows while the image
            // loads.
            if (product.imgLarge.isNotEmpty()) {
                Glide.with(context).load(Config.getImageBaseUrl() + product.imgLarge)
                    .placeholder(R.drawable.ic_product)
                    .circleCrop().into(binding.ItemIcon)

            } else {
                Glide.with(context).load(Config.getImageBaseUrl() + product.imgShort)
                    .placeholder(R.drawable.ic_product)
                    .circleCrop().into(binding.ItemIcon)
            }
            // Picked rows start with both check marks visible. The FOC and special-promo blocks
            // below may hide the FOC mark again.
            binding.ivCheck.visibility = if (orderProduct.isPicked) View.VISIBLE else View.GONE
            binding.ivCheckFoc.visibility = if (orderProduct.isPicked) View.VISIBLE else View.INVISIBLE

            binding.tvDefaultDiscount.text = if (product.defaultDiscountPercent > 0) product.defaultDiscountPercent.toString() + "%" else ""

            // Records that the promo colour was applied, so the no-FOC branch below does not reset
            // it to normal.
            var isCheck = false

            if (product.promoId > 0) {

                binding.ivStatus.setBackgroundColor(colorPromo)
                isCheck = true
                binding.tvSpecialPromo.text = "Special Promo"
                binding.tvSpecialPromo.visibility = View.VISIBLE
            } else {
                binding.ivStatus.setBackgroundColor(colorNormal)
                binding.tvSpecialPromo.visibility = View.GONE
            }

            if (orderProduct.focInfo != null) {
                binding.ivStatus.setBackgroundColor(colorPromo)
                val focInfo = orderProduct.focInfo!!
                // After trimIndent this is two lines. For example, maxBuyQtn 10, freeItemQtn 1,
                // minBuyQtn 5 and discountPercent 2 give "10-1,5-2%", with the free item name on
                // the second line.
                val text = """
                     ${focInfo.maxBuyQtn}-${focInfo.freeItemQtn},${focInfo.minBuyQtn}-${focInfo.discountPercent}%
                     ${focInfo.freeItemName}
                     """.trimIndent()
                binding.tvFocInfo.text = text
                binding.tvFocInfo.setTextColor(colorPromo)

                // A confirmed FOC hides the FOC mark. An unconfirmed FOC on a row that has an
                // order shows the mark so the user can confirm it.
                if (orderProduct.isFocConfirm) {
                    binding.ivCheckFoc.visibility = View.INVISIBLE
                } else if (orderProduct.isFocConfirm.not() && orderProduct.order != null) {
                    binding.ivCheckFoc.visibility = View.VISIBLE
                }

            } else {
                if (!isCheck) binding.ivStatus.setBackgroundColor(colorNormal)
                binding.tvFocInfo.text = ""
                binding.ivCheckFoc.visibility = View.INVISIBLE
            }

            // Wires the shared handlers first. The icon listener set on the next line replaces the
            // one setupClicks puts on the icon.
            holder.onBind(orderProduct)
            binding.ItemIcon.setOnClickListener {
                // Reads items with the position captured when this row was bound.
                productInterface.onProductImageClick(items[position])
            }
            orderProduct.order?.let {
                Timber.tag("SPECIAL_PICK")
                    .e("${product.name} isSpecialPromo: ${it.isSpecialPromo} specialQty: ${it.specialPromoQty} qty: ${it.quantity} isSpecialPick: ${orderProduct.isSpecialPicked}")
                // When the ordered quantity is at or below the special promo quantity, both check
                // marks are hidden. This overrides the picked and FOC states set above.
                if (it.quantity <= it.specialPromoQty) {
                    binding.ivCheck.visibility = View.GONE
                    binding.ivCheckFoc.visibility = View.INVISIBLE
                }

            }


        } else {
            // The grid layout shows the same data, but the tag has no coloured badge, and the
            // quantity area switches between a plus button and a count.
            val gridBinding = holder.gridBinding!!
            gridBinding.textItemName.text = product.skuCode + "-" + product.name
            if (product.itemTag.isNotEmpty()) {
                gridBinding.textItemType.text = product.itemTag
                gridBinding.textItemType.show()
            } else
                gridBinding.textItemType.gone()

            if (vm.isCheckStock) {
                gridBinding.tvItemInStock.visibility = View.VISIBLE
                gridBinding.tvItemInStock.text = "Stock:$ctn/$pcs"
            } else gridBinding.tvItemInStock.visibility = View.GONE
            gridBinding.textQty.text = getQuantity(orderProduct)

            // A zero quantity shows only the plus button, and any other quantity shows only the
            // count. getQuantity returns digits, so toInt can parse its result.
            if (getQuantity(orderProduct).toInt() == 0) {
                gridBinding.btnPlus.showWithFadeInAnimation()
                gridBinding.textQty.hideWithFadeOutAnimation()
            } else {
                gridBinding.textQty.showWithFadeInAnimation()
                gridBinding.btnPlus.hideWithFadeOutAnimation()
            }

            gridBinding.tvQuantity.text = getQuantity(orderProduct)

            if (showBothPrices) {
                if (product.itemMrpPrice > 0) {
                    gridBinding.tvMRP.text = Utils.getPriceFormat(product.itemMrpPrice) + " (MRP)"
                    gridBinding.tvMRP.visibility = View.VISIBLE
                } else {
                    gridBinding.tvMRP.visibility = View.GONE
                }
                gridBinding.tvRatePcs.text = Utils.getPriceFormat(product.price)
                gridBinding.tvRatePcs.visibility = View.VISIBLE
            } else {
                gridBinding.tvRatePcs.text = Utils.getPriceFormat(product.price)
                gridBinding.tvMRP.visibility = View.GONE
            }

            if (product.imgLarge.isNotEmpty()) {
                Glide.with(context).load(Config.getImageBaseUrl() + product.imgLarge)
                    .placeholder(R.drawable.ic_product)
                    .circleCrop().into(gridBinding.ItemIcon)

            } else {
                Glide.with(context).load(Config.getImageBaseUrl() + product.imgShort)
                    .placeholder(R.drawable.ic_product)
                    .circleCrop().into(gridBinding.ItemIcon)
            }


            gridBinding.ivCheck.visibility =
                if (orderProduct.isPicked) View.VISIBLE else View.GONE
            gridBinding.ivCheckFoc.visibility = if (orderProduct.isPicked) View.VISIBLE else View.INVISIBLE

            // The discount box is hidden entirely at zero, whereas the list layout only clears the
            // text.
            if (product.defaultDiscountPercent > 0) {
                gridBinding.holderDefaultDiscount.show()
                gridBinding.tvDefaultDiscount.text = product.defaultDiscountPercent.toString() + "%"
            } else gridBinding.holderDefaultDiscount.gone()


            // In the grid, a promotion is shown as a tag rather than a status-bar colour.
            if (product.promoId > 0) {
                gridBinding.specialOfferTag.visibility = View.VISIBLE
            } else {
                gridBinding.specialOfferTag.visibility = View.GONE
            }

            // Same FOC text and FOC mark rules as the list branch, but the status colour is not
            // touched here.
            if (orderProduct.focInfo != null) {
                val focInfo = orderProduct.focInfo!!
                val text = """
                     ${focInfo.maxBuyQtn}-${focInfo.freeItemQtn},${focInfo.minBuyQtn}-${focInfo.discountPercent}%
                     ${focInfo.freeItemName}
                     """.trimIndent()
                gridBinding.tvFocInfo.text = text
                gridBinding.tvFocInfo.setTextColor(colorPromo)

                if (orderProduct.isFocConfirm) {
                    gridBinding.ivCheckFoc.visibility = View.INVISIBLE
                } else if (orderProduct.isFocConfirm.not() && orderProduct.order != null) {
                    gridBinding.ivCheckFoc.visibility = View.VISIBLE
                }

            } else {
                gridBinding.tvFocInfo.text = ""
                gridBinding.ivCheckFoc.visibility = View.INVISIBLE
            }


            // As in the list branch, the icon listener set next replaces the one installed by
            // setupClicks.
            holder.onBind(orderProduct)
            gridBinding.ItemIcon.setOnClickListener {
                productInterface.onProductImageClick(items[position])
            }
            orderProduct.order?.let {
                Timber.tag("SPECIAL_PICK")
                    .e("${product.name} isSpecialPromo: ${it.isSpecialPromo} specialQty: ${it.specialPromoQty} qty: ${it.quantity} isSpecialPick: ${orderProduct.isSpecialPicked}")
                // Same special-promo rule as the list layout: a quantity at or below
                // specialPromoQty hides both marks.
                if (it.quantity <= it.specialPromoQty) {
                    gridBinding.ivCheck.visibility = View.GONE
                    gridBinding.ivCheckFoc.visibility = View.INVISIBLE
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType, which returns only these two codes.
        return when (viewType) {
            VIEW_TYPE_LIST -> {
                val binding = RowOrderItemBinding.inflate(inflater, parent, false)
                Holder(binding)
            }

            VIEW_TYPE_GRID -> {
                val binding = RowOrderItemUaeGridBinding.inflate(inflater, parent, false)
                Holder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun insertOrder(orderProduct: OrderProduct, position: Int) {
        val order = Order()
        if (order.quantity > User.getInstance().appCountry.orderMaxQty) {
            Utils.showToast(
                context,
                "Can not add more than " + User.getInstance().appCountry.orderMaxQty + " Qty !"
            )
            return
        } else {
            order.quantity = 1
            order.pcs = 1
            // For a new line, the total equals one unit price.
            order.totalPrice = order.quantity * orderProduct.product!!.price
            order.productId = orderProduct.product!!.id
            orderProduct.product = orderProduct.product
            orderProduct.order = order
            orderProduct.isPicked = true
            val orderId = vm.addItem(orderProduct)
            // The id returned by addItem is stored on the order the row now holds.
            orderProduct.order!!.id = orderId
            notifyDataSetChanged()
            Utils.log("orderID: $orderId")
        }
    }

    override fun getItemCount() = items.size

    @SuppressLint("SetTextI18n")
    private fun editQuantityNew(item: OrderProduct, pos: Int) {

        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_quantity_fractor)
        dialog.show()
        dialog.setCancelable(false)
        val edtCtnQty = dialog.findViewById<EditText>(R.id.edtCtnQty)
        val edtPcsQty = dialog.findViewById<EditText>(R.id.edtPcsQty)
        val btnOk = dialog.findViewById<Button>(R.id.btnOk)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        edtCtnQty.setText("" + item.order!!.ctn)
        edtPcsQty.setText("" + item.order!!.pcs)
        btnCancel.setOnClickListener { dialog.dismiss() }
        btnOk.setOnClickListener {
            val ctnQty = Utils.parseInt(Utils.getText(edtCtnQty))
            val pcsQty = Utils.parseInt(Utils.getText(edtPcsQty))
            val quantity = ctnQty * item.product!!.itemFactor + pcsQty
            if (quantity == 0) {
                Utils.showToast(context, "Please Enter Valid Input !")
            } else if (quantity > User.getInstance().appCountry.orderMaxQty) {
                Utils.showToast(
                    context,
                    "Can not add more than " + User.getInstance().appCountry.orderMaxQty + " Qty !"
                )
            } else {
                // The order is rewritten before the refresh and updateOrder, so both see the new
                // counts.
                itemFactor(quantity, item)
                dialog.dismiss()
                notifyDataSetChanged()
                vm.updateOrder(item, true)
            }
        }
    }

    /**
     * The single place where a quantity is applied. It splits qty into cartons and pieces,
     * recomputes the total, and clears promoDisc and isFocConfirm so any FOC must be confirmed
     * again. For example, qty 27 with itemFactor 12 and price 5.0 gives ctn 2, pcs 3 and
     * totalPrice 135.0. Nothing changes when the product or order is missing or itemFactor is not
     * positive.
     */
    fun itemFactor(qty: Int, item: OrderProduct) {
        val product = item.product
        if (product != null && product.itemFactor > 0 && item.order != null) {
            item.order!!.ctn = qty / product.itemFactor
            item.order!!.pcs = qty % product.itemFactor

            item.order!!.quantity = qty
            item.order!!.totalPrice = qty * product.price
            item.order!!.promoDisc = 0.0
            item.isFocConfirm = false
        }
    }

    /**
     * Returns the quantity as text, or "0" when there is no order. A special-promo order also
     * reads "0" while the row's totalPrice is exactly 0.0; any other order shows its quantity.
     */
    fun getQuantity(orderProduct: OrderProduct): String {
        return if (orderProduct.order != null) {
            if (orderProduct.order!!.isSpecialPromo) {
                ((orderProduct.order?.quantity) ?: 0).let {
                    return if (orderProduct.totalPrice == 0.0) {
                        "0"
                    } else {
                        "${orderProduct.order!!.quantity}"
                    }
                }
            } else {
                "${orderProduct.order!!.quantity}"
            }
        } else {
            "0"
        }
    }

    /**
     * Generic over the binding so one body serves both layouts. Each when picks the same-named
     * view from either binding and returns early for any other type. textQty and plusButton exist
     * only in the grid layout, so they stay null in list mode.
     */
    private fun <T> setupClicks(holder: Holder, binding: T, orderProduct: OrderProduct, position: Int) {

        val ivAdd = when (binding) {
            is RowOrderItemBinding -> binding.imgAdd
            is RowOrderItemUaeGridBinding -> binding.imgAdd
            else -> return
        }

        val ivMinus = when (binding) {
            is RowOrderItemBinding -> binding.imgMinus
            is RowOrderItemUaeGridBinding -> binding.imgMinus
            else -> return
        }

        val rootView = when (binding) {
            is RowOrderItemBinding -> binding.root
            is RowOrderItemUaeGridBinding -> binding.root
            else -> return
        }

        val ItemIcon = when (binding) {
            is RowOrderItemBinding -> binding.ItemIcon
            is RowOrderItemUaeGridBinding -> binding.ItemIcon
            else -> return
        }

        val qtyHolder = when (binding) {
            is RowOrderItemBinding -> binding.holderQty
            is RowOrderItemUaeGridBinding -> binding.holderQty
            else -> return
        }

        val ivCheckFoc = when (binding) {
            is RowOrderItemBinding -> binding.ivCheckFoc
            is RowOrderItemUaeGridBinding -> binding.ivCheckFoc
            else -> return
        }


        val textQty: TextView? = when (binding) {
            is RowOrderItemUaeGridBinding -> binding.textQty
            else -> null
        }

        val plusButton: AppCompatImageView? = when (binding) {
            is RowOrderItemUaeGridBinding -> binding.btnPlus
            else -> null
        }

        // Add creates the order on the first press. After that it adds one piece unless that would
        // pass the country maximum. It does nothing once the order is confirmed.
        ivAdd.setOnClickListener {
            if (vm.isConfirmed().value != true) {

                if (orderProduct.order == null) {
                    insertOrder(orderProduct, position)
                } else {
                    if (orderProduct.order!!.quantity + 1 > User.getInstance().appCountry.orderMaxQty) {
                        Utils.showToast(
                            context,
                            "Can not add more than " + User.getInstance().appCountry.orderMaxQty + " Qty !"
                        )
                    } else {
                        itemFactor(orderProduct.order!!.quantity + 1, orderProduct)
                        vm.updateOrder(orderProduct, true)
                        notifyDataSetChanged()
                    }
                }

                // Update visibility timer when add button is clicked
                if (binding is RowOrderItemUaeGridBinding) {
                    extendVisibilityTime(binding, orderProduct)
                }
            }
        }
        ivMinus.setOnClickListener {
            if (!vm.isConfirmed().value!!) {

                // Minus never takes the quantity below 1; the product is removed by tapping the
                // row instead.
                if ((orderProduct.order != null) && (orderProduct.order!!.quantity > 1)) {
                    itemFactor(orderProduct.order!!.quantity - 1, orderProduct)
                    vm.updateOrder(orderProduct, true)
                    notifyDataSetChanged()
                }
                if (binding is RowOrderItemUaeGridBinding) {
                    extendVisibilityTime(binding, orderProduct)
                }
            }
        }


        // Grid only: tapping the count hides it, shows the plus/minus controls and starts the
        // collapse timer.
        textQty?.let {
            it.setBounceClickListener { view ->
                view.gone()
                qtyHolder.showWithFadeInAnimation()
                if (binding is RowOrderItemUaeGridBinding) {
                    extendVisibilityTime(binding, orderProduct)
                }
            }
        }

        // Grid only: the plus button does the same as the count, so an unordered product can reach
        // the add control.
        plusButton?.let {
            it.setBounceClickListener { view ->
                view.gone()
                qtyHolder.showWithFadeInAnimation()
                // Update visibility timer when add button is clicked
                if (binding is RowOrderItemUaeGridBinding) {
                    extendVisibilityTime(binding, orderProduct)
                }
            }
        }

        // A row tap toggles picking. An unpicked promo product opens the promotion screen with its
        // promoId instead of being added. An unpicked normal product gets a quantity-1 order. A
        // picked product is removed from the view model and its order cleared.
        rootView.setOnClickListener {
            if (!vm.isConfirmed().value!!) {
                if (!orderProduct.isPicked) {
                    if (orderProduct.product!!.promoId > 0) {
                        val bundle = Bundle()
                        bundle.putInt("promoId", orderProduct.product!!.promoId)
                        Navigation.findNavController(
                            holder.itemView
                        )
                            .navigate(R.id.navToPromotion, bundle)
                    } else {

                        Log.e("CHECKING", "onBind: root click")
                        insertOrder(orderProduct, position)

                    }
                } else {
                    orderProduct.isPicked = false
                    vm.removeItem(orderProduct, true)
                    orderProduct.order = null
                    notifyDataSetChanged()
                }
                if (binding is RowOrderItemUaeGridBinding) {
                    extendVisibilityTime(binding, orderProduct)
                }
            }
        }

        // Puts the row, serialised with Gson, into a bundle under "data", and keeps the grid
        // controls open.
        ItemIcon.setOnClickListener {
            val bundle = Bundle()
            val gson = Gson()
            val s = gson.toJson(orderProduct)
            bundle.putString("data", s)

            if (binding is RowOrderItemUaeGridBinding) {
                extendVisibilityTime(binding, orderProduct)
            }
        }

        qtyHolder.setOnClickListener {
            if (!vm.isConfirmed().value!!) {
                // The dialog reads the order's ctn and pcs, so a quantity-1 order is created first
                // if none exists.
                if (orderProduct.order == null) {
                    insertOrder(orderProduct, position)
                }
                editQuantityNew(
                    orderProduct, position
                )
                if (binding is RowOrderItemUaeGridBinding) {
                    extendVisibilityTime(binding, orderProduct)
                }
            }
        }

        // Only when the view model finds the row eligible is the FOC marked confirmed and its
        // dialog shown; otherwise a toast appears. A later quantity change through itemFactor
        // clears the confirmation.
        ivCheckFoc.setOnClickListener {
            if (vm.isConfirmed().value != true) {
                if (vm.isFocEligible(orderProduct)) {
                    orderProduct.isFocConfirm = true
                    Log.e("DISCOUNT_ERROR", "onBind: " + orderProduct.product!!.focPromoId)
                    vm.dialogAskForFOC(orderProduct, context)
                    notifyDataSetChanged()
                } else {
                    Utils.showToast(context, "Not applicable for that amount")
                }
                if (binding is RowOrderItemUaeGridBinding) {
                    extendVisibilityTime(binding, orderProduct)
                }
            }
        }

    }


    @SuppressLint("SetTextI18n")
    private fun startJob(binding: RowOrderItemUaeGridBinding, orderProduct: OrderProduct) {
        visibilityJobs[binding]?.cancel()
        visibilityJobs[binding] = CoroutineScope(Dispatchers.Main).launch {
            "startJob: $visibilityTimeLeft".loge("startJob123")
            binding.holderQty.showWithFadeInAnimation()
            delay(visibilityTimeLeft)
            getQuantity(orderProduct).loge("startJob123: getQuantity")
            binding.holderQty.hideWithFadeOutAnimation()

            if (getQuantity(orderProduct).toInt() == 0) {
                binding.btnPlus.showWithFadeInAnimation()
                binding.textQty.hideWithFadeOutAnimation()
            } else {
                binding.btnPlus.hideWithFadeOutAnimation()
                binding.textQty.showWithFadeInAnimation()
            }

        }
    }

    // Function to extend the visibility timer
    private fun extendVisibilityTime(binding: RowOrderItemUaeGridBinding, orderProduct: OrderProduct) {
        visibilityTimeLeft = 3000 // Reset visibility time to 3 seconds
        if (visibilityJobs[binding]?.isActive == true) { // Check if this row's job is active
            "job is already running: $visibilityTimeLeft".loge("startJob123")
        }
        // Every interaction restarts this row's timer with the reset time.
        startJob(binding, orderProduct)
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, taken from the adapter-wide mode.
        return if (isListView) VIEW_TYPE_LIST else VIEW_TYPE_GRID
    }


}
