/*
 * Shows one undelivered order full-screen, lets the user edit delivered quantities and a photo,
 * then either delivers or cancels the order. The order arrives as JSON in the arguments and is
 * decoded into orderData. fetchData copies it into the activity-scoped DmsLiteViewModel as
 * findItem and deliveredItems and feeds the adapter. Adapter callbacks then drive updateFocInfo
 * and calculateOtherDisAndPrepareTotal, which rewrite deliveredItems and the totals. Delivery runs
 * as a chain: selectTheOrder, getTrip, pushOrdersToTrip, updateStock, the updateStockState
 * collector, uploadImages, and finally dismiss. Selections, stock caches and photos live in the
 * shared view models, and onSelection and onNotify report changes to the host.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import com.velsator.core.domain.RequestState
import com.velsator.core.promoRecal.PromoRecalculationVM
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.user
import com.velsator.core.utils.aws.AWSBucket
import com.velsator.core.utils.animation.showWithFadeInAnimation
import com.velsator.core.utils.gone
import com.velsator.core.utils.loge
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.uriToFile
import com.velsator.core.utils.viewLifecycleScope
import com.velsator.dms.R
import com.velsator.dms.adapter.OrderProductAdapter
import com.velsator.dms.databinding.FragmentDmsUndeliveredProductsBinding
import com.velsator.dms.model.OrderCancelReasonDto
import com.velsator.dms.model.OrderHistory
import com.velsator.dms.model.TripInfo
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

/**
 * Full-screen dialog that keeps most of its state in activity-scoped view models. Selections,
 * delivered items and photos therefore outlive the dialog and are shared with the host screen,
 * which hears of changes only through onSelection and onNotify.
 */
class UndeliveredProductsDmsDialogFragment :
    DialogFragment(R.layout.fragment_dms_undelivered_products) {

    private val binding by viewBinding(FragmentDmsUndeliveredProductsBinding::bind)
    /**
     * Shared with the activity. selectedOrders, deliveredItems, findItem, photos and the stock
     * caches read here are the same instances the host screen uses.
     */
    internal val viewModel: DmsLiteViewModel by activityViewModels()
    /**
     * Created lazily because requireContext only works once the fragment is attached. Every
     * request observer below shows and dismisses this one instance.
     */
    internal val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    /**
     * Decoded once, from the JSON string stored under the "data" argument, so callers must put the
     * serialized order there before showing the dialog. Later writes such as the items assignment
     * in selectTheOrder change this decoded object.
     */
    internal val orderData: OrderHistory.Data by lazy {
        val item = arguments?.getString("data")
        Gson().fromJson(item, OrderHistory.Data::class.java)
    }
    private val adapter by lazy { OrderProductAdapter(viewModel) }
    /**
     * Upload prefix built from the user's image folder, "delivery" and the server-formatted
     * current date. photoPaths and uploadImages both build on it, so a picked file is recorded as
     * this prefix, a slash and the file name.
     */
    var folderName: String? = "${user.imageFolder}/delivery/${toDateServer(System.currentTimeMillis())}"
    private lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>

    /**
     * Invoked after this order's selection changes, so the host can refresh its list.
     */
    var onSelection: (() -> Unit)? = null

    /**
     * Invoked once the stock update that follows a successful delivery succeeds, before any photo
     * upload starts.
     */
    var onNotify: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a fullscreen theme without a title bar, so the dialog covers the whole screen like
        // a page.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setWindowAnimations(com.velsator.core.R.style.CoreDialogAnimation)
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Sets the full-screen size again once the window is shown, so it holds even if the size
        // set in onCreateDialog was overridden.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Activity-scoped promotion calculator. setupObservers feeds it promotion info, and
     * updateFocInfo asks it for promotion types, categories, free quantities and discount
     * distribution.
     */
    internal val promoVm : PromoRecalculationVM by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order of these calls matters. The adapter and the collectors must exist before
        // fetchData submits items and requests promotions. The result launcher is registered here,
        // before the fragment reaches STARTED, as the Activity Result API requires.
        updateUi()
        prepareRv()
        setupObservers()
        initClicks()
        imageLauncher()
        fetchData()
    }

    private fun updateUi() {
        // An order counts as selected when selectedOrders holds an entry with the same orderId;
        // the checkbox drawable mirrors that state.
        val isSelected =
            viewModel.selectedOrders.find { it.orderId == orderData.orderId } != null
        binding.ivCheckBox.setBackgroundResource(
            if (isSelected)
                R.drawable.checkbox_dms
            else
                com.velsator.core.R.drawable.unchecked
        )
    }

    private fun prepareRv() {
        binding.rvOrderProducts.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@UndeliveredProductsDmsDialogFragment.adapter

            // The adapter fires this after a quantity edit. Totals are recomputed from the shared
            // deliveredItems, and the order is re-selected so the stored selection carries the new
            // quantities. Both result callbacks here do nothing.
            this@UndeliveredProductsDmsDialogFragment.adapter.onCalculateTotal = {
                calculateOtherDisAndPrepareTotal(viewModel.deliveredItems)
                selectTheOrder(onSelectionCompleted = {

                }, onSelectionFailed = { failureMsg ->

                })
            }

            // The adapter passes the edited item. updateFocInfo then recomputes that item's
            // promotion against the current delivered list, and does nothing while deliveredItems
            // is null.
            this@UndeliveredProductsDmsDialogFragment.adapter.onPromotionalDiscount = {
                viewLifecycleScope.launch {
                    viewModel.deliveredItems?.let { items -> updateFocInfo(it, items) }
                }
            }
        }
    }

    private fun fetchData() {
        // findItem is set first because the stock check, the picker gating and the promotion code
        // all read the order through the view model.
        viewModel.findItem = orderData
        viewModel.findItem?.let {
            // Check if this order is already selected (persisted confirmed qty)
            val selectedOrder = viewModel.selectedOrders.find { so -> so.orderId == it.orderId }

            // When the order was selected before, its confirmed items are reused, so reopening
            // shows the earlier quantities. Either branch builds a new list, but the item objects
            // inside are shared, so in-place field writes still reach the source items.
            viewModel.deliveredItems = if (selectedOrder != null) {
                // Reuse earlier confirmed quantities
                selectedOrder.items.toMutableList()
            } else {
                // First time - use the order's own items
                it.items.toMutableList()
            }

            adapter.submitItems(viewModel.deliveredItems!!)

            // Show buttons
            binding.btnHolder.show()
            binding.title.text = getString(R.string.order_items)
            binding.captureImage.show()

            // Fetch promotions for items with promId > 0
            val promIds = viewModel.findItem?.items?.mapNotNull { item ->
                if (item.promId != null) item.promId
                else null
            }?.filter { pId ->
                pId > 0
            }

            if (!promIds.isNullOrEmpty()) {
                viewModel.fetchPromotionsInfo(promIds)
            }

            // Calculate totals from the delivered items
            calculateOtherDisAndPrepareTotal(viewModel.deliveredItems)
        }

        if (viewModel.findItem == null) {
            toastyError(
                this,
                context?.resources?.getString(R.string.order_not_found)
            )
        }
    }

    private fun imageLauncher() {
        // Each successful pick replaces any earlier photo, so at most one photo is kept. A result
        // that is neither OK with data nor RESULT_ERROR, such as a cancel, leaves the current
        // photo.
        imagePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val fileUri = result.data?.data
                binding.ivAkg.setImageURI(fileUri)
                fileUri?.loge("imagePickerLauncher: fileUri")
                val file = fileUri?.let { uriToFile(requireContext(), it) }
                file?.let {
                    // Both lists are cleared before adding, which keeps photos and photoPaths in
                    // step. After a pick each holds exactly one entry, and the path is folderName
                    // plus the file name.
                    viewModel.photos.clear()
                    viewModel.photoPaths = listOf()
                    viewModel.photos.add(it)
                    viewModel.photoPaths =
                        viewModel.photos.map { file -> "$folderName/${file.name}" }
                    binding.captureImage.gone()
                    binding.holderImageSelected.showWithFadeInAnimation()
                    it.name.loge("imagePickerLauncher: file name:")
                }
            } else if (result.resultCode == ImagePicker.RESULT_ERROR) {
                toastyError(this, ImagePicker.getError(result.data))
            }
        }
    }

    private fun initClicks() {
        binding.btnBack.setBounceClickListener {
            dismiss()
        }

        // Toggles the selection. Removing needs no checks and closes the dialog at once. Adding
        // goes through selectTheOrder's stock check and closes the dialog only on success.
        binding.holderSelectCheckbox.setBounceClickListener {
            val isSelected =
                viewModel.selectedOrders.find { it.orderId == orderData.orderId } != null

            if (isSelected) {
                viewModel.addOrRemoveSelection(orderData, false)
                onSelection?.invoke()
                dismiss()
            } else {
                selectTheOrder(onSelectionCompleted = {
                    onSelection?.invoke()
                    dismiss()
                }, onSelectionFailed = { failureMsg ->
                    toastyError(this, failureMsg)
                })
            }
        }

        // Delivery first selects the order, with its stock check, and then fetches the trip.
        // pushOrdersToTrip removes the selection again before sending the order.
        binding.btnDeliver.setBounceClickListener {
            selectTheOrder(onSelectionCompleted = {
                getTrip()
            }, onSelectionFailed = { failureMsg ->
                toastyError(this, failureMsg)
            })
        }

        binding.btnCancel.setBounceClickListener {
            cancelSelectedOrders()
        }

        binding.holderAkg.setBounceClickListener {
            // When lifeCycleId is 1 a new photo can be picked into ivAkg. Any other value only
            // opens the stored akgImage full-screen, or an empty list when the order has none.
            if (viewModel.findItem?.lifeCycleId == 1) {
                // The image is cropped, compressed to about 1024 KB and capped at 1080 by 1080
                // pixels before the intent reaches the launcher registered in imageLauncher.
                ImagePicker.with(this)
                    .crop()
                    .compress(1024)
                    .maxResultSize(1080, 1080)
                    .createIntent { intent ->
                        imagePickerLauncher.launch(intent)
                    }
            } else {
                val list = arrayListOf<String>()
                viewModel.findItem?.akgImage?.let { list.add(it) }
                FullScreenImageDialogFragment(list, 0).show(
                    childFragmentManager,
                    "telesales_akg"
                )
            }
        }
    }

    /**
     * Adds this order to the selection, checking stock first when the view model requires it. The
     * work runs in a launched coroutine, so the callbacks fire later inside it, not before this
     * method returns.
     */
    internal fun selectTheOrder(
        onSelectionCompleted: () -> Unit,
        onSelectionFailed: (String) -> Unit
    ) {
        viewLifecycleScope.launch {

            // The adapter's current list is written into orderData first, so both the stock check
            // and the stored selection use the edited quantities.
            orderData.items = adapter.currentList
            val isStockCheckEnable = viewModel.isStockCheckEnable()

            if (isStockCheckEnable) {

                "stock check enable".loge("isOrderStockOk")

                var isOrderStockOk = true

                // Every item must pass; the first item that fails stops the loop and fails the
                // whole order.
                for (obj in orderData.items) {

                    // isOrderSelected is only logged and does not affect the result.
                    val isOrderSelected = viewModel.selectedOrders.any {
                        it.items.any { dt ->
                            dt.orddId == obj.orddId
                        }
                    }
                    isOrderSelected.loge("isOrderStockOk: isOrderSelected")

                    // If the item appears in updatedStockList, its updatedStockQty from
                    // cachedStocks is compared. Otherwise the cached itemStock is compared.
                    val isStockUpdated =
                        viewModel.updatedStockList.firstOrNull {
                            it.amim_id == obj.itemId
                        } != null
                    isStockUpdated.loge("isOrderStockOk: isStockUpdated")

                    val data = viewModel.cachedStocks?.firstOrNull {
                        it.itemId == obj.itemId
                    }

                    if (data != null) {
                        data.updatedStockQty.loge("isOrderStockOk: data.updatedStockQty")
                        data.itemStock.loge("isOrderStockOk: data.itemStock")
                    }

                    obj.deliveryQty.loge("isOrderStockOk: obj.deliveryQty")

                    // For example, itemStock 10 with deliveryQty 4 passes. itemStock 0 fails even
                    // when deliveryQty is 0, and an item missing from cachedStocks always fails.
                    val itemAvailabilityStatus = if (isStockUpdated) {
                        (data != null && data.updatedStockQty >= obj.deliveryQty)
                    } else {
                        data != null && (data.itemStock != 0 && data.itemStock >= obj.deliveryQty)
                    }

                    if (!itemAvailabilityStatus) {
                        Log.e("isOrderStockOk", "stockAvailabilityOfOrder inside loop: false")
                        isOrderStockOk = false
                        break
                    }

                }
                Log.e("isOrderStockOk", "finally: ${isOrderStockOk}")

                // On success the order and its edited items go into selectedOrders. The host is
                // notified and the checkbox refreshed before the caller's continuation runs.
                if (isOrderStockOk) {
                    viewModel.addOrRemoveSelection(orderData, true)
                    onSelection?.invoke()
                    updateUi()
                    onSelectionCompleted()
                } else {
                    onSelectionFailed(getString(R.string.some_items_stock_not_available))
                }

            } else {
                // Without stock checking the order is always accepted. Here onSelectionCompleted
                // runs before updateUi, the reverse of the checked path.
                viewModel.addOrRemoveSelection(orderData, true)
                onSelection?.invoke()
                onSelectionCompleted()
                updateUi()
            }
        }
    }

    private fun getTrip() {
        // Each call adds another observer to viewModel.getTrip(), bound to the view lifecycle. A
        // Success, including a value LiveData already holds, goes straight to pushOrdersToTrip,
        // which leaves the progress dialog showing.
        viewModel.getTrip().observe(viewLifecycleOwner) { state ->
            when (state) {
                is RequestState.Idle -> {}
                is RequestState.Loading -> {
                    progressDialog.show()
                }

                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(this, state.error)
                }

                is RequestState.Success -> {
                    pushOrdersToTrip(state.data.data)
                }
            }
        }
    }

    private fun pushOrdersToTrip(data: TripInfo.Data) {
        // The order leaves selectedOrders before the push, so the shared selection no longer
        // contains it whatever the outcome.
        viewModel.addOrRemoveSelection(orderData, false)
        val input = arrayListOf(orderData)
        // The order is sent as a one-element JSON array, together with the trip number, DMID and
        // vehicle name taken from the trip.
        val state = viewModel.pushOrderToTripAndDelivery(
            data.TRIPNO, data.DMID, data.vhclName,
            input.toJson()
        )

        state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is RequestState.Idle -> {}
                is RequestState.Loading -> {
                    progressDialog.show()
                }

                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(this, state.error)
                }

                is RequestState.Success -> {
                    val success = state.data.success
                    if (success) {
                        toastySuccess(
                            this,
                            getString(R.string.delivery_successful_updating_stock)
                        )
                        // The whole updatedStockList is sent as JSON. Its result arrives through
                        // updateStockState in setupObservers, which uploads the photo or dismisses
                        // the dialog.
                        viewModel.updateStock(viewModel.updatedStockList.toJson())
                    } else {
                        progressDialog.dismiss()
                        toastyError(this, getString(R.string.something_went_wrong))
                    }
                }
            }
        }
    }

    private fun cancelSelectedOrders() {
        // Cancels only this order, sent as a one-element JSON array.
        val input = arrayListOf(orderData)
        val state = viewModel.cancelOrders(input.toJson())
        state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is RequestState.Idle -> {}
                is RequestState.Loading -> {
                    progressDialog.show()
                }

                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(this, state.error)
                }

                is RequestState.Success -> {
                    val success = state.data.success

                    if (success) {
                        toastySuccess(this, getString(R.string.cancelled_successfully_updating_stock))
                        progressDialog.dismiss()
                        // Reloads the undelivered history so the host list reflects the
                        // cancellation before the dialog closes.
                        viewModel.fetchUndeliveredOrderHistory()
                        dismiss()

                    } else {
                        progressDialog.dismiss()
                        toastyError(this, getString(R.string.something_went_wrong))
                    }
                }
            }
        }
    }
    private fun showCancelReasonDialog(
        onReasonSelected: (OrderCancelReasonDto.Data) -> Unit
    ) {
        // Launch in viewLifecycleOwner scope
        viewLifecycleOwner.lifecycleScope.launch {

            // Collects orderCancelReasons only while the view is at least STARTED. A Success hands over
            // just the first reason, and an empty list calls nothing.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.orderCancelReasons.collect { state ->
                    when (state) {
                        is RequestState.Idle -> {}
                        is RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(this@UndeliveredProductsDmsDialogFragment, state.error)
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            state.data.data.firstOrNull()?.let(onReasonSelected)
                        }
                    }
                }
            }
        }
    }


    /**
     * Recomputes the effect of item's promotion over orderItems, stores the result in
     * deliveredItems, resubmits it to the adapter and refreshes the totals. Advance promotions
     * split into a free-product branch and a cash branch; normal promotions split on whether a
     * free line exists. Any other type only refreshes the totals.
     */
    internal fun updateFocInfo(item: OrderList, orderItems: List<OrderList>) {
        val isAdvancePromotion = promoVm.promotionType(item.promId) == "promo_advance"

        if (isAdvancePromotion){
            // The free line is the last item with the same promId and isFree equal to 1. It is
            // null when the promotion has none, and then the foc branch changes nothing.
            val freeProduct = orderItems.lastOrNull { dt -> dt.promId == item.promId && dt.isFree == 1 }

            Log.e("BUG_PROMOTION", "freeProduct: ${freeProduct.toJson()}")
            Log.e("BUG_PROMOTION", "promId: ${item.promId}")
            val promoCategory = promoVm.getPromoCategory(item.promId)
            val qualifierOn = promoVm.getPromoQualifierOn(item.promId)
            Log.e("BUG_PROMOTION", "updateFocInfo: $promoCategory")
            Log.e("BUG_PROMOTION", "qualifierOn: $qualifierOn")

            if (promoCategory == "foc") {
                var freeProductQtyBefore = promoVm.getFreeProductQuantity(item, orderItems as ArrayList<OrderList>)

                Log.e("BUG_PROMOTION", "freeProductQtyBefore: $freeProductQtyBefore")
                // For a CRT qualifier the quantity is multiplied by the free product's itemFactor,
                // or by 1 without a free line. For example, 2 with itemFactor 12 becomes 24.
                if (qualifierOn == "CRT") {
                    freeProductQtyBefore *= (freeProduct?.itemFactor ?: 1)
                }
                val freeProductQtyAfter = freeProductQtyBefore

                Log.e("BUG_PROMOTION", "freeProductQtyAfter: $freeProductQtyAfter")

                Log.e("BUG_PROMOTION", "orderItems: ${Gson().toJson(orderItems)}")

                freeProduct?.let { freeProduct ->
                    val itemPack = freeProductQtyAfter / freeProduct.itemFactor
                    val subItem = freeProductQtyAfter % freeProduct.itemFactor

                    // copy creates new objects only for free lines of this promotion; every other
                    // item is reused as it is.
                    val updatedList = orderItems.map { data ->
                        if (data.promId == freeProduct.promId && data.isFree == 1) {
                            data.copy(
                                deliveryQty = freeProductQtyAfter,
                                ctn = itemPack,
                                pcs = subItem,
                                deliveryAmount = freeProductQtyAfter * data.itemRate
                            )
                        } else data
                    }

                    viewModel.deliveredItems = updatedList.toMutableList()
                    // Update the discount value in adapter
                    if (freeProduct.discountValueShow == 1) {
                        // Discount amount for this free product, based on its delivery quantity
                        val focDiscount = freeProductQtyAfter * freeProduct.itemRate
                        // For example, 3 free units at itemRate 40 give a focDiscount of 120,
                        // which promoVm spreads across the promotion's items.
                        val list = promoVm.getNewLisDistributingTotalDiscount(focDiscount, item.promId, viewModel.deliveredItems!!)
                        viewModel.deliveredItems = list.toMutableList()
                    }

                    Log.e("BUG_PROMOTION", "deliveryQty: ${freeProduct.deliveryQty}")
                    // deliveredItems holds the list with the updated free line, and any
                    // distributed discount, which is then shown.
                    adapter.submitItems(viewModel.deliveredItems!!)
                }
            }else{// else is cash
                // Cash category: there is no free line to resize, so promoVm's discount amount is
                // spread over the promotion's items.
                val discountAmount = promoVm.getFreeDiscountAmount(item, orderItems as ArrayList<OrderList>)

                Log.e("BUG_PROMOTION", "DISCOUNT_AMOUNT: $discountAmount")
                Log.e("BUG_PROMOTION", "promo_id: ${item.promId}")

                val list = promoVm.getNewLisDistributingTotalDiscount(discountAmount, item.promId, orderItems)
                Log.e("BUG_PROMOTION", "newList: ${list.toJson()}")
                viewModel.deliveredItems = list.toMutableList()
                adapter.submitItems(viewModel.deliveredItems!!)
            }

        }else if (promoVm.promotionType(item.promId) == "promo_normal") {
            val freeProduct = orderItems.lastOrNull { dt -> dt.promId == item.promId && dt.isFree == 1 }

            if (freeProduct != null) {
                val promId = item.promId
                // Free product quantity and total discount of the normal promotion
                val normalPromoFreeItemQty = promoVm.getNormalPromoFreeItemQty(item,orderItems,promId)
                // The pair carries the free quantity first and the total discount second.
                val freeProductQty = normalPromoFreeItemQty.first
                val freeProductDiscountAmountTotal = normalPromoFreeItemQty.second

                val itemPack = freeProductQty / freeProduct.itemFactor
                val subItem = freeProductQty % freeProduct.itemFactor

                val updatedList = orderItems.map { data ->
                    if (data.promId == freeProduct.promId && data.isFree == 1) {
                        data.copy(
                            deliveryQty = freeProductQty,
                            ctn = itemPack,
                            pcs = subItem,
                            deliveryAmount = freeProductQty * data.itemRate
                        )
                    } else data
                }

                Log.e("BUG_PROMOTION", "deliveryQty: ${freeProduct.deliveryQty}")
                viewModel.deliveredItems = updatedList.toMutableList()

                // The discount is distributed over the list that already holds the updated free
                // line, so both changes end up in deliveredItems.
                val list = promoVm.getNewLisDistributingTotalDiscount(freeProductDiscountAmountTotal, item.promId, viewModel.deliveredItems!!)

                Log.e("BUG_PROMOTION", "newList: ${list.toJson()}")

                viewModel.deliveredItems = list.toMutableList()
                adapter.submitItems(viewModel.deliveredItems!!)

            } else {
                val promId = item.promId

                // With no free line only a discount is distributed, and the base list is the
                // shared deliveredItems rather than orderItems.
                val normalPromoDiscount = promoVm.getNormalPromoDiscount(item, orderItems, promId)

                val list = promoVm.getNewLisDistributingTotalDiscount(normalPromoDiscount, item.promId, viewModel.deliveredItems!!)

                viewModel.deliveredItems = list.toMutableList()
                adapter.submitItems(viewModel.deliveredItems!!)
            }

        }
        calculateOtherDisAndPrepareTotal(viewModel.deliveredItems)  // Ensure to pass the modified list
    }




    /**
     * Both collectors run only while the view is at least STARTED and restart when it returns to
     * that state.
     */
    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observePromotionRecalculation()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Final step of the delivery chain started by btnDeliver.
                viewModel.updateStockCallback.collect { state ->
                    when (state) {
                        is RequestState.Idle -> {}
                        is RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(this@UndeliveredProductsDmsDialogFragment, state.error)
                        }

                        is RequestState.Success -> {
                            onNotify?.invoke()
                            // With a photo pending, the progress dialog stays up until the upload
                            // callback closes it along with the dialog.
                            if (viewModel.photos.isNotEmpty()) {
                                uploadImages()
                            } else {
                                progressDialog.dismiss()
                                dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets each item's delivery discounts in place and shows gross, discount and payable amounts;
     * null items show zeros. For example, orderQty 10, itemRate 50, defaultDiscount 25 and a
     * delivered amount of 300 give a default discount of 25 × 300 / 500 = 15 and a special
     * discount of 0.
     */
    internal fun calculateOtherDisAndPrepareTotal(items: List<OrderList>?) {
        var grossAmount = 0.0
        var discountTotal = 0.0

        items?.forEach { data ->
            if (data.deliveryQty == data.orderQty) {
                // Full delivery keeps the ordered discounts
                data.specialDiscountOnDelivery = data.specialDiscount
                data.defaultDiscountOnDelivery = data.defaultDiscount
            } else {
                // Partial delivery: no special discount, default discount in proportion to the delivered amount
                data.specialDiscountOnDelivery = 0.0
                if (data.defaultDiscount > 0.0)
                    data.defaultDiscountOnDelivery =
                        (data.defaultDiscount * data.deliveryAmount) / (data.orderQty * data.itemRate)
            }

            data.promotionalDiscountOnDelivery.loge("prepareTotal: promo: ")
            data.specialDiscountOnDelivery.loge("prepareTotal: special: ")
            data.defaultDiscountOnDelivery.loge("prepareTotal: default: ")

            // promotionalDiscountOnDelivery is not computed here; whatever value the item already
            // carries is added to the total.
            grossAmount += data.deliveryAmount
            discountTotal += data.promotionalDiscountOnDelivery + data.specialDiscountOnDelivery + data.defaultDiscountOnDelivery
        }

        val payableAmount = grossAmount - discountTotal

        binding.tvGrossAmount.text = (grossAmount).roundTo().toString()
        binding.tvDiscountAmount.text = (discountTotal).roundTo().toString()
        binding.tvPayableAmountBeforeRound.text = (payableAmount).roundTo().toString()
    }

    private fun uploadImages() {
        // Checked before folderName!! so the upload call receives a non-null prefix.
        if (folderName == null) {
            toastyError(this, "Folder name is missing!!")
            return
        }
        // Uploads every photo under folderName to the user's bucket path. The completion lambda
        // shows its message as an info toast, then closes the progress dialog and this dialog.
        AWSBucket.uploadAWS(
            requireContext(), folderName!!, user.bucketImagePath,
            { message, _ ->
                toastyInfo(this@UndeliveredProductsDmsDialogFragment, message)
                progressDialog.dismiss()
                dismiss()
            },
            *viewModel.photos.toTypedArray()
        )
    }
}
