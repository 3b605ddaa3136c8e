/*
 * Shows one order's line items in a full-screen dialog, looked up by the "orderNo" argument in the
 * delivered-order cache of the activity-scoped DmsLiteViewModel. If the order is pending
 * (lifeCycleId 1), the rows are editable: adapter callbacks either recompute the totals or run
 * promotion recalculation through the shared PromoRecalculationVM, and an acknowledgement photo
 * can be picked. Other orders show the rows read-only, together with their stored acknowledgement
 * image. Both view models are shared with the activity, so deliveredItems, findItem, photos and
 * photoPaths outlive this dialog. Submission turns the rows into a JSON array, posts it, and then
 * uploads the photos to the folder fixed when the fragment was constructed.
 */
package com.velsator.dms.view.delivery.tab_pages.delivered

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.velsator.core.getUser
import com.velsator.core.domain.RequestState
import com.velsator.core.promoRecal.PromoRecalculationVM
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.animation.showWithFadeInAnimation
import com.velsator.core.utils.aws.AWSBucket
import com.velsator.core.utils.gone
import com.velsator.core.utils.loadDrawable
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
import com.velsator.dms.adapter.DeliveredProductAdapter
import com.velsator.dms.databinding.FragmentDmsDeliveredProductsBinding
import com.velsator.dms.model.OrderCancelReasonDto
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DeliveredProductsDmsDialogFragment: DialogFragment(R.layout.fragment_dms_delivered_products) {

    private val binding by viewBinding(FragmentDmsDeliveredProductsBinding::bind)

    /**
     * Scoped to the activity, so the cached orders, the edited rows and the selected photos are
     * the same objects other screens of that activity see, and they survive popBackStack.
     */
    internal val viewModel: DmsLiteViewModel by activityViewModels()
    /**
     * Built lazily on first use because requireContext needs an attached fragment. The same
     * instance is shown and dismissed by every request observer below.
     */
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    /**
     * Assigned in imageLauncher during onViewCreated. Result launchers have to be registered
     * before the fragment reaches STARTED, and the holderAkg click launches this one.
     */
    private lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>

    private val orderNo: String? by lazy {
        arguments?.getString("orderNo")
    }

    private val adapter: DeliveredProductAdapter by lazy { DeliveredProductAdapter(viewModel) }
    /**
     * Computed once, when the fragment is constructed: the user's image folder, then "/delivery/",
     * then today's date in server format. The same value prefixes every entry of photoPaths and is
     * the target folder in uploadImages, so the paths sent with the delivery match the uploaded
     * files.
     */
    var folderName: String? = null
    init {
        folderName = "${getUser().imageFolder}/delivery/${toDateServer(System.currentTimeMillis())}"
    }
    internal val promoVm: PromoRecalculationVM by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen theme without a title bar. Combined with onCreateDialog and onStart, the
        // dialog covers the whole screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Gives the window the core dialog animation, a white background and a match-parent size
        // before it is shown.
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
        // The match-parent size is set again on every start so the shown window stays full-screen,
        // not only at creation.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters. The adapter must be attached before fetchData submits rows, and
        // setupObservers must be collecting before fetchData can trigger fetchPromotionsInfo.
        prepareRv()
        setupListener()
        setupObservers()
        initClicks()
        imageLauncher()
        fetchData()
    }

    private fun prepareRv() {
        binding.rvOrderProducts.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOrderProducts.adapter = adapter
        // Recomputes totals from viewModel.deliveredItems, the list the promotion code replaces,
        // rather than from the adapter's own list.
        adapter.onCalculateTotal = {
            val updatedList = viewModel.deliveredItems
            calculateOtherDisAndPrepareTotal(updatedList)
        }
        // Runs in the view lifecycle scope, so the lookup is cancelled if the view is destroyed.
        // When isExistPromotion returns 1, the promotion is recalculated on a snapshot of the
        // rows; any other result only refreshes the totals.
        adapter.onPromotionalDiscount = { oL ->
            viewLifecycleScope.launch {
                oL.promId.loge("onCalculateTotal")
                val result = promoVm.isExistPromotion(oL.promId)
                "$result".loge("onCalculateTotal")
                if (result == 1) {
                    val items = viewModel.deliveredItems
                    // toList takes a snapshot, so updateFocInfo reads a list that later
                    // assignments to deliveredItems do not change.
                    val newList = items?.toList()
                    // call recalculation with item and new list
                    Log.e("BUG_PROMOTION", "prepareRv: newList${newList.toJson()}")
                    if (newList != null) {
                        updateFocInfo(oL, newList)
                    }
                } else {
                    val updatedList = viewModel.deliveredItems
                    calculateOtherDisAndPrepareTotal(updatedList)
                }
            }
        }
    }

    private fun fetchData() {
        // Stored in the view model because the holderAkg click reads findItem later to decide
        // between picking a photo and viewing the stored one.
        viewModel.findItem =
            viewModel.cachedItemsDelivered?.firstOrNull { it.ordmOrnm == orderNo }
        val findItem = viewModel.findItem
        if (findItem != null) {
            val isPending = findItem.lifeCycleId == 1
            // Only the list is copied; its elements are the cached order's objects. Discount
            // fields set in calculateOtherDisAndPrepareTotal therefore also appear on
            // findItem.items.
            viewModel.deliveredItems = findItem.items.toMutableList()
            adapter.submitItems(viewModel.deliveredItems!!, isPending)
            if (isPending) {
                binding.btnHolder.show()
                binding.title.setText(getText(R.string.order_items))
                binding.captureImage.show()
                // Keeps only positive promotion ids and drops nulls; for example [3, null, 0, 3]
                // becomes [3, 3]. The fetch result arrives through dataPromotions, which
                // setupObservers collects.
                val promo = findItem.items.mapNotNull { it.promId?.takeIf { promoId-> promoId > 0 } }
                if (promo.isNotEmpty()) {
                    viewModel.fetchPromotionsInfo(promo)
                }
            } else {
                binding.btnHolder.gone()
                binding.title.text = getString(R.string.delivered_items)
                binding.captureImage.gone()
                binding.materialCardView2.gone()
                binding.holderImageSelected.showWithFadeInAnimation()
                binding.ivAkg.loadDrawable(findItem.akgImage)
            }
            // Runs for both pending and delivered orders. It fills the on-delivery discount fields
            // and writes the three amount labels.
            calculateOtherDisAndPrepareTotal(findItem.items)
        } else {
            // With no match, nothing is submitted to the adapter and the amount labels are left as
            // they are.
            toastyError(getString(R.string.order_not_found))
        }
    }

    //region:: image
    private fun imageLauncher() {
        // On success with data, previews the chosen image, converts the Uri to a file and replaces
        // any earlier photo, so at most one photo is held. photoPaths is rebuilt as folderName
        // plus "/" plus the file name, e.g. "<folder>/delivery/<date>/img.jpg". A cancelled pick
        // changes nothing.
        imagePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val fileUri: Uri? = result.data?.data
                binding.ivAkg.setImageURI(fileUri)
                fileUri?.loge("imagePickerLauncher: fileUri")
                val file = fileUri?.let { uriToFile(requireContext(), it) }
                if (file != null) {
                    viewModel.photos.clear()
                    viewModel.photoPaths = emptyList()
                    viewModel.photos.add(file)
                    viewModel.photoPaths = viewModel.photos.map {
                        "$folderName/${it.name}"
                    }
                    binding.captureImage.gone()
                    binding.holderImageSelected.showWithFadeInAnimation()
                    file.name.loge("imagePickerLauncher: file name:")
                }
            } else if (result.resultCode == ImagePicker.RESULT_ERROR) {
                // The picker reports failures through its own result code; its error text is shown
                // as-is.
                val error = ImagePicker.getError(result.data)
                toastyError(error)
            }
        }
    }

    private fun initClicks() {
        // Looks the order up again in the cache instead of using findItem. The adapter's current
        // rows are written back onto that cached order, the order is added to the selection and
        // the dialog closes.
        binding.btnSelect.setBounceClickListener {
            val item =
                viewModel.cachedItemsDelivered?.firstOrNull { it.ordmOrnm == orderNo } ?: kotlin.run {
                    toastyError(getString(R.string.no_order_found))
                    return@setBounceClickListener
                }
            item.items = adapter.currentList
            viewModel.addOrRemoveSelection(item, true)
            findNavController().popBackStack()
        }
        // Removes the cached order from the selection and closes. The rows edited here are not
        // written back.
        binding.btnCancel.setBounceClickListener {
            val item =
                viewModel.cachedItemsDelivered?.firstOrNull { it.ordmOrnm == orderNo } ?: kotlin.run {
                    toastyError(getString(R.string.no_order_found))
                    return@setBounceClickListener
                }
            viewModel.cancelSelection(item)
            findNavController().popBackStack()
        }
        binding.holderAkg.setBounceClickListener {
            // Pending orders open the picker with cropping, compression to 1024 and a 1080x1080
            // size limit. Other orders open the stored acknowledgement image full-screen; when
            // akgImage is null, the viewer gets an empty list.
            if (viewModel.findItem?.lifeCycleId == 1) {
                ImagePicker.with(this)
                    .crop()
                    .compress(1024)
                    .maxResultSize(1080, 1080).createIntent { intent ->
                        imagePickerLauncher.launch(intent)
                    }
            } else {
                val imageUrls = ArrayList<String>()
                viewModel.findItem?.akgImage?.let { imageUrls.add(it) }
                FullScreenImageDialogFragment(imageUrls, 0).show(childFragmentManager, "telesales_akg")
            }
        }
    }

    /**
     * Once a reason is chosen, sends the cancel with its reasonId and an empty string when orderNo
     * is null. The returned LiveData is bound to the view lifecycle: Loading shows the progress
     * dialog, Error shows the message, and Success shows receiveData and closes this dialog.
     */
    private fun cancelOrder() {
        showCancelReasonDialog { reason ->
            viewModel.cancelOrder(orderNo ?: "", reason.reasonId).observe(viewLifecycleOwner) {
                when (it) {
                    is RequestState.Error -> {
                        progressDialog.dismiss()
                        toastyError(it.error)
                    }

                    is RequestState.Idle -> {}
                    is RequestState.Loading -> {
                        progressDialog.show()
                    }

                    is RequestState.Success -> {
                        progressDialog.dismiss()
                        toastyInfo(it.data.receiveData)
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    private fun showCancelReasonDialog(onReasonSelected: (OrderCancelReasonDto.Data) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view comes back to STARTED, and every Success
            // emission builds and shows a new chooser.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.orderCancelReasons.collect {
                    when (it) {
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(it.error)
                        }

                        is RequestState.Idle -> {}
                        is RequestState.Loading -> {
                            progressDialog.show()
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            val reasons = it.data.data
                            // Names are mapped in list order, so the clicked position `which`
                            // indexes straight into reasons. The negative button dismisses without
                            // calling onReasonSelected.
                            val reasonNames = reasons.map { it.reasonName }
                            Log.e("showCancelReasonDialog", "reasons: ${reasons.toJson()}")
                            Log.e("showCancelReasonDialog", "reasonNames: ${reasonNames.toJson()}")
                            val adapter = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_list_item_1,
                                reasonNames
                            )
                            MaterialAlertDialogBuilder(requireContext())
                                .setTitle(R.string.select_cancel_reason)
                                .setAdapter(adapter) { dialog, which ->
                                    val selectedReason = reasons[which]
                                    onReasonSelected(selectedReason)
                                    dialog.dismiss()
                                }
                                .setNegativeButton(R.string.cancel) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .show()

                        }
                    }
                }
            }
        }
    }
    //endregion

    @Throws(JSONException::class)
    private fun submitDelivery() {
        // joinToString uses ", " as the separator; one path gives just that path. An empty
        // photoPaths gives an empty string, which stops submission.
        val selectedPhoto = viewModel.photoPaths.joinToString()
        if (selectedPhoto.isEmpty()) {
            toastyError(getString(R.string.acknowledgement_cant_be_empty))
            return
        }
        val jsonArray = JSONArray()
        val cached = viewModel.cachedItemsDelivered
        if (cached.isNullOrEmpty()) {
            toastyError(getString(R.string.no_items_available_to_submit))
            return
        }
        val item =
            cached.firstOrNull { it.ordmOrnm == orderNo } ?: kotlin.run {
                toastyError(getString(R.string.no_order_found))
                return
            }
        val items = adapter.currentList
        // One JSON object per adapter row. Order-level ids (outlet, invoice, group, dealer, route)
        // are repeated on every row, most numbers are sent as strings, and newDealerId carries the
        // same dealerId.
        for (it in items) {
            val orderItemObject = JSONObject().apply {
                put("outletId", item.siteId)
                put("invoiceId", item.orderId)

                put("groupId", item.groupId.toString())
                put("dealerId", item.dealerId.toString())
                put("newDealerId", item.dealerId.toString())
                put("routeId", item.routeId.toString())

                put("itemId", it.itemId)
                put("itemCode", it.itemCode)
                put("itemName", it.itemName)

                put("orderQty", it.orderQty.toString())
                put("deliveryQty", it.deliveryQty.toString())
                put("itemFactor", it.itemFactor.toString())
                put("unitPrice", it.itemRate.toString())

                // The row's promotion id is sent under the key freeItemId.
                put("freeItemId", it.promId.toString())
                put("defaultDiscount", it.defaultDiscountOnDelivery.toString())
                put("specialDiscount", it.specialDiscountOnDelivery.toString())
                put("promotionalDiscount", it.promotionalDiscountOnDelivery.toString())

                // Amounts are quantity times rate, rounded; e.g. 12 ordered at 2.5 gives "30.0",
                // and 10 delivered gives "25.0".
                put("orderAmount", (it.orderQty * it.itemRate).roundTo().toString())
                put("deliveryAmount", (it.deliveryQty * it.itemRate).roundTo().toString())

                put("geoLat", it.geoLat)
                put("geoLon", it.geoLon)
                put("itemStockQty", it.itemStockQty.toString())
            }
            jsonArray.put(orderItemObject)
        }
        // The server receives the array as a single string, plus the order's date and the joined
        // photo paths.
        submitDeliveryData(jsonArray.toString(), item.orderDate, selectedPhoto)
    }

    private fun submitDeliveryData(localItems: String, orderDate: String, selectedPhoto: String) {
        // The photo upload starts only after the delivery post succeeds. uploadImages then closes
        // the dialog from its completion callback.
        viewModel.submitDelivery(localItems, orderDate, selectedPhoto).observe(viewLifecycleOwner) {
            if (it is RequestState.Loading) {
                progressDialog.show()
            } else if (it is RequestState.Error) {
                progressDialog.dismiss()
                toastyError(it.error)
            } else if (it is RequestState.Success) {
                progressDialog.dismiss()
                toastySuccess(it.data.message)
                toastyInfo(getString(R.string.uploading_image))
                uploadImages()
            }
        }
    }

    /**
     * Branches on the promotion type. For "promo_advance" it finds the last free row of the
     * promotion (isFree 1). If the category is "foc", it sets that row's delivered free quantity;
     * otherwise it spreads a computed discount over the promotion's rows. For "promo_normal" it
     * does the same with the normal-promotion helpers. Any other type leaves the rows unchanged.
     * Totals are always recomputed at the end.
     */
    internal fun updateFocInfo(item: OrderList, orderItems: List<OrderList>) {
        if (promoVm.promotionType(item.promId) == "promo_advance") {
            val freeProduct =
                orderItems.findLast { it.promId == item.promId && it.isFree == 1 }
            Log.e("BUG_PROMOTION", "freeProduct: ${freeProduct.toJson()}")
            Log.e("BUG_PROMOTION", "promId: ${item.promId}")
            val promoCategory = promoVm.getPromoCategory(item.promId)
            val promoQualifierOn = promoVm.getPromoQualifierOn(item.promId)
            Log.e("BUG_PROMOTION", "updateFocInfo: $promoCategory")
            Log.e("BUG_PROMOTION", "qualifierOn: $promoQualifierOn")
            if (promoCategory == "foc") {
                var freeProductQty = promoVm.getFreeProductQuantity(item, ArrayList(orderItems))
                Log.e("BUG_PROMOTION", "freeProductQtyBefore: ${freeProductQty}")
                // With the qualifier on "CRT", the free quantity is treated as cartons and
                // converted to pieces with the free row's itemFactor, or 1 without a free row;
                // e.g. 2 cartons at factor 12 give 24.
                if (promoQualifierOn == "CRT") {
                    freeProductQty *= (freeProduct?.itemFactor ?: 1)
                }
                Log.e("BUG_PROMOTION", "freeProductQtyAfter: ${freeProductQty}")
                Log.e("BUG_PROMOTION", "orderItems: ${Gson().toJson(orderItems)}")
                if (freeProduct != null) {
                    val promoCartInPcs = freeProductQty
                    val freeItemFactor = freeProduct.itemFactor
                    // Splits pieces into whole units and leftover pieces; e.g. 30 pieces at factor
                    // 12 give 2 and 6.
                    val newQtyMain = promoCartInPcs / freeItemFactor
                    val newQtyPcs = promoCartInPcs % freeItemFactor
                    var newList = orderItems.map {
                        if (it.promId == freeProduct.promId && it.isFree == 1) {
                            // Only free rows of this promotion change. Quantity, split and
                            // delivered amount (quantity times rate) are set on a copy, so the
                            // original row objects stay untouched.
                            it.copy(deliveryQty = promoCartInPcs, ctn = newQtyMain, pcs = newQtyPcs, deliveryAmount = promoCartInPcs*it.itemRate)
                        } else it
                    }
                    if (freeProduct.discountValueShow == 1) {
                        val orderAmount = freeProductQty * freeProduct.itemRate
                        newList =
                            promoVm.getNewLisDistributingTotalDiscount(orderAmount, item.promId,
                                newList
                            )
                        adapter.submitItems(newList)
                    }
                    Log.e("BUG_PROMOTION", "deliveryQty: ${freeProduct.deliveryQty}")
                    viewModel.deliveredItems = newList.toMutableList()
                    adapter.submitItems(viewModel.deliveredItems!!)
                }
            } else {
                // Non-FOC advance promotions give a discount amount instead of free goods. The
                // amount is spread across the rows carrying this promId.
                val discountAmount = promoVm.getFreeDiscountAmount(item, ArrayList(orderItems))
                Log.e("BUG_PROMOTION", "DISCOUNT_AMOUNT: $discountAmount")
                Log.e("BUG_PROMOTION", "promo_id: ${item.promId}")
                val newList =
                    promoVm.getNewLisDistributingTotalDiscount(discountAmount, item.promId, orderItems)
                Log.e("BUG_PROMOTION", "newList: ${newList.toJson()}")
                viewModel.deliveredItems = newList.toMutableList()
                adapter.submitItems(viewModel.deliveredItems!!, true)
            }
        } else if (promoVm.promotionType(item.promId) == "promo_normal") {
            val freeItem = orderItems.findLast { it.promId == item.promId && it.isFree == 1 }
            if (freeItem != null) {
                // Returns the free quantity and the total discount together. The quantity is
                // written into the free row first, and the discount is then distributed over that
                // updated list, so the distribution sees the new free row.
                val (result, totalDiscountAmount) = promoVm.getNormalPromoFreeItemQty(item, orderItems, item.promId)

                val newQtyMain = result / freeItem.itemFactor
                val newQtyPcs = result % freeItem.itemFactor
                val newList = orderItems.map {
                    if (it.promId == freeItem.promId && it.isFree == 1) {
                        it.copy(deliveryQty = result, ctn = newQtyMain, pcs = newQtyPcs, deliveryAmount = result*it.itemRate)
                    } else it
                }
                Log.e("BUG_PROMOTION", "deliveryQty: ${freeItem.deliveryQty}")
                viewModel.deliveredItems = newList.toMutableList()
                val newLisDistributingTotalDiscount = promoVm.getNewLisDistributingTotalDiscount(totalDiscountAmount, item.promId, viewModel.deliveredItems!!)
                Log.e("BUG_PROMOTION", "newList: ${newLisDistributingTotalDiscount.toJson()}")
                viewModel.deliveredItems = newLisDistributingTotalDiscount.toMutableList()
                adapter.submitItems(viewModel.deliveredItems!!, true)
            } else {
                // Without a free row, the normal promotion yields only a discount. It is
                // distributed over the current viewModel.deliveredItems.
                val totalAmount = promoVm.getNormalPromoDiscount(item, orderItems, item.promId)
                val newLisDistributingTotalDiscount = promoVm.getNewLisDistributingTotalDiscount(totalAmount, item.promId, viewModel.deliveredItems!!)
                viewModel.deliveredItems = newLisDistributingTotalDiscount.toMutableList()
                adapter.submitItems(viewModel.deliveredItems!!, true)
            }
        }
        // Reached by every branch, including promotion types that matched neither case.
        val updatedList = viewModel.deliveredItems
        calculateOtherDisAndPrepareTotal(updatedList)
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Takes only the first non-Loading value each time the view starts. Results
                // emitted later while it stays started are not handled here.
                viewModel.dataPromotions.first { it !is RequestState.Loading }.let {
                    when (it) {
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(it.error)
                        }

                        is RequestState.Idle -> {}
                        is RequestState.Loading -> {}
                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            val data = it.data
                            // The promo, slab and normal-promo lists stored here are what
                            // PromoRecalculationVM's lookups in updateFocInfo use. The
                            // normal-promo list is replaced only when the new one is non-empty, so
                            // an earlier value is kept otherwise.
                            promoVm.dataPromos = data.dataPromo.toMutableList()
                            promoVm.dataSlabs = data.dataSlab.toMutableList()
                            if (!data.dataNormalPromo.isNullOrEmpty()) {
                                promoVm.dataNormalPromos = data.dataNormalPromo.toMutableList()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Mutates each row in place. A fully delivered row keeps its special and default discounts. A
     * partial row loses the special discount and gets the default discount scaled by
     * deliveryAmount over orderQty times itemRate; e.g. default 10, order 10 at 5 (50) and
     * delivered 30 give 6. A default discount of 0 or less leaves the previous on-delivery value.
     */
    internal fun calculateOtherDisAndPrepareTotal(items: List<OrderList>?) {
        var payAbleAmount = 0.0
        var totalDisc = 0.0
        items?.forEach { oL ->
            if (oL.deliveryQty == oL.orderQty) {
                oL.specialDiscountOnDelivery = oL.specialDiscount
                oL.defaultDiscountOnDelivery = oL.defaultDiscount
            } else {
                oL.specialDiscountOnDelivery = 0.0
                if (oL.defaultDiscount > 0.0) {
                    oL.defaultDiscountOnDelivery = oL.defaultDiscount.times(oL.deliveryAmount).div(oL.orderQty*oL.itemRate)
                }
            }
            oL.promotionalDiscountOnDelivery.loge("prepareTotal: promo: ")
            oL.specialDiscountOnDelivery.loge("prepareTotal: special: ")
            oL.defaultDiscountOnDelivery.loge("prepareTotal: default: ")
            payAbleAmount += oL.deliveryAmount
            totalDisc += oL.promotionalDiscountOnDelivery + oL.specialDiscountOnDelivery + oL.defaultDiscountOnDelivery
        }
        // Payable is gross delivered amount minus all three discounts; e.g. gross 100 with
        // discounts 6 and 4 gives 90. A null list shows zeros.
        val finalDue = payAbleAmount - totalDisc
        binding.apply {
            tvGrossAmount.text = payAbleAmount.roundTo().toString()
            tvDiscountAmount.text = totalDisc.roundTo().toString()
            tvPayableAmountBeforeRound.text = finalDue.roundTo().toString()
        }
    }

    private fun setupListener() {
        binding.apply {
            btnBack.setBounceClickListener {
                findNavController().popBackStack()
            }

            btnMenu.setBounceClickListener {
                // Looks the drawer up by the resource name "drawer_layout" in the activity's
                // package at run time and opens it.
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
        if (folderName == null) {
            toastyError(getString(R.string.folder_name_missing))
            return
        }
        // Uploads every held photo into folderName under the user's bucketImagePath. The
        // completion lambda receives the upload's message, shows it, dismisses the progress dialog
        // and closes this dialog.
        AWSBucket.uploadAWS(
            requireContext(),
            folderName!!,
            getUser().bucketImagePath,
            { message, _ ->
                // the message reported by the upload
                toastyInfo(message)
                progressDialog.dismiss()
                findNavController().popBackStack()
            },
            *viewModel.photos.toTypedArray()
        )
    }
}
