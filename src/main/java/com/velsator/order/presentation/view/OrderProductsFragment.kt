/*
 * Builds the product-picking screen of an order for the outlet chosen in the shared
 * OrderViewModel, showing a catalog list that merges in the user's current selections. Catalog
 * data comes from the view model's orderProductListFlow and selections from its selectedProducts
 * flow. updateDisplayedList combines them, applies the hide-selected toggle and the saved search
 * query, and submits the result to the adapter. Collectors started in initObserver redraw the list
 * and recompute the totals bar whenever either flow or a single edited item changes. The Next
 * button filters out zero quantities, may stop for a FOC confirmation, and only then navigates
 * onward.
 */
package com.velsator.order.presentation.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.velsator.core.shared.navigator.Order
import com.velsator.core.shared.navigator.OrderProduct
import com.velsator.core.shared.navigator.SiteWiseOrderDetails
import com.velsator.core.user
import com.velsator.core.utils.getTopSnackBar
import com.velsator.core.utils.loge
import com.velsator.core.utils.navigateSafe
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toastyError
import com.velsator.order.R
import com.velsator.order.databinding.FragmentOrderNewProductsBinding
import com.velsator.order.presentation.adapter.OrderProductAdapter
import com.velsator.order.presentation.models.FilterState
import com.velsator.order.presentation.view.dialog.CategoryChooseBottomSheet
import com.velsator.order.presentation.viewmodels.OrderViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The layout is inflated by the Fragment constructor, and the binding is bound lazily from that
 * view, so binding is only usable between onViewCreated and view destruction.
 */
class OrderProductsFragment : Fragment(R.layout.fragment_order_new_products) {

    internal val binding by viewBinding(FragmentOrderNewProductsBinding::bind)
    /**
     * Scoped to the activity, so the catalog, the selection and the search query survive moving to
     * the details and selected-product screens and back.
     */
    internal val viewModel: OrderViewModel by activityViewModels()
    /**
     * A new adapter is created on every setupRecyclerView call, because the list or grid mode is
     * fixed when the adapter is constructed.
     */
    private lateinit var adapter: OrderProductAdapter

    private var lastSearchQuery: String? = null
    /**
     * Decides both the layout manager and the adapter's mode, so a change only takes effect after
     * setupRecyclerView rebuilds both.
     */
    private var isListViewEnabled = true
    /**
     * When false, every product whose id appears in the selection is left out of the displayed
     * list.
     */
    private var showSelectedProducts = true
    /**
     * filterList builds its results from this list rather than from the view model's flow.
     */
    internal var fullList: List<OrderProduct> = emptyList()
    /**
     * A local mirror of the selection, refreshed by the selectedProducts collector, but the Next
     * button and updateProductWithPreviousOrder also overwrite it directly.
     */
    internal var selectedProducts: List<OrderProduct> = emptyList()

    /**
     * Both jobs are cancelled on every search text change, before any new filtering starts.
     */
    private var searchJob: Job? = null
    private var searchAutoCloseJob: Job? = null
    private val searchDelayMillis = 3000L
    /**
     * The keys match the strings that initClicks puts into FilterState, plus the two category
     * views.
     */
    internal lateinit var filterButtons: Map<String, View>
    /**
     * Read from the arguments once; it is true only when the flag is present and set.
     * onViewCreated then reapplies cart quantities.
     */
    private val cameFromSelectedProduct: Boolean by lazy {
        arguments?.getBoolean("fromSelectedProduct", false) == true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment instance can outlive its view on the back stack, so the mode and toggle
        // highlights are reset here to match the list-mode adapter built below.
        isListViewEnabled = true
        binding.btnToolbarListView.isSelected = true
        binding.btnToolbarGridView.isSelected = false
        binding.btnEyeVisible.isSelected = true
        binding.btnEyeVisible.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
        binding.btnToolbarListView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))

        // Initialize filterButtons map
        filterButtons = mapOf(
            "CBS" to binding.cbs,
            "MOS" to binding.mos,
            "all" to binding.all,
            "msp" to binding.msp,
            "offer" to binding.offer,
            "category" to binding.category,
            "categoryRight" to binding.tvCategoryRight
        )
        // Setup still continues after this dialog; its only button clears the products and pops
        // the screen.
        if (user.dealerId == 0) {
            showDealerValidationDialog()
        }
        // The adapter must exist before the collectors start, because every collector calls into
        // it.
        setupRecyclerView()
        initClicks()
        initObserver()
        populateOutletSectionUi()


        // An empty catalog means a first visit, so all three loads are requested. Otherwise the
        // loaded catalog is reused and only the merged list is rebuilt, for example when returning
        // from the details screen.
        if(viewModel.orderProductListFlow.value.isEmpty()){
            viewModel.getAllProducts()
            viewModel.getFocusItems()
            viewModel.getProductCategoryList()
        }else{
            updateDisplayedList()
        }
        if(viewModel.hasToShowCartDialog){
            showWarningForPreviousSelectedProducts()
        }
        // The flag is cleared right after use, so a later view recreation does not show the cart
        // warning again.
        viewModel.hasToShowCartDialog=false



        if(cameFromSelectedProduct){
            updateProductWithPreviousOrder()
        }




    }

    /**
     * Starts three collectors tied to the view lifecycle. repeatOnLifecycle cancels each one when
     * the lifecycle drops below its state and restarts it when the lifecycle comes back.
     */
    private fun initObserver() {
        // Observe the product list
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.orderProductListFlow.collect { it ->
                    updateDisplayedList()
                }
            }
        }

        // Observe changes to a single order product
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {



                // Each change of the selection is stored and the totals are redrawn from it.
                collectSelectedProducts()

            }
        }

        // Each filter choice (at first "all") publishes the matching products to the list above
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectFilterState() }
        }

        // Observe selectedProducts
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Slab text is attached before the totals are computed, so each selected item
                // carries its promotion text by the time it is shown.
                viewModel.selectedProducts.collect { it ->
                    selectedProducts = it
                    populateSlabInfoInSelectedProduct()
                    populateTotalSectionUi(it)
                }
            }
        }
    }

    /**
     * Mutates each selected item in place. A promoId above 0 fetches slab text from the view
     * model; any other value gets the fixed fallback message.
     */
    private fun populateSlabInfoInSelectedProduct() {
        selectedProducts.forEach { orderProduct ->

            orderProduct.slabInfo = if (orderProduct.product!!.promoId!! > 0) {
                viewModel.getSlabText(orderProduct.product!!.promoId!!)
            } else {
                "No promotion information available"
            }

        }
    }


    private fun populateOutletSectionUi() {
        binding.outletName.text = viewModel.selectedOutlet?.name
    }

    /**
     * Example: one item with quantity 10, price 8, MRP 10 and default, promo and special discounts
     * of 2, 1 and 0. totalPrice is 80, totalMrp is 100 and totalDiscount is 3, so totalMrp becomes
     * 103. The margin is (103-80)/80*100 = 28.75, shown with one decimal, and the total shown is
     * 77.00.
     */
    internal fun populateTotalSectionUi(products: List<OrderProduct>) {
        var totalPrice = 0.0
        var totalMrp = 0.0
        var totalSpecialDisc: Double
        var totalPromoDisc: Double
        var totalDefaultDisc: Double
        var totalDiscount: Double
        totalDefaultDisc = 0.0
        totalPromoDisc = 0.0
        totalSpecialDisc = 0.0

        for (product in products) {
            val price = product.product?.price ?: 0.0
            val mrp = product.product?.itemMrpPrice ?: 0.0
            // Items without an order or quantity are skipped entirely, so their discounts are not
            // summed either.
            val quantityNew = product.order?.quantity ?:continue

            totalSpecialDisc += product.order?.specialDisc!!
            totalPromoDisc += product.order?.promoDisc!!
            totalDefaultDisc += product.order?.defaultDisc!!





            totalPrice += quantityNew * price
            totalMrp += quantityNew * mrp

        }


        totalDiscount = totalDefaultDisc.plus(totalPromoDisc).plus(totalSpecialDisc)
        loge(totalDiscount, "totalDiscount")
        totalMrp += totalDiscount
        // A zero price total gives 0% instead of dividing by zero.
        val marginPercent = if (totalPrice != 0.0) {
            ((totalMrp - totalPrice) / totalPrice) * 100
        } else {
            0.0
        }

        // String.format uses the device's default locale, so the decimal separator follows the
        // device settings.
        binding.total.text = "Total: " + String.format("%.2f", totalPrice - totalDiscount)
        binding.marginPercent.text = "Margin: " + String.format("%.1f", marginPercent) + "%"
        binding.marginValue.text = "Value: " + String.format("%.2f", totalMrp)

    }

    private fun handleProductItemClick(selectedProduct: OrderProduct) {
        // Products with no imgLarge value do not open the details screen. The chosen product is
        // stored in the view model first, so the details screen can read it from there.
        selectedProduct.product?.imgLarge?.toList()?.let { imgLarge ->

            viewModel.selectedProduct = selectedProduct
            Navigation.findNavController(binding.root)
                .navigate(R.id.action_productsFragment_to_productDetailsFragment)

        }


    }

    private fun handleEditPcsClick(selectedProduct: OrderProduct) {

    }

    private fun handleEditCtnClick(product: OrderProduct) {
        loge(product, "debug_product")
    }

    /**
     * Creates a fresh adapter and layout manager, a single column in list mode or two columns in
     * grid mode, then refills it from the current state.
     */
    private fun setupRecyclerView() {
        adapter = OrderProductAdapter(
            isListViewEnabled,
            onProductItemClicked = { handleProductItemClick(it) },
            onEditPcsClicked = { handleEditPcsClick(it) },
            onEditCtnClicked = { handleEditCtnClick(it) },
            viewModel
        )

        binding.recyclerView.layoutManager = if (isListViewEnabled) {
            LinearLayoutManager(requireContext())
        } else {
            GridLayoutManager(requireContext(), 2)
        }
        binding.recyclerView.adapter = adapter
        updateDisplayedList()
    }

    private fun initClicks() {
        // Handle back press with dialog
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showBackPressDialog()

            }
        })
        // Does nothing when list mode is already active, which avoids a needless adapter rebuild.
        binding.btnToolbarListView.setBounceClickListener {
            if (!isListViewEnabled) {
                val whiteColor = ContextCompat.getColor(requireContext(), android.R.color.white)
                val black = ContextCompat.getColor(requireContext(), android.R.color.black)
                isListViewEnabled = true
                binding.btnToolbarListView.isSelected = true
                binding.btnToolbarGridView.isSelected = false
                binding.btnToolbarListView.setColorFilter(whiteColor)
                binding.btnToolbarGridView.setColorFilter(black)
                setupRecyclerView()
            }
        }

        // The toolbar back button uses the same confirmation as the system back button.
        binding.btnBack.setOnClickListener {
            context?.showCustomDialog(
                type = 1,
                title = "Exit Confirmation",
                message = "Are you sure you want to exit? Your current order will be lost.",
                positiveText = "Yes",
                negativeText = "No",
                onPositiveClick = {
                    viewModel.clearAllProducts()
                    findNavController().popBackStack()

                },
                onNegativeClick = {})
        }

        binding.btnToolbarGridView.setBounceClickListener {
            if (isListViewEnabled) {
                val whiteColor = ContextCompat.getColor(requireContext(), android.R.color.white)
                val black = ContextCompat.getColor(requireContext(), android.R.color.black)
                isListViewEnabled = false
                binding.btnToolbarListView.isSelected = false
                binding.btnToolbarGridView.isSelected = true
                binding.btnToolbarListView.setColorFilter(black)
                binding.btnToolbarGridView.setColorFilter(whiteColor)
                setupRecyclerView()
            }
        }

        // Shows the selected products again and rebuilds the list with the toggle applied.
        binding.btnEyeVisible.setBounceClickListener {
            showSelectedProducts = true
            binding.btnEyeVisible.isSelected = true
            binding.btnEyeHidden.isSelected = false
            val whiteColor = ContextCompat.getColor(requireContext(), android.R.color.white)
            val black = ContextCompat.getColor(requireContext(), android.R.color.black)
            binding.btnEyeVisible.setColorFilter(whiteColor)
            binding.btnEyeHidden.setColorFilter(black)
            updateDisplayedList()
        }

        // Hides the selected products from the list without changing the selection itself.
        binding.btnEyeHidden.setBounceClickListener {
            showSelectedProducts = false
            binding.btnEyeVisible.isSelected = false
            binding.btnEyeHidden.isSelected = true
            val whiteColor = ContextCompat.getColor(requireContext(), android.R.color.white)
            val black = ContextCompat.getColor(requireContext(), android.R.color.black)
            binding.btnEyeVisible.setColorFilter(black)
            binding.btnEyeHidden.setColorFilter(whiteColor)
            updateDisplayedList()
        }


        // The CBS, MOS and all chips pass their key as the second FilterState value; msp, offer
        // and a chosen category use the first. The filtering itself is done by the view model.
        binding.cbs.setBounceClickListener {
            viewModel.setNewFilterState(FilterState("", "CBS"))
        }

        binding.mos.setBounceClickListener {
            viewModel.setNewFilterState(FilterState("", "MOS"))
        }

        binding.all.setBounceClickListener {
            viewModel.setNewFilterState(FilterState("", "all"))
        }

        binding.msp.setBounceClickListener {
            viewModel.setNewFilterState(FilterState("msp", ""))
        }

        binding.offer.setBounceClickListener {
            viewModel.setNewFilterState(FilterState("offer", ""))
        }

        binding.category.setBounceClickListener {
            showCategoryChooseDialog()
        }

        // Clears the filter, highlights this view, and then shows only the products in the current
        // selection.
        binding.tvCategoryRight.setBounceClickListener {
            viewModel.setNewFilterState(FilterState("", ""))
            updateSelection(binding.tvCategoryRight)
            showOnlySelectedProducts()
        }

        // Example: selected quantities 5, 0 and none leave one product. Only the local field is
        // trimmed; the view model's selection is untouched. The search and filter are reset before
        // any FOC check, which can stop navigation by opening a dialog instead.
        binding.btnNext.setBounceClickListener {
            loge(selectedProducts.size, "selectedProducts")
            selectedProducts = selectedProducts.filter { product ->
                product.order?.let { loge(it, "filteredOrder") }
                (product.order?.quantity ?: 0) > 0
            }
            loge(selectedProducts.size, "selectedProductsAfterFilter")
            if (selectedProducts.isEmpty()) {
                toastyError(getString(R.string.please_select_at_least_one_product))
            } else {

                // Clear search and filter state
                viewModel.lastSearchQuery = ""
                viewModel.setNewFilterState(FilterState())

                if (!isNeedFocConfirm(requireContext())) {
                    navigateSafe(R.id.action_orderNewFragment_to_orderNewSelectedProductFragment)
                }

            }
        }

        // Setup search
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
                searchAutoCloseJob?.cancel()
                searchJob?.cancel()
                val searchQuery = query?.toString()
                if (!searchQuery.isNullOrBlank()) {
                    filterList(searchQuery)
                } else {
                    searchJob = lifecycleScope.launch {
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The search action is consumed even for a blank query, so the key event is not passed on.
        binding.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchAutoCloseJob?.cancel()
                val query = binding.search.text.toString()
                if (query.isNotBlank()) {
                    filterList(query)
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Stops at the first selected product that has focInfo, is eligible and is not yet confirmed.
     * It asks the view model to show that product's dialog and returns true, so only one product
     * is prompted per press.
     */
    fun isNeedFocConfirm(context: Context): Boolean {
        for (product in selectedProducts) {
            if (product.focInfo != null && viewModel.isFocEligible(product) && !product.isFocConfirm) {
                viewModel.dialogAskForFOC(product, context)
                return true
            }
        }
        return false
    }

    /**
     * Saves the query to the view model so later updateDisplayedList calls reapply it. Matching is
     * a case-insensitive substring test on name or skuCode, so "ab" matches "Abc". Unlike
     * updateDisplayedList, the list is not scrolled back to the top.
     */
    private fun filterList(query: String?) {
        viewModel.lastSearchQuery = query

        loge(selectedProducts, "debugSize_selectedProducts_filterList")
        // associateBy keeps the last entry for a repeated id, while updateDisplayedList keeps the
        // entry with the highest order id.
        val selectedMap = selectedProducts.associateBy { it.product?.id }

        var filteredList = fullList

        // Replace products with their selected versions
        filteredList = filteredList.map { product ->
            val updated = selectedMap[product.product?.id]
            if (updated != null) {
                // The selected version replaces the catalog entry, but keeps the catalog's
                // slabInfo when it has none of its own.
                updated.copy(
                    slabInfo = updated.slabInfo ?: product.slabInfo,
                )
            } else product
        }

        // Apply hidden/visible toggle
        val selectedProductIds = selectedProducts.map { it.product?.id }.toSet()
        if (!showSelectedProducts) {
            // Show only unselected
            filteredList = filteredList.filter { it.product?.id !in selectedProductIds }
        }

        // Apply search query
        if (!query.isNullOrBlank()) {
            filteredList = filteredList.filter {
                it.product?.name?.contains(query, ignoreCase = true) == true || it.product?.skuCode?.contains(query, ignoreCase = true) == true
            }
        }

        loge(filteredList.size, "debugSize_filteredList")
        adapter.submitList(filteredList)

    }

    /**
     * Shows the same exit confirmation as the toolbar back button and does nothing if the fragment
     * is detached.
     */
    private fun showBackPressDialog() {

        context?.let {
            it.showCustomDialog(
                type = 1,
                title = "Exit Confirmation",
                message = "Are you sure you want to exit? Your current order will be lost.",
                positiveText = "Yes",
                negativeText = "No",
                onPositiveClick = {
                    viewModel.clearAllProducts()
                    findNavController().popBackStack()

                },
                onNegativeClick = {}
            )
        }
    }


    /**
     * Has a positive button only, so the only way out clears the products and leaves this screen.
     */
    private fun showDealerValidationDialog() {

        context?.let {
            it.showCustomDialog(
                type = 4,
                title = "Dealer Not Found!",
                message = "Dealer is not set or not properly synced.",
                false,
                positiveText = "Okay",
                onPositiveClick = {
                    viewModel.clearAllProducts()
                    findNavController().popBackStack()

                }
            )
        }
    }

    /**
     * Example: two selections for one product, with order ids 3 and 7, keep only the one with id
     * 7. Matching catalog entries receive a copied order, so displayed rows do not share an Order
     * object with the selection. After that, the hide toggle and the view model's saved query are
     * applied.
     */
    internal fun updateDisplayedList() {
        // Keep one selected entry per product id
        val uniqueProductsMap = selectedProducts
            .groupBy { it.product?.id }
            .mapValues {
                it.value.sortedByDescending { product -> product.order?.id }.first()
            }

        // Replace products with their selected versions
        val selectedMap = uniqueProductsMap.toMutableMap().let {
            // LinkedHashMap keeps the groupBy order, and its keys double as the id set for the
            // hide toggle.
            LinkedHashMap(it)
        }

        var filteredList = viewModel.orderProductListFlow.value.map { product ->
            val updated = selectedMap[product.product?.id]
            if (updated != null) {
                updated.copy(
                    order = updated.order?.copy() ?: product.order?.copy(),
                    slabInfo = updated.slabInfo ?: product.slabInfo,
                )
            } else {
                product
            }
        }

        // Apply hidden/visible toggle
        val selectedProductIds = selectedMap.keys
        if (!showSelectedProducts) {
            // Show only unselected
            filteredList = filteredList.filter { it.product?.id !in selectedProductIds }
        }

        // Apply search query
        val query = viewModel.lastSearchQuery
        if (!query.isNullOrBlank()) {
            filteredList = filteredList.filter {
                it.product?.name?.contains(query, ignoreCase = true) == true ||
                        it.product?.skuCode?.contains(query, ignoreCase = true) == true
            }
       }

        // Submit to adapter
        adapter.submitList(filteredList) {
            // The commit callback can run after the view is gone, so binding is only touched while
            // a view exists.
            if (view != null) binding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Clears every filter view, then highlights the given one. The category label goes back to
     * "Category" unless the category view itself is chosen.
     */
    internal fun updateSelection(selectedView: View) {
        listOf(binding.cbs, binding.mos, binding.all, binding.msp, binding.offer, binding.category, binding.tvCategoryRight).forEach { view ->
            view.isSelected = false
            if (view == binding.tvCategoryRight) {
                view.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), android.R.color.black
                    )
                )
            }
        }
        selectedView.isSelected = true
        if (selectedView == binding.tvCategoryRight) {
            binding.tvCategoryRight.setTextColor(
                ContextCompat.getColor(
                    requireContext(), android.R.color.black
                )
            )
        }
        if (selectedView != binding.category) {
            binding.category.text = "Category"
        }
    }

    private fun showOnlySelectedProducts() {

        // Replaces the view model's catalog list with the selection, so the list collector redraws
        // only those products. Later rebuilds that read this flow also start from the selection.
        viewModel._orderProductList.value = viewModel.selectedProducts.value
    }

    private fun showCategoryChooseDialog() {
        val productCategories = viewModel.categoryList

        // The picked category becomes the first FilterState value and also the button label.
        val dialog = CategoryChooseBottomSheet(productCategories) { selectedCategory ->
            viewModel.setNewFilterState(FilterState(selectedCategory, ""))
            binding.category.text = selectedCategory
        }

        dialog.show(childFragmentManager, "CategoryChooseBottomSheet")
    }



    /**
     * Passing true hides the mode toggles and the hide-selected toggle; the default shows them.
     */
    private fun hideViews(fromSearchView: Boolean = false) {
        listOf(
            binding.btnToolbarGridView, binding.btnToolbarListView, binding.layoutHideOrderedToggle
        ).forEach {
            if (fromSearchView) it.visibility = View.GONE else it.visibility = View.VISIBLE
        }
    }

    private fun showWarningForPreviousSelectedProducts() {
        // The block runs once, the first time the view reaches STARTED, so the indefinite snackbar
        // and the cart merge are not repeated on later returns.
        viewLifecycleOwner.lifecycleScope.launch {
            var handled = false
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (handled) return@repeatOnLifecycle
                handled = true


                val alreadyOrdered = viewModel.getCartItems()

                if (alreadyOrdered.isNotEmpty()) {
                    view?.getTopSnackBar(
                        message = "Some products have been previously ordered. Only the latest quantity will be considered.",
                        duration = Snackbar.LENGTH_INDEFINITE,
                        backColor = Color.YELLOW,
                        textColor = Color.BLACK
                    )
                    updateProductWithPreviousOrder()

                }

            }
        }
    }

    /**
     * Works on copies of the catalog entries, so assigning an order to a copy leaves the flow's
     * own entries unreplaced. The view model's selection gets only entries with a positive
     * quantity. The local field holds every entry until the selection collector replaces it.
     */
    internal fun updateProductWithPreviousOrder() {

        val cartItems = viewModel.getCartItems()

        loge(fullList.size, "debugSize_fullList")

        val productJustAddedFromCart = viewModel.orderProductListFlow.value.map { product ->

            product.copy()

        }.updateFrom(cartItems)
        loge(productJustAddedFromCart.size, "debugSize_updatedProducts")
        adapter.submitList(productJustAddedFromCart)
        viewModel._selectedProducts.value = emptyList()

        viewModel._selectedProducts.value = productJustAddedFromCart.filter { (it.order?.quantity ?: 0) > 0 }
        selectedProducts = productJustAddedFromCart
    }
    /**
     * Cart items are matched to products by amimCode equal to skuCode; for a repeated amimCode,
     * the last item wins. A matched quantity is split into cartons and pieces by itemFactor. With
     * integer values, 27 and a factor of 12 give ctn 2 and pcs 3, and totalPrice is 27 times the
     * price.
     */
    fun List<OrderProduct>.updateFrom(previousList: List<SiteWiseOrderDetails.OrderIdLists>): List<OrderProduct> {
        // Previous items are matched to products by amimCode == skuCode
        val previousMap = previousList.associateBy { it.amimCode }

        return this.map { orderProduct ->
            val skuCode = orderProduct.product?.skuCode

            if (skuCode != null && previousMap.containsKey(skuCode)) {
                val previous = previousMap[skuCode]!!
                val itemFactor = orderProduct.product?.itemFactor!!
                val newCtn = if (itemFactor > 0) previous.qty / itemFactor else 0
                val newPcs = if (itemFactor > 0) previous.qty % itemFactor else previous.qty
                val quantity = previous.qty
                val totalPrice = previous.qty * orderProduct.product?.price!!
                // The id comes from the current selection, which does not change during this map,
                // so every product given a new order in one call receives the same id; an empty
                // selection gives 1.
                val generatedOrderId = (viewModel.selectedProducts.value.lastOrNull()?.order?.id ?: 0) + 1
                if (orderProduct.order == null) {
                    orderProduct.order = Order(generatedOrderId)
                }

                // An existing order keeps its id and other fields; only ctn, pcs, quantity and
                // totalPrice are replaced.
                val updatedOrder = orderProduct.order!!.copy(
                    ctn = newCtn, pcs = newPcs, quantity = quantity, totalPrice = totalPrice
                )
                loge(updatedOrder, "debug_order")

                val updatedProduct = orderProduct.product?.copy(
                    ctn = newCtn, pcs = newPcs
                )

                updatedProduct?.let { loge(it, "updatedOrder") }

                orderProduct.copy(
                    order = updatedOrder, product = updatedProduct
                )
            } else {
                orderProduct
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter, whose callbacks capture this fragment, from the RecyclerView when
        // the view is destroyed.
        binding.recyclerView.adapter = null
    }
}
