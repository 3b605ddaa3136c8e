/*
 * Shows one order's line items for delivery, lets the user adjust them, choose a dealer and attach
 * an acknowledgment image, then submit or cancel the order. On view creation it wires the list,
 * clicks and flow observers and registers the image result launcher, then looks up the order by
 * the "orderNo" argument in the activity-scoped view model. The adapter calls back into
 * calculateOtherDisAndPrepareTotal and, through applyPromotionalDiscount, this fragment, while
 * updateFocInfo rewrites viewModel.deliveredItems and resubmits it, so that list is the shared
 * working copy. A successful submit uploads viewModel.photos into folderName and then pops back.
 */
package com.velsator.tele_delivery.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import com.velsator.core.domain.RequestState
import com.velsator.core.promoRecal.PromoRecalculationVM
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.user
import com.velsator.core.utils.animation.hideWithFadeOutAnimation
import com.velsator.core.utils.animation.showWithFadeInAnimation
import com.velsator.core.utils.aws.AWSBucket
import com.velsator.core.utils.gone
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.loge
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.show
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.uriToFile
import com.velsator.core.utils.viewLifecycleScope
import com.velsator.tele_delivery.R
import com.velsator.tele_delivery.adapter.OrderProductAdapter
import com.velsator.tele_delivery.databinding.FragmentOrderProductsTeleBinding
import com.velsator.tele_delivery.model.Dealer
import com.velsator.tele_delivery.model.OrderCancelReasonDto
import com.velsator.tele_delivery.viewModel.TeleDeliveryViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class OrderProductsFragment : Fragment(R.layout.fragment_order_products_tele) {
    internal val binding by viewBinding(FragmentOrderProductsTeleBinding::bind)
    internal val viewModel: TeleDeliveryViewModel by activityViewModels()
    /**
     * Lazy because requireContext only works once the fragment is attached; the same dialog is
     * shown and dismissed by the cancel, submit and upload flows.
     */
    internal val progressDialog: ProgressDialog by lazy { ProgressDialog.create(requireContext()) }

    /**
     * Read once from the arguments; if the argument is absent the order lookups compare ordmOrnm
     * against null.
     */
    private val orderNo by lazy {
        arguments?.getString("orderNo")
    }

    /**
     * Built once when the fragment is created, from the user's image folder, "/delivery/" and
     * toDateServer of the current time. photoPaths and the upload both use this value, so the
     * paths sent with the delivery match the upload folder.
     */
    var folderName: String? = user.imageFolder + "/delivery/" + toDateServer(System.currentTimeMillis())
    /**
     * The adapter receives the shared view model, so it works on the same state this fragment
     * reads.
     */
    private val adapter: OrderProductAdapter by lazy { OrderProductAdapter(viewModel) }
    internal val promoVm: PromoRecalculationVM by activityViewModels()

    /**
     * Assigned in imageLauncher during onViewCreated; the holderAkg click launches it, so it must
     * be registered before any click can happen.
     */
    private lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>

    private var cancelReasonJob: Job? = null

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareRv()
        setupListener()
        setupObservers()
        initClicks()
        imageLauncher()
        fetchData()
    }


    private fun prepareRv() {
        binding.rvOrderProducts.let { rv ->
            rv.layoutManager = LinearLayoutManager(requireContext())
            rv.adapter = adapter

            // Any quantity change reported by the adapter recomputes the summary from
            // viewModel.deliveredItems, not from the adapter's own list.
            adapter.onCalculateTotal = {
                calculateOtherDisAndPrepareTotal(viewModel.deliveredItems)
            }
            adapter.onPromotionalDiscount = {
                // calculatePromotionTotal runs in the view lifecycle scope and is cancelled if
                // the view is destroyed.
                viewLifecycleScope.launch {
                    calculatePromotionTotal(it)
                }
            }
        }
    }

    private fun fetchData() {
        // The match is stored in findItem because the AKG click handler and setupDealerSpinner
        // read it later.
        viewModel.findItem = viewModel.getItems()?.find { it.ordmOrnm == orderNo }
        viewModel.findItem?.let { item ->
            val isActive = item.lifeCycleId == 1
            if (isActive) {
                item.items.forEach {
                    // Splits a quantity into cartons and loose pieces; with integer quantities,
                    // orderQty 25 and itemFactor 12 give ctn 2 and pcs 1. itemFactor is assumed
                    // nonzero.
                    it.ctn = (it.orderQty / it.itemFactor)
                    it.pcs = (it.orderQty % it.itemFactor)
                    // An open order starts as a full delivery: delivered quantity, discounts and
                    // amount are all copied from the ordered values.
                    it.deliveryQty = (it.orderQty)
                    it.specialDiscountOnDelivery = (it.specialDiscount)
                    it.defaultDiscountOnDelivery = (it.defaultDiscount)
                    it.promotionalDiscountOnDelivery = it.promotionalDiscount
                    it.totalOrderAmount = (it.orderAmount)
                    it.deliveryAmount = (it.orderAmount)
                }
            } else {
                item.items.forEach {
                    // A finished order keeps its recorded deliveryQty, so cartons and pieces come
                    // from that instead of orderQty.
                    it.ctn = (it.deliveryQty / it.itemFactor)
                    it.pcs = (it.deliveryQty % it.itemFactor)
                    it.totalOrderAmount = (it.orderAmount)
                }
            }
            // toMutableList makes a new list holding the same item objects, so later in-place
            // edits to deliveredItems rows also change item.items.
            viewModel.deliveredItems = item.items.toMutableList()
            adapter.submitItems(viewModel.deliveredItems!!, isActive)

            if (isActive) {

                viewModel.fetchDealers(item.aempId, item.groupId)

                binding.btnHolder.show()
                binding.title.text = getString(R.string.order_items)
                binding.captureImage.show()

                // Fetch promotion info for the promotions used in this order
                val promIds = item.items.mapNotNull { it.promId.takeIf { promId -> promId > 0 } }

                if (promIds.isNotEmpty()) {
                    viewModel.fetchPromotionsInfo(promIds)
                }
            } else {
                // Completed orders hide the dealer choice, action buttons and capture prompt, and
                // show the stored acknowledgment image instead.
                binding.spinnerDealer.gone()
                binding.btnHolder.gone()
                binding.title.text = getString(R.string.delivered_items)
                binding.captureImage.gone()
                binding.materialCardView2.gone()

                binding.holderImageSelected.showWithFadeInAnimation()
                binding.ivAkg.loadDrawable(item.akgImage)
            }

            // Passing item.items works because its elements are the same objects that
            // deliveredItems holds.
            calculateOtherDisAndPrepareTotal(item.items)

        } ?: run {
            // No matching order leaves the list empty and findItem null.
            toastyError(getString(R.string.order_not_found))
        }

    }

    @SuppressLint("SetTextI18n")
    private fun imageLauncher() {
        imagePickerLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    val fileUri = result.data?.data
                    binding.ivAkg.setImageURI(fileUri)
                    if (fileUri != null) {
                        loge(fileUri, "imagePickerLauncher: fileUri")
                    }
                    // The content URI is turned into a local File for the upload; a null URI gives
                    // no file and the photo state stays as it was.
                    val file = fileUri?.let { uriToFile(requireContext(), it) }
                    file?.let {
                        // Only one photo is kept: earlier picks are cleared before adding the new
                        // one. photoPaths mirrors photos as folderName plus "/" plus the file
                        // name, which submitDelivery later sends.
                        viewModel.photos.apply { clear() }
                        viewModel.photoPaths = emptyList() // reset properly
                        viewModel.photos.add(it)
                        viewModel.photoPaths = viewModel.photos.map { folderName + "/" + it.name }
                        // Replaces the capture prompt with the picked image preview.
                        binding.captureImage.gone()
                        binding.holderImageSelected.showWithFadeInAnimation()
                        val fileName = it.name
                        loge(fileName, "imagePickerLauncher: file name:")
                    }
                } else if (result.resultCode == ImagePicker.RESULT_ERROR) {
                    // An error result carries a message that ImagePicker extracts from the result
                    // data.
                    val error = ImagePicker.getError(result.data)
                    toastyError(error)
                }
            }
    }


    @SuppressLint("SetTextI18n")
    private fun initClicks() {
        binding.btnDeliver.setBounceClickListener {
            submitDelivery()
        }
        binding.btnCancel.setBounceClickListener {
            cancelOrder()
        }
        binding.holderAkg.setBounceClickListener {
            // Simple condition: if order is active (lifeCycleId == 1), show image picker
            if (viewModel.findItem?.lifeCycleId == 1) {
                ImagePicker.with(this).crop().compress(1024)
                    .maxResultSize(1080, 1080)
                    .createIntent { imagePickerLauncher.launch(it) }
            } else {
                // For completed orders or non-active orders, show full screen image
                val imageUrls = arrayListOf<String>()
                // Without a stored akgImage the dialog receives an empty list.
                viewModel.findItem?.akgImage?.let { imageUrls.add(it) }
                FullScreenImageDialogFragment(imageUrls, 0)
                    .show(childFragmentManager, "telesales_akg")
            }
        }
        binding.searchEditText.setupSearchWithClearButtonAndAction(
            onClear = {},
            onSearch = { searchedData ->

                FullScreenSearchDialog(
                    searchedData
                ) { selectedItem ->
                    viewModel.selectedDealerId = selectedItem.dlrmId
                    // A dealer picked from the search dialog overrides the spinner choice in
                    // selectedDealerId, and the hint shows it as "Other (name)".
                    binding.spinnerDealer.hintText = "Other (${selectedItem.dealerShowName})"
                    binding.searchEditText.setText("")       // search box clear
                    binding.searchEditText.clearFocus()
                }.show(parentFragmentManager, "searchDialog")
            }
        )

    }

    /**
     * The cancel request is sent only after a reason is chosen; a missing orderNo is sent as an
     * empty string.
     */
    private fun cancelOrder() {
        // Pass the callback to showCancelReasonDialog
        showCancelReasonDialog { reason ->
            // Use the selected reason here
            viewModel.cancelOrder(orderNo ?: "", reason.reasonId)
                .observe(viewLifecycleOwner) { state ->
                    when (state) {
                        is RequestState.Idle -> {}
                        is RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(state.error)
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            toastyInfo(state.data.receiveData)
                            // A successful cancel leaves this screen.
                            findNavController().popBackStack()
                        }
                    }
                }
        }
    }

    /**
     * Cancel reasons are observed only while the view is at least STARTED, and the chosen reason
     * is handed to the caller's callback.
     */
    private fun showCancelReasonDialog(onReasonSelected: (OrderCancelReasonDto.Data) -> Unit) {
        cancelReasonJob?.cancel()
        cancelReasonJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeCancelReasons { selectedReason ->
                    // Pass the selected reason back to the caller
                    onReasonSelected(selectedReason)
                    cancelReasonJob?.cancel()
                }
            }
        }
    }

    /**
     * Checks run in order: an image must be attached, items must be loaded, and the order must
     * still be found; any failure shows an error and sends nothing.
     */
    private fun submitDelivery() {
        // joinToString uses ", " as its separator, so two paths become "a, b"; no photos give an
        // empty string, which stops submission here.
        val filePaths = viewModel.photoPaths.joinToString()
        if (filePaths.isEmpty()) {
            toastyError(getString(R.string.acknowledgment_image_can_t_be_empty))
            return
        }


        val dataList = JSONArray()

        val itemList = viewModel.getItems()

        if (itemList.isNullOrEmpty()) {
            toastyError(getString(R.string.no_items_available_to_submit))
            return
        }
        // Looks the order up again in viewModel.items, not in findItem.
        val findInv = itemList.find { it.ordmOrnm == orderNo }
        if (findInv == null) {
            toastyError(getString(R.string.no_order_found_for_this_order_number))
            return
        }
        // Rows are taken from the adapter's currentList, so the payload matches what is currently
        // on screen.
        adapter.currentList.forEach {
            val orderItem = JSONObject()
            // Order-level fields are repeated on every item object of the array.
            orderItem.put("outletId", findInv.siteId)
            orderItem.put("invoiceId", findInv.orderId)
            orderItem.put("groupId", "${findInv.groupId}")
            orderItem.put("dealerId", "${findInv.dealerId}")
            // If no dealer was selected, the string template writes "null" here.
            orderItem.put("newDealerId", "${viewModel.selectedDealerId}")
            orderItem.put("routeId", "${findInv.routeId}")
            orderItem.put("itemId", it.itemId)
            orderItem.put("itemCode", it.itemCode)
            orderItem.put("itemName", it.itemName)
            orderItem.put("orderQty", "${it.orderQty}")
            orderItem.put("deliveryQty", "${it.deliveryQty}")
            orderItem.put("itemFactor", "${it.itemFactor}")

            orderItem.put("unitPrice", "${it.itemRate}")
            // The free item reference sent is the row's promId.
            orderItem.put("freeItemId", "${it.promId}")
            orderItem.put("defaultDiscount", "${it.defaultDiscountOnDelivery}")
            orderItem.put("specialDiscount", "${it.specialDiscountOnDelivery}")
            orderItem.put("promotionalDiscount", "${it.promotionalDiscountOnDelivery}")
            // Amounts are recomputed as quantity times rate, rounded, not read from stored fields;
            // deliveryQty 10 at itemRate 12.5 gives 125.0.
            orderItem.put("orderAmount", "${(it.orderQty * it.itemRate).roundTo()}")
            orderItem.put("deliveryAmount", "${(it.deliveryQty * it.itemRate).roundTo()}")
            orderItem.put("geoLat", it.geoLat)
            orderItem.put("geoLon", it.geoLon)
            orderItem.put("itemStockQty", "${it.itemStockQty}")

            dataList.put(orderItem)
        }

        val data = dataList.toString()

        // The whole array goes as one JSON string, together with the order date and the joined
        // photo paths.
        submitDeliveryData(data, findInv.ordmDate, filePaths)
    }

    /**
     * The progress dialog is dismissed on success, then uploadImages starts; navigation back waits
     * for the upload callback.
     */
    private fun submitDeliveryData(dataList: String, orderDate: String, selectedPhoto: String) {
        viewModel.submitDelivery(dataList, orderDate, selectedPhoto)
            .observe(viewLifecycleOwner) { state ->
            when (state) {

                is RequestState.Loading -> {
                    progressDialog.show()
                }

                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(state.error)
                }

                is RequestState.Success -> {
                    progressDialog.dismiss()
                    val res = state.data
                    toastySuccess(res.message)

                    toastyInfo(getString(R.string.uploading_image))
                    uploadImages()
                }

                else -> {}
            }
        }
    }


    @SuppressLint("SuspiciousIndentation")
    fun updateFocInfo(item: OrderList, orderItems: List<OrderList>) {

        val promotionType = promoVm.promotionType(item.promId)

        if (promotionType == "promo_advance") {

            // The free row is the last row with the same promId and isFree 1.
            val freeProduct = orderItems.findLast {
                it.promId == item.promId && it.isFree == 1
            }
            Log.e("BUG_PROMOTION", "freeProduct: " + toJson(freeProduct))
            Log.e("BUG_PROMOTION", "promId: " + item.promId)

            val promCategory = promoVm.getPromoCategory(item.promId)
            val qualifierOn = promoVm.getPromoQualifierOn(item.promId)
            Log.e("BUG_PROMOTION", "updateFocInfo: $promCategory")
            Log.e("BUG_PROMOTION", "qualifierOn: $qualifierOn")

            // For "foc" promotions the free quantity comes from promoVm. When qualifierOn is "CRT"
            // it is given in cartons and is turned into pieces: 2 with itemFactor 12 becomes 24,
            // i.e. ctn 2 and pcs 0. Without a free row the factor is 1.
            if (promCategory == "foc") {


                var freeProductQtyBefore = promoVm.getFreeProductQuantity(
                    item,
                    ArrayList(orderItems)
                )
                Log.e("BUG_PROMOTION", "freeProductQtyBefore: $freeProductQtyBefore")
                val freeProductQtyAfter = if (qualifierOn == "CRT") {
                    freeProductQtyBefore *= (freeProduct?.itemFactor ?: 1)
                    freeProductQtyBefore
                } else freeProductQtyBefore

                Log.e("BUG_PROMOTION", "freeProductQtyAfter: $freeProductQtyAfter")
                Log.e("BUG_PROMOTION", "orderItems: " + Gson().toJson(orderItems))
                freeProduct?.let {
                    val ctn = freeProductQtyAfter / it.itemFactor
                    val pcs = freeProductQtyAfter % it.itemFactor
                    // Only the free rows are replaced by copies with the new quantity and amount;
                    // all other rows stay the same objects.
                    var newList = orderItems.map { ol ->
                        if (ol.promId == it.promId && ol.isFree == 1) {
                            ol.copy(
                                orderQty = freeProductQtyAfter,
                                ctn = ctn,
                                pcs = pcs,
                                orderAmount = freeProductQtyAfter * ol.itemRate
                            )
                        } else ol
                    }

                    // Handle discount if applicable
                    if (it.discountValueShow == 1) {
                        // The value of the free goods is spread over the promotion's rows as
                        // discount, and that list becomes newList.
                        val totalFreeProductAmount = freeProductQtyAfter * it.itemRate

                        val amountDistributedList =
                            promoVm.getNewLisDistributingTotalDiscount(
                                totalFreeProductAmount,
                                item.promId,
                                newList
                            )

                        newList = amountDistributedList
                    }
                    Log.e("BUG_PROMOTION", "deliveryQty: ${it.deliveryQty}")
                    // deliveredItems becomes newList and is submitted last, so it is what the
                    // adapter ends with and what the totals below read.
                    viewModel.deliveredItems = newList.toMutableList()
                    adapter.submitItems(viewModel.deliveredItems!!)

                }

            } else {
                // Other advance categories turn the promotion into a discount amount that promoVm
                // spreads over the promotion's rows.
                val discountAmount =
                    promoVm.getFreeDiscountAmount(item, ArrayList(orderItems))
                Log.e("BUG_PROMOTION", "DISCOUNT_AMOUNT: $discountAmount")
                Log.e("BUG_PROMOTION", "promo_id: ${item.promId}")

                val newList =
                    promoVm.getNewLisDistributingTotalDiscount(discountAmount, item.promId, orderItems)

                Log.e("BUG_PROMOTION", "newList: ${toJson(newList)}")
                viewModel.deliveredItems = newList.toMutableList()
                adapter.submitItems(viewModel.deliveredItems!!, true)
            }
        } else if (promoVm.promotionType(item.promId) == "promo_normal") {
            val focProduct = orderItems.findLast {
                it.promId == item.promId && it.isFree == 1
            }
            if (focProduct != null) {
                // Normal promotions with a free row get both the free quantity and its value, used
                // to rewrite the free row and then to spread that value as discount.
                val (freeProductQty, totalFreeProductAmount) = promoVm.getNormalPromoFreeItemQty(
                    item,
                    orderItems,
                    item.promId
                )
                val ctn = freeProductQty / focProduct.itemFactor
                val pcs = freeProductQty % focProduct.itemFactor
                val newList = orderItems.map { ol ->
                    if (ol.promId == focProduct.promId && ol.isFree == 1) {
                        ol.copy(
                            orderQty = freeProductQty,
                            ctn = ctn,
                            pcs = pcs,
                            orderAmount = freeProductQty * ol.itemRate
                        )
                    } else ol
                }
                Log.e("BUG_PROMOTION", "deliveryQty: ${focProduct.deliveryQty}")

                viewModel.deliveredItems = newList.toMutableList()

                // The distribution runs on the list that already has the updated free row.
                val distributingAmountInDiscount =
                    promoVm.getNewLisDistributingTotalDiscount(
                        totalFreeProductAmount,
                        item.promId,
                        viewModel.deliveredItems!!
                    )
                Log.e("BUG_PROMOTION", "newList: ${toJson(distributingAmountInDiscount)}")
                viewModel.deliveredItems = distributingAmountInDiscount.toMutableList()
                adapter.submitItems(viewModel.deliveredItems!!, true)
            } else {
                // Without a free row only a discount amount is spread, over the current
                // deliveredItems, which must be non-null here.
                val discountAmount = promoVm.getNormalPromoDiscount(item, orderItems, item.promId)
                val distributingAmountInDiscount =
                    promoVm.getNewLisDistributingTotalDiscount(discountAmount, item.promId, viewModel.deliveredItems!!)
                viewModel.deliveredItems = distributingAmountInDiscount.toMutableList()
                adapter.submitItems(viewModel.deliveredItems!!, true)

            }
        }
        // Every branch ends by recalculating the summary from the updated deliveredItems.
        calculateOtherDisAndPrepareTotal(viewModel.deliveredItems)
    }

    private fun setupObservers() {


        // Two separate collectors: each restarts when the view reaches STARTED and is cancelled
        // when it drops below it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeDealerState()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observePromoRecalculation()
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun calculateOtherDisAndPrepareTotal(items: List<OrderList>?) {

        var total = 0.0
        var discount = 0.0

        items?.forEach {

            // SPECIAL DISCOUNT
            if (it.deliveryQty == it.orderQty) {
                it.specialDiscountOnDelivery = it.specialDiscount
                it.defaultDiscountOnDelivery = it.defaultDiscount
            } else {
                // A partial delivery drops the special discount and scales the default discount by
                // delivered value over ordered value: 30 × 600 / (10 × 100) gives 18. orderQty ×
                // itemRate must be nonzero here. A zero default discount leaves the existing
                // value.
                it.specialDiscountOnDelivery = (0.0)
                if (it.defaultDiscount > 0) {
                    val defaultDiscountPerUnit =
                        (it.defaultDiscount * it.deliveryAmount) / (it.orderQty * it.itemRate)
                    it.defaultDiscountOnDelivery = (defaultDiscountPerUnit)
                }
            }

            loge(
                it.promotionalDiscountOnDelivery,
                "prepareTotal: promo: "
            )

            loge(
                it.specialDiscountOnDelivery,
                "prepareTotal: special: "
            )
            loge(
                it.defaultDiscountOnDelivery,
                "prepareTotal: default: "
            )

            total += it.deliveryAmount
            discount += (it.promotionalDiscountOnDelivery + it.specialDiscountOnDelivery + it.defaultDiscountOnDelivery)
        }
        // Gross 1000 with discount 48 shows payable 952.
        val payable = total - discount
        binding.run {
            tvGrossAmount.text = "Gross: ${total.roundTo()}"
            tvDiscountAmount.text = "Discount: ${discount.roundTo()}"
            tvPayableAmountBeforeRound.text = "Payable: ${payable.roundTo()}"
        }
    }

    private fun setupListener() {
        binding.run {
            btnBack.setBounceClickListener {
                findNavController().popBackStack()
            }
            btnMenu.setBounceClickListener {
                // The drawer is found by the resource name "drawer_layout" in the host activity's
                // package, so the host layout must use that id.
                requireActivity().findViewById<DrawerLayout>(
                    resources.getIdentifier(
                        "drawer_layout",
                        "id",
                        requireActivity().packageName
                    )
                ).open()
            }
        }
    }


    private fun uploadImages() {
        // If folderName is null, the upload is skipped with an error and the screen stays open.
        if (folderName == null) {
            toastyError(getString(R.string.folder_name_is_missing))
            return
        }

        // Uploads all picked photos into folderName under the user's bucket path. The completion
        // callback's message is shown, the dialog is closed and the screen is left, if the
        // fragment is still added.
        AWSBucket.uploadAWS(
            requireContext(),
            folderName!!,
            user.bucketImagePath,
            { message, _ ->
                if (!isAdded) return@uploadAWS
                toastyInfo(message)
                progressDialog.dismiss()
                findNavController().popBackStack()
            },
            *viewModel.photos.toTypedArray()
        )
    }

    @SuppressLint("SuspiciousIndentation")
    fun setupDealerSpinner(dealerList: List<Dealer.Data.Dealer>, isShowOther: Int) {
        if (dealerList.isEmpty()) {
            binding.spinnerDealer.hideWithFadeOutAnimation()
        } else {
            binding.spinnerDealer.showWithFadeInAnimation()
            var list = dealerList.map { it.dealerShowName }
            if (isShowOther == 1) {
                list = list + "Other"
            }
            val itemFlow = flowOf(list)
            binding.spinnerDealer.onItemSelectListener(itemFlow) { selectedItem ->
                if (isShowOther == 1 && selectedItem == dealerList.size) {
                    binding.otherDealerInput.showWithFadeInAnimation()

                } else {
                    binding.otherDealerInput.gone()
                    viewModel.selectedDealerId = dealerList[selectedItem].dlrmId
                }
            }
                .onEmptyDatasetListener {
                    toastyError(getString(R.string.no_dealer_found_please_try_again_after_some_times))
                }

            // Preselects the order's current dealer when it is in the list; without a found order
            // nothing is preselected.
            val dummy = viewModel.findItem
            val found = dealerList.find { dummy != null && it.dlrmId == dummy.dealerId }
            if (found != null) {
                binding.spinnerDealer.hintText = found.dealerShowName
                viewModel.selectedDealerId = found.dlrmId
            }
        }
    }

}
