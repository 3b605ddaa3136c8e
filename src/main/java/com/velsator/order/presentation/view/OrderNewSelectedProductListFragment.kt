/*
 * Drives the screen that reviews the products picked for an order and confirms, edits or abandons
 * it. Setup reads the nav argument in onCreate, fills outlet and location fields in onViewCreated,
 * and then collects the shared view model's selected-products flow so the list and totals redraw
 * on every change. Removal by swipe or row callback, special discounts and undo all write back
 * into that view model, which the collector picks up. Confirmation first runs the FOC check and
 * validation, then either updates an edited order or goes through the outlet block checks, a
 * confirmation dialog, submission and the GRV prompt.
 */
package com.velsator.order.presentation.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.velsator.core.navigation.CoreNavGraph
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.SelectedProductsNavData
import com.velsator.core.shared.navigator.OrderProduct
import com.velsator.core.shared.navigator.SiteWiseOrderDetails
import com.velsator.core.user
import com.velsator.core.utils.loge
import com.velsator.core.utils.navigateSafe
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.order.R
import com.velsator.order.databinding.FragmentOrderNewSelectedProductListBinding
import com.velsator.order.presentation.adapter.SelectedProductsAdapter
import com.velsator.order.presentation.models.Outlet
import com.velsator.order.presentation.viewmodels.OrderViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.launch

/**
 * The opt-in is needed for kotlin.io.encoding.Base64, which the lazy navData decoder uses.
 */
@OptIn(ExperimentalEncodingApi::class)
class OrderNewSelectedProductListFragment :
    Fragment(R.layout.fragment_order_new_selected_product_list) {

    private val binding by viewBinding(FragmentOrderNewSelectedProductListBinding::bind)
    /**
     * activityViewModels scopes this view model to the host activity, so the selected products,
     * the outlet and the edit flag outlive this fragment when it navigates to the product picker
     * and back.
     */
    internal val viewModel: OrderViewModel by activityViewModels()
    /**
     * Set while a removal's undo snackbar is showing. It blocks a second removal until that
     * snackbar is dismissed or undone.
     */
    private var isDeletionInProgress = false

    // Decodes the Base64 "nav_arg" argument into the screen's nav data
    private val navData: NavData<SelectedProductsNavData> by lazy {
        // A missing argument, the "no_data" sentinel or any decode or parse exception all give
        // null data, so obj becomes null and the first NavData flag becomes false.
        val navArg = arguments?.getString("nav_arg")
        val data = if (navArg != null) {
            try {
                if (navArg != "no_data") {
                    Gson().fromJson(
                        Base64.UrlSafe.decode(navArg).decodeToString(),
                        SelectedProductsNavData::class.java
                    )
                } else null
            } catch (e: Exception) {
                null
            }
        } else null
        // Even when parsing succeeds, an isDataNull flag of true forces obj to null. The
        // isFromAppModule flag is kept either way.
        NavData(data?.isFromAppModule == true, if (data?.isDataNull == true) null else data)
    }

    /**
     * Holds products that are removed but still inside their undo window. Each entry is dropped
     * again on undo or on dismissal.
     */
    private val removedProducts = mutableListOf<OrderProduct>()

    private lateinit var selectedProductsAdapter: SelectedProductsAdapter
    /**
     * These outlet and user-location copies are filled in onViewCreated. handleOrderConfirmation
     * passes them unchanged to submitOrder.
     */
    var outletId: Int = 0
    var outletName: String = ""
    var outletCode: String = ""
    var outletMobile: String = ""
    var outletLat: Double = 0.0
    var outletLong: Double = 0.0
    var userLat: Double = 0.0
    var userLong: Double = 0.0
    /**
     * Only the Confirmed branch of processOrder reads this. After the first increment, later
     * confirmations no longer open the dialog, until that dialog is cancelled.
     */
    var submit_counter = 0


    /**
     * A real nav argument means an existing order is being edited. The decoded payload carries two
     * nested JSON strings: json holds SiteWiseOrderDetails and outlet holds the core Outlet model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navArg = arguments?.getString("nav_arg")
        if (!navArg.isNullOrEmpty() && navArg != "no_data") {
            val decodedJson = String(
                java.util.Base64.getUrlDecoder().decode(navArg),
                Charsets.UTF_8
            )
            val data = Gson().fromJson(decodedJson, SelectedProductsNavData::class.java)

            val json = data.json
            val siteWiseDetails = Gson().fromJson(json, SiteWiseOrderDetails::class.java)

            loge(siteWiseDetails, "siteWiseOrderDetails")

            val orderLists = siteWiseDetails.orderIdLists
            loge(orderLists, "orderIdLists")
            // The edited order ids and the order type go into the view model before the edit flag
            // is set, so updateOrderEdit later has them.
            viewModel.updateEditedOrder(orderLists)
            viewModel.orderTypeId = siteWiseDetails.typeOrder

            val outletJson = data.outlet

            // Convert the outlet JSON to the presentation model right away
            val outlet = Gson().fromJson(outletJson, com.velsator.core.navigation.model.Outlet::class.java)
            // Only id, code, name, address and coordinates are mapped, so mobile and the block and
            // payment fields keep the presentation model's defaults.
            viewModel.selectedOutlet = domainOutletToPresentation(outlet)

            // This flag decides the confirm button's branch: true calls updateOrderEdit, false
            // goes through handleOrderConfirmation.
            viewModel.setEditIntent(true)
            loge(outlet, "outlet object")
        }else{
            // The flag is cleared explicitly because the activity-scoped view model may still hold
            // true from an earlier edit.
            viewModel.setEditIntent(false)
        }
    }

    private fun domainOutletToPresentation(
        domain: com.velsator.core.navigation.model.Outlet
    ): Outlet {
        return Outlet(
            id = domain.outletId,
            code = domain.outletCode,
            name = domain.outletName,
            address = domain.outletAddress,
            lat = domain.outletLatitude,
            lon = domain.outletLongitude
        )
    }

    /**
     * Runs after onCreate, so the outlet set there for an edit is already in the view model when
     * the header and the outlet fields read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateOutletInfoSectionUi()
        setupRecyclerView()
        initClicks()
        initObservers()
        viewModel.selectedOutlet?.let { outlet ->
            loge(outlet.id, "outletId")
        }
        // Each missing outlet value falls back to an empty string or 0, so submitOrder never
        // receives null.
        outletName = viewModel.selectedOutlet?.name ?: ""
        outletId = viewModel.selectedOutlet?.id ?: 0
        outletCode = viewModel.selectedOutlet?.code ?: ""
        outletMobile = viewModel.selectedOutlet?.mobile ?: ""
        outletLat = viewModel.selectedOutlet?.lat ?: 0.0
        outletLong = viewModel.selectedOutlet?.lon ?: 0.0

        // Latitude and longitude are read right after the location request. Either one falls back
        // to 0.0 when the view model returns null.
        viewModel.getUserCurrentLocation()
        userLat = viewModel.latitude ?: 0.0
        userLong = viewModel.longitude ?: 0.0

    }


    @SuppressLint("SetTextI18n")
    private fun populateOutletInfoSectionUi() {
        with(binding) {
            tvOutletName.text = "Outlet Name: ${viewModel.selectedOutlet?.name}"
            tvOutletAddress.text = "Code: ${viewModel.selectedOutlet?.code}"
            tvOutletContact.text = "Phone: ${viewModel.selectedOutlet?.mobile}"
        }
    }


    /**
     * The adapter's remove callback and the swipe handler both go through handleProductRemoval, so
     * the zero-price rule and the one-at-a-time guard apply to both.
     */
    private fun setupRecyclerView() {
        selectedProductsAdapter = SelectedProductsAdapter(viewModel) { product ->
            handleProductRemoval(product)
        }

        binding.recyclerViewSelectedProducts.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = selectedProductsAdapter
        }

        // A drag flag of 0 with onMove returning false disables reordering. Only a left or right
        // swipe does anything.
        val itemTouchHelper = object : ItemTouchHelper.SimpleCallback(
            0,
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.adapterPosition
                val item = selectedProductsAdapter.currentList[position]
                val willRemove = item?.order!!.totalPrice > 0 &&
                    item?.totalPrice?.toInt() != 0 && !isDeletionInProgress

                // A swipe starts a removal only when the row's order total is above zero.
                if (item?.order!!.totalPrice > 0)
                    handleProductRemoval(item)
                if (!willRemove)
                    selectedProductsAdapter.notifyItemChanged(position)
            }
        }

        ItemTouchHelper(itemTouchHelper)
            .attachToRecyclerView(binding.recyclerViewSelectedProducts)
    }

    private fun initClicks() {

        // Tied to viewLifecycleOwner, so the callback is removed with the view. The system back
        // gesture and btnBack both lead to the same exit dialog.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showBackPressDialog()
                }
            }
        )

        binding.btnDiscount.setBounceClickListener {
           specialDiscount()
        }


        binding.btnBack.setOnClickListener {
            showBackPressDialog()
        }

        binding.btnConfirmOrder.setBounceClickListener {
            // isNeedFocConfirm opens the FOC dialog itself when it returns true, so the click
            // stops there and the user has to confirm again later.
            val isNeedFocConfirm = isNeedFocConfirm(requireContext())
            if (!isNeedFocConfirm && validateOrder()) {
                if (viewModel.isEditIntent == true) {
                    lifecycleScope.launch {
                        // updateOrderEdit is suspending, so it runs in lifecycleScope. Only on
                        // success is the edit flag cleared and the screen popped.
                        val orderUpdate = viewModel.updateOrderEdit()
                        if (orderUpdate){
                            viewModel.setEditIntent(false)
                            findNavController().popBackStack()
                        }else{
                            Toast.makeText(requireContext(), "Order update failed!", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    handleOrderConfirmation()
                }
            }
        }

        binding.btnAddMore.setBounceClickListener {
            handleAddMoreProducts()
        }
    }

    /**
     * On a "report" origin, the outlet JSON from navData is parsed straight into the presentation
     * Outlet and replaces the selected outlet before the null check.
     */
    private fun validateOrder(): Boolean {
        if (viewModel.selectedProducts.value.isEmpty()) {
            toastyError(getString(R.string.please_select_at_least_one_product_to_confirm_the_order))
            return false
        }

        if (navData.obj?.navigateFrom == "report") {
            val outlet = navData.obj?.outlet
            viewModel.selectedOutlet = Gson().fromJson(outlet, Outlet::class.java)
        }

        if (viewModel.selectedOutlet == null) {
            toastyError(getString(R.string.no_outlet_selected))
            return false
        }

        return true
    }

    /**
     * The flag tells the product picker it was opened from this list. The selection itself stays
     * in the shared view model.
     */
    private fun handleAddMoreProducts() {
        val bundle = Bundle().apply {
            putBoolean("fromSelectedProduct", true)
        }
        navigateSafe(
            R.id.action_orderNewSelectedProductFragment_to_orderNewFragment,
            args = bundle
        )
    }

    /**
     * Choosing Yes empties the shared selection before popping, so the products do not come back
     * on the next entry.
     */
    private fun showBackPressDialog() {
        context?.let { context ->
            context.showCustomDialog(
                type = 1,
                title = "Exit Confirmation",
                message = "Are you sure you want to exit? Your current order will be lost.",
                positiveText = "Yes",
                negativeText = "No",
                onPositiveClick = {
                    viewModel.clearAllProducts()
                    findNavController().popBackStack()
                },
                onNegativeClick = { }
            )
        }
    }

    /**
     * Each focus listener clears the other field, so normally only one of amount and percentage
     * holds a value. If both are filled, the percentage field wins.
     */
    private fun specialDiscount() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_special_discount)
        dialog.show()
        dialog.setCancelable(false)

        val edtAmount = dialog.findViewById<EditText>(R.id.edtAmount)
        val edtDiscount = dialog.findViewById<EditText>(R.id.edtDiscount)

        edtAmount.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            edtDiscount.setText("")
        }
        edtDiscount.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            edtAmount.setText("")
        }

        val btnOk = dialog.findViewById<Button>(R.id.btnOk)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)

        btnCancel.setOnClickListener { dialog.dismiss() }
        btnOk.setOnClickListener {

            val amountInput = edtAmount.text.toString()
            val discountInput = edtDiscount.text.toString()

            if (discountInput.isNotEmpty()) {
                onSpecialDiscount(
                    context, discountInput.toDouble(), true
                )
            } else if (amountInput.isNotEmpty()) {
                onSpecialDiscount(
                    context, amountInput.toDouble(), false
                )
            } else {
                toastyError("Please enter a discount")
            }

            dialog.dismiss()
        }
    }

    /**
     * Sums quantity × product price over items whose order total is above zero. For example, 3 ×
     * 120.0 plus 2 × 50.0 gives 460.0. A missing product price counts as 0.0.
     */
    private fun getTotalPrice() : Double {
        var totalPrice = 0.0
        viewModel.selectedProducts.value.forEach { product ->
            if (product.order?.totalPrice!! > 0) {
                totalPrice  += (product.order?.quantity!! * (product.product?.price ?: 0.0))
            }
        }
        return totalPrice
    }

    /**
     * Works on a copy of the current list and only publishes it at the end. An over-limit discount
     * shows an error and returns without changing anything.
     */
    fun onSpecialDiscount(context: Context?, discount: Double, isPercentage: Boolean) {
        val items = viewModel.selectedProducts.value.toMutableList()
        if (items.isNotEmpty()) {
            var totalPrice = getTotalPrice()

            if (!isPercentage) {
                // The amount cap is spdp percent of getTotalPrice. With spdp 5 and a total of
                // 2000.0, an amount of up to 100.0 is accepted.
                if (discount <= user.spdp * totalPrice * 0.01) {
                    // Each positive-total row's totalPrice is multiplied by this ratio. With 100.0
                    // on 2000.0 the ratio is 0.05, so a 400.0 row becomes 20.0.
                    val ratio = discount / totalPrice
                    for (i in items.indices) {
                        if ((items[i].order?.totalPrice ?: 0.0) > 0) {
                            val newTotalPrice = items[i].order!!.totalPrice * ratio
                            val updatedOrder = items[i].order!!.copy(totalPrice = newTotalPrice)
                            items[i] = items[i].copy(order = updatedOrder)
                        }
                    }
                } else {
                    toastyError("You are not allowed to give more than ${user.spdp}%")
                    return
                }
            } else {
                // For a percentage discount, the entered value itself is compared with spdp. With
                // spdp 5, an entry of 5 passes and 5.5 is rejected.
                if (discount <= user.spdp) {
                    for (i in items.indices) {
                        val existingOrder = items[i].order
                        if ((existingOrder?.totalPrice ?: 0.0) > 0) {
                            val updatedOrder = existingOrder!!.copy(totalPrice = existingOrder.totalPrice * discount * 0.01)
                            items[i] = items[i].copy(order = updatedOrder)
                        }
                    }
                } else {
                    toastyError("You are not allowed to give more than ${user.spdp}%")
                    return
                }
            }
            // Assigning a new list emits on the selected-products flow. The collector in
            // initObservers then resubmits the list and recomputes the totals.
            viewModel._selectedProducts.value = items
        }
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on return, so
            // each restart redraws from the flow's current list.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedProducts.collect { products ->
                    products.forEach { item ->
                        item.order?.let { order ->
                            loge(order.totalPrice, "asdTotalPrice")
                        }
                        // slabInfo is written into the emitted items in place before submitList,
                        // so the adapter sees the promotion text on its first bind.
                        if (item.product?.promoId!! > 0) {
                            val slabInfo = viewModel.getSlabText(item.product?.promoId!!)
                            item.slabInfo = slabInfo
                        } else {
                            item.slabInfo = "No promotion information available"
                        }
                    }
                    selectedProductsAdapter.submitList(products)
                    updateTotalSection(products)
                }
            }
        }
    }

    /**
     * totalAmount sums price × quantity and totalDiscountAmount sums itemMrpPrice × quantity.
     * totalNet adds the default, promo and special discounts to the second sum. Example: price
     * 100, itemMrpPrice 90, quantity 2 and discounts of 10 give 200.00 total, an ETP of 190.00, a
     * margin of -5.0% and a shown price of 190.00.
     */
    private fun updateTotalSection(selectedProducts: List<OrderProduct>) {
        var totalDefaultDiscount = 0.0
        var promoDisc = 0.0
        var specialDisc = 0.0
        var totalAmount = 0.0
        var totalDiscountAmount = 0.0

        selectedProducts.forEach { item ->
            if (item.order?.totalPrice ?: 0.0 > 0) {
                val mrpPrice = item.product?.price ?: 0.0
                val tpPrice = item.product?.itemMrpPrice ?: 0.0
                // When the order or its quantity is missing, the row counts as a quantity of 1.
                val quantity = item.order?.quantity ?: 1
                specialDisc += item.order?.specialDisc ?: 0.0
                promoDisc += item.order?.promoDisc ?: 0.0
                totalDefaultDiscount += item.order?.defaultDisc ?: 0.0
                totalAmount += (mrpPrice * quantity)
                totalDiscountAmount += (tpPrice * quantity)
            }
        }

        val totalDiscountValue = totalDefaultDiscount + promoDisc + specialDisc
        val totalNet = totalDiscountAmount + (totalDiscountValue)

        // An empty or all-zero list gives a totalAmount of 0.0, and the guard turns that into a
        // margin of 0.0 instead of a division by zero.
        val marginPercent = if (totalAmount != 0.0) {
            ((totalNet - totalAmount) / totalAmount) * 100
        } else 0.0

        binding.apply {
            tvTotalAmount.text = String.format("%.2f", totalAmount)
            tvMarginPercent.text = "Margin: ${String.format("%.1f", marginPercent)}%"
            tvMarginValue.text = "ETP: ${String.format("%.2f", totalNet)}"
            tvDiscount.text = String.format("%.2f", totalDiscountValue)
            // handleCreditPayment parses this text back as the order value, so its two-decimal
            // format is also an input to the credit-limit check.
            tvTotalPrice.text = String.format("%.2f", (totalAmount - totalDiscountValue))
        }
    }

    private fun handleProductRemoval(product: OrderProduct) {
        // Rows whose total truncates to 0 are refused with a message instead of being removed.
        if (product.totalPrice.toInt() == 0) {
            toastyError("You can not edit/delete this product")
            return
        }
        if (isDeletionInProgress) {
            return
        }
        isDeletionInProgress = true

        removedProducts.add(product)

        // The product is removed from the view model at once. Undo puts the same object back with
        // insertProduct.
        viewModel.removeProduct(product.product?.id ?: 0)

        Snackbar.make(
            binding.root,
            "Product removed from order",
            Snackbar.LENGTH_LONG
        ).setAction("UNDO") {
            removedProducts.remove(product)
            viewModel.insertProduct(product)
            isDeletionInProgress = false
        }.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // DISMISS_EVENT_ACTION means UNDO already restored the product and cleared the
                // flag. Every other dismissal only finishes the bookkeeping.
                if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                    removedProducts.remove(product)
                    isDeletionInProgress = false
                }
            }
        }).show()
    }

    private fun handleOrderConfirmation() {
        if (viewModel.selectedProducts.value.isEmpty()) {
            toastyError(getString(R.string.please_select_at_least_one_product_to_confirm_the_order))
            return
        }

        if (viewModel.selectedOutlet == null) {
            toastyError(getString(R.string.no_outlet_selected))
        }

        // The FOC check runs again here. The submit path continues only when no eligible,
        // unconfirmed FOC product is left.
        val isNeedFoc = isNeedFocConfirm(requireContext())


        if (!isNeedFoc){
            processOrder(
                onSuccess = {
                    viewModel.submitOrder(
                        outletName,
                        outletId,
                        outletMobile,
                        outletLat,
                        outletLong,
                        userLat,
                        userLong
                    )
                    viewModel.clearAllProducts()
                    showGrvDialog()
                },
                onCancel = { }
            )
        }

    }

    /**
     * Stops at the first product that has FOC info, is eligible and is not yet confirmed. It opens
     * that product's dialog and returns true, so only one FOC prompt appears per call.
     */
    fun isNeedFocConfirm(context: Context) : Boolean {

        for (product in viewModel.selectedProducts.value) {
            if (product.focInfo != null && viewModel.isFocEligible(product) && !product.isFocConfirm) {
                viewModel.dialogAskForFOC(product, context)
                return true
            }
        }

        return false
    }


    private fun showGrvDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Confirmation")
            .setMessage("Do you have any GRV item?")
            .setPositiveButton("Yes") { dialog, _ ->
                dialog.dismiss()
                // Yes pops this screen first and then navigates to the damage-products screen with
                // the outlet converted to the core model. No shows a success toast and pops.
                findNavController().popBackStack()
                with(CoreNavGraph) {
                    navigateToAnyAppFragment(
                        "damageProductsFragment",
                        viewModel.toCoreOutelt(),
                        true)
                }
            }
            .setNegativeButton("No") { dialog, _ ->
                dialog.dismiss()
                toastySuccess("Order confirmed!")
                findNavController().popBackStack()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * A Blocked result still opens a dialog whose positive button runs onSuccess. A Confirmed
     * result disables the confirm button and opens the confirmation dialog once; cancelling that
     * dialog enables the button again.
     */
    private fun processOrder(onSuccess: () -> Unit, onCancel: () -> Unit) {
        val blockResult = checkOutletStatus()
        when (blockResult) {
            is BlockResult.Blocked -> {
                showBlockDialog(
                    content = blockResult.reason,
                    onSuccess = onSuccess,
                    onCancel = onCancel
                )
            }

            BlockResult.Confirmed -> {
                if (submit_counter == 0) {
                    submit_counter = submit_counter + 1
                    binding.btnConfirmOrder.isEnabled = false
                    showConfirmationDialog(
                        onSuccess = onSuccess,
                        onCancel = {
                            submit_counter = 0
                            binding.btnConfirmOrder.isEnabled = true
                            onCancel()
                        }
                    )
                }
            }
        }
    }

    /**
     * The checks run in order: no outlet, then a temporary outlet (status 12, confirmed), then
     * isCredit 1 (status 44, blocked), then the payment type. Type 2 takes the credit rules and
     * every other type takes the cash rules. Each branch writes orderStatusCode on the shared
     * outlet object.
     */
    private fun checkOutletStatus(): BlockResult {
        val outlet = viewModel.selectedOutlet ?: return BlockResult.Blocked(
            reason = "No outlet selected",
            statusCode = 0
        )

        // Early returns for special outlets
        when {
            outlet.isTempOutlet -> {
                outlet.orderStatusCode = 12
                return BlockResult.Confirmed
            }
            outlet.isCredit == 1 -> {
                outlet.orderStatusCode = 44
                return BlockResult.Blocked(
                    reason = getString(R.string.otcb_msg),
                    statusCode = 44
                )
            }
        }

        // Regular payment flow
        return when (outlet.paymentType) {
            2 -> handleCreditPayment(outlet)
            else -> handleCashPayment(outlet)
        }
    }

    /**
     * The first match wins: PO enabled (73), special block 17, special block 53, overdue (14), and
     * finally an order value above siteBalance (9). The overdue and balance cases also write
     * specialBlock.
     */
    private fun handleCreditPayment(outlet: Outlet): BlockResult {
        // Unparsable text counts as 0.0. For example, with a siteBalance of 5000.0, a shown total
        // of 5200.00 is blocked with status 9.
        val orderValue = binding.tvTotalPrice.text.toString().replace(',', '.').toDoubleOrNull() ?: 0.0

        when {
            outlet.isPoEnabled == 1 -> {
                outlet.orderStatusCode = 73
                return BlockResult.Blocked(
                    reason = getString(R.string.po_block_msg),
                    statusCode = 73
                )
            }
            outlet.specialBlock == 17 -> {
                outlet.orderStatusCode = 17
                return BlockResult.Blocked(
                    reason = getString(R.string.special_discount_block_msg),
                    statusCode = 17
                )
            }
            outlet.specialBlock == 53 -> {
                outlet.orderStatusCode = 53
                return BlockResult.Blocked(
                    reason = getString(R.string.over_pricing_block_msg),
                    statusCode = 53
                )
            }
            outlet.siteOverDue > 0 -> {
                outlet.specialBlock = 14
                outlet.orderStatusCode = 14
                return BlockResult.Blocked(
                    reason = getString(R.string.overdue_block_msg, outlet.siteOverDue),
                    statusCode = 14
                )
            }
            orderValue > outlet.siteBalance -> {
                outlet.specialBlock = 9
                outlet.orderStatusCode = 9
                return BlockResult.Blocked(
                    reason = getString(R.string.credit_limit_block_msg),
                    statusCode = 9
                )
            }
        }

        // If all checks pass
        outlet.specialBlock = 0
        outlet.orderStatusCode = 1
        return BlockResult.Confirmed
    }

    /**
     * Cash outlets are checked only for special blocks 17 and 53. Anything else is cleared to
     * specialBlock 0 and status 1.
     */
    private fun handleCashPayment(outlet: Outlet): BlockResult {
        return when {
            outlet.specialBlock == 17 -> {
                outlet.orderStatusCode = 17
                BlockResult.Blocked(
                    reason = getString(R.string.special_discount_block_msg),
                    statusCode = 17
                )
            }
            outlet.specialBlock == 53 -> {
                outlet.orderStatusCode = 53
                BlockResult.Blocked(
                    reason = getString(R.string.over_pricing_block_msg),
                    statusCode = 53
                )
            }
            else -> {
                outlet.specialBlock = 0
                outlet.orderStatusCode = 1
                BlockResult.Confirmed
            }
        }
    }

    /**
     * The positive button runs onSuccess. No negative button is shown, so onCancel runs when the
     * dialog is cancelled by Back or a tap outside. The type value selects showCustomDialog's style.
     */
    fun showConfirmationDialog(
        onSuccess: () -> Unit,
        onCancel: () -> Unit
    ) {
        requireContext().showCustomDialog(
            type = 3,
            title = getString(com.velsator.core.R.string.confirm_order),
            message = getString(R.string.are_you_sure_to_confirm_this_order),
            onPositiveClick = onSuccess,
            onNegativeClick = onCancel
        ).setOnCancelListener { onCancel() }
    }

    /**
     * Shows the block reason as the message. The positive button still runs onSuccess, so a
     * blocked order can go ahead through this dialog.
     */
    fun showBlockDialog(
        content: String,
        onSuccess: () -> Unit,
        onCancel: () -> Unit
    ) {
        requireContext().showCustomDialog(
            type = 2,
            title = getString(R.string.block_outlet_title),
            message = content,
            onPositiveClick = onSuccess,
            onNegativeClick = onCancel
        )
    }


    /**
     * Blocked carries the message shown in the block dialog along with its status code. Confirmed
     * has no data.
     */
    sealed class BlockResult {
        data class Blocked(val reason: String, val statusCode: Int) : BlockResult()
        object Confirmed : BlockResult()
    }
}
