/*
 * Shows a full-screen dialog listing the items of one cancelled order, found by the "orderNo"
 * argument in the activity-scoped DmsLiteViewModel's cachedItemsCancelled cache, and shows gross,
 * discount and payable totals for it. The working item list lives in viewModel.deliveredItems,
 * which is shared with CancelProductAdapter. Each promotion recalculation replaces that list,
 * submits it to the adapter and then refreshes the totals. Promotion definitions arrive through
 * viewModel.dataPromotions and are copied into the shared PromoRecalculationVM, which the
 * recalculation calls depend on. The user can mark the order as selected, which fires onSelection,
 * or undo it through viewModel.reverseOrders, which fires onUndoSuccess.
 */
package com.velsator.dms.view.delivery.tab_pages.cancel

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velsator.core.domain.RequestState
import com.velsator.core.promoRecal.PromoRecalculationVM
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.user
import com.velsator.core.utils.loge
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.viewLifecycleScope
import com.velsator.dms.R
import com.velsator.dms.adapter.CancelProductAdapter
import com.velsator.dms.databinding.FragmentDmsCancelledProductsBinding
import com.velsator.dms.model.OrderHistory
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.velsator.core.promoRecal.model.OrderList
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CancelledProductsDmsDialogFragment :
    DialogFragment(R.layout.fragment_dms_cancelled_products) {
    private val binding by viewBinding(FragmentDmsCancelledProductsBinding::bind)
    private val viewModel by activityViewModels<DmsLiteViewModel>()
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    /**
     * Read once from the fragment arguments and null when the key is absent; every lookup in
     * cachedItemsCancelled compares ordmOrnm against this value.
     */
    private val orderNo: String? by lazy { arguments?.getString("orderNo") }
    /**
     * Plain properties set by the host, not saved in the arguments, so they are null again if the
     * fragment is recreated by the system.
     */
    var onSelection: (() -> Unit)? = null
    var onUndoSuccess: (() -> Unit)? = null

    private val adapter by lazy {
        CancelProductAdapter(viewModel)
    }
    var folderName:String = user.imageFolder + "/delivery/" + System.currentTimeMillis().toDateServer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the full-screen no-title theme to
        // apply to it.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setWindowAnimations(com.velsator.core.R.style.CoreDialogAnimation)
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The same MATCH_PARENT layout is applied again once the dialog is being shown, so the
        // window stays full-screen after its content is attached.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the adapter and listeners must be in place and the promotion observer
        // started before fetchData submits items and draws the totals.
        prepareRv()
        setupListener()
        setupObservers()
        fetchData()
    }

    private fun prepareRv() {
        binding.rvOrderProducts.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@CancelledProductsDmsDialogFragment.adapter
        }
        // Totals are recomputed from viewModel.deliveredItems, so they reflect whatever list was
        // last stored there, not a copy kept by the adapter.
        adapter.onCalculateTotal = {
            calculateOtherDisAndPrepareTotal(viewModel.deliveredItems)
        }
        adapter.onPromotionalDiscount = {
            viewLifecycleScope.launch {
                loge(it.promId, "onCalculateTotal")
                // Runs inside a view-scoped coroutine, which is cancelled when the view is
                // destroyed; only a result of 1 triggers promotion recalculation, and any other
                // value just refreshes the totals.
                val isExistPromotion: Int = promoVm.isExistPromotion(it.promId)

                loge("${isExistPromotion.toString()}", "onCalculateTotal")
                if (isExistPromotion == 1) {
                    //promotion paisi kina cheack

                    val newList: List<OrderList>? = viewModel.deliveredItems?.toList()
                    Log.e("BUG_PROMOTION", "prepareRv: newList" + newList?.toJson())
                    if (newList != null) {
                        updateFocInfo(it, newList)
                    }
                } else {
                    calculateOtherDisAndPrepareTotal(viewModel.deliveredItems)
                }

            }
        }
    }


    private fun fetchData() {
        loge("${orderNo}","fetchData112")

        // findItem is assigned even when nothing matches, which clears any order left from an
        // earlier lookup.
        val data = viewModel.cachedItemsCancelled.find { it.ordmOrnm == orderNo }
        viewModel.findItem = data

        if (data != null) {
            // Copied into a new mutable list so later replacements of deliveredItems never change
            // data.items itself.
            viewModel.deliveredItems = data.items.toMutableList()
            adapter.submitItems(viewModel.deliveredItems!!)
            binding.title.text = orderNo ?: ""
            // data.items holds the same element objects as deliveredItems, so the discount fields
            // written during the totals pass are visible through both lists.
            calculateOtherDisAndPrepareTotal(data.items)
        } else {
            toastyError(getString(R.string.order_not_found))
        }
    }

    private val promoVm by activityViewModels<PromoRecalculationVM>()


    private fun updateFocInfo(item: OrderList, orderItems: List<OrderList>) {

        // Three paths follow: "promo_advance" with category "foc" sets free quantities, other
        // advance categories spread a discount amount, and "promo_normal" sets free quantities and
        // spreads a discount. Any other type changes nothing, and only the totals are refreshed at
        // the end.
        val promoType = promoVm.promotionType(item.promId)
        val isAdvanceOn = promoType == "promo_advance"
        if (isAdvanceOn) {
            val promo = item.promId
            val freeProd =
                orderItems.findLast { it.promId == item.promId && it.isFree == 1 }
            Log.e("BUG_PROMOTION", "freeProduct: " + freeProd.toJson())

            Log.e("BUG_PROMOTION", "promId: " + promo)
            val promoCategory = promoVm.getPromoCategory(item.promId)

            val qualifierOn = promoVm.getPromoQualifierOn(item.promId)
            Log.e("BUG_PROMOTION", "updateFocInfo: $promoCategory")
            Log.e("BUG_PROMOTION", "qualifierOn: $qualifierOn")

            if (promoCategory == "foc") {
                val freeProductQty = promoVm.getFreeProductQuantity(
                    item,
                    orderItems as? ArrayList<OrderList> ?: ArrayList(orderItems)
                )
                var freeProductQtyBefore = freeProductQty

                Log.e("BUG_PROMOTION", "freeProductQtyBefore: $freeProductQtyBefore")
                if (qualifierOn == "CRT") {
                    // For a "CRT" qualifier the quantity is scaled by the free product's
                    // itemFactor, or by 1 when there is no free row. For example, 2 with a factor
                    // of 12 becomes 24.
                    freeProductQtyBefore *= (freeProd?.itemFactor ?: 1)
                }
                Log.e("BUG_PROMOTION", "freeProductQtyAfter: $freeProductQtyBefore")
                Log.e("BUG_PROMOTION", "orderItems: " + Gson().toJson(orderItems))

                if (freeProd != null) {
                    // Splits the quantity into cartons and loose pieces: 24 with a factor of 10
                    // gives 2 CTN and 4 PCS.
                    val ctnQty = freeProductQtyBefore / freeProd.itemFactor
                    val pcsQty = freeProductQtyBefore % freeProd.itemFactor
                    var updatedFreeItem = orderItems.map {
                        // Every free row of this promotion gets the same quantity and amount,
                        // although the split uses the factor of only the last matching row.
                        if (it.promId == freeProd.promId && it.isFree == 1) {
                            it.copy(
                                deliveryAmount = freeProductQtyBefore.toDouble() * it.itemRate,
                                ctn = ctnQty,
                                pcs = pcsQty,
                                deliveryQty = freeProductQtyBefore
                            )
                        } else it
                    }


                    if (freeProd.discountValueShow == 1) {
                        // The value of the free goods, quantity times itemRate, is passed to
                        // getNewLisDistributingTotalDiscount as the amount to spread over the
                        // promotion's items.
                        val distributingIterm = freeProductQtyBefore * freeProd.itemRate
                        val newList = promoVm.getNewLisDistributingTotalDiscount(
                            distributingIterm,
                            item.promId,
                            updatedFreeItem
                        )
                        updatedFreeItem = newList.toList()
                    }

                    Log.e("BUG_PROMOTION", "deliveryQty: " + freeProd.deliveryQty)
                    // Without a spread discount, rows that were not changed stay the same objects,
                    // so only the free rows are new copies.
                    viewModel.deliveredItems = updatedFreeItem.toMutableList()
                    adapter.submitItems(viewModel.deliveredItems!!)
                }
            } else {
                //promotion type discount er hish
                val freeProductQty = promoVm.getFreeDiscountAmount(
                    item,
                    orderItems as? ArrayList<OrderList> ?: ArrayList(orderItems)
                )
                Log.e("BUG_PROMOTION", "DISCOUNT_AMOUNT: $freeProductQty")
                Log.e("BUG_PROMOTION", "promo_id: " + item.promId)
                // The amount from getFreeDiscountAmount is spread across the promotion's items,
                // and the result becomes the working list.
                val newList =
                    promoVm.getNewLisDistributingTotalDiscount(freeProductQty, item.promId, orderItems)
                Log.e("BUG_PROMOTION", "newList: " + newList.toJson())
                viewModel.deliveredItems = newList.toMutableList()
                adapter.submitItems(viewModel.deliveredItems!!)
            }
        } else {
            //normal promotion hish
            if (promoVm.promotionType(item.promId) == "promo_normal") {
                val freeProd =
                    orderItems.findLast { it.promId == item.promId && it.isFree == 1 }

                if (freeProd != null) {
                    // Returns a pair: first is the free item quantity, second is the discount
                    // amount.
                    val freeItemQty =
                        promoVm.getNormalPromoFreeItemQty(item, orderItems, item.promId)
                    val freeItemQtyAmount = freeItemQty.first
                    val discountAmount = freeItemQty.second

                    val ctnQty = freeItemQtyAmount / freeProd.itemFactor
                    val pcsQty = freeItemQtyAmount % freeProd.itemFactor
                    val updatedFreeItem = orderItems.map {
                        if (it.promId == freeProd.promId && it.isFree == 1) {
                            it.copy(
                                deliveryAmount = freeItemQtyAmount.toDouble() * it.itemRate,
                                ctn = ctnQty,
                                pcs = pcsQty,
                                deliveryQty = freeItemQtyAmount
                            )
                        } else it
                    }

                    Log.e("BUG_PROMOTION", "deliveryQty: " + freeProd.deliveryQty)
                    // Stored before the discount is spread, so the discount is applied to the list
                    // that already holds the updated free rows and both changes are kept.
                    viewModel.deliveredItems = updatedFreeItem.toMutableList()
                    //discount calculate
                    val discountOnItem =
                        promoVm.getNewLisDistributingTotalDiscount(
                            discountAmount,
                            item.promId,
                            orders = viewModel.deliveredItems!!
                        )
                    //data set

                    Log.e("BUG_PROMOTION", "newList: ${discountOnItem.toJson()}")
                    viewModel.deliveredItems = discountOnItem.toMutableList()
                    adapter.submitItems(viewModel.deliveredItems!!)
                } else {
                    //freeItem quantity shudu diskers

                    val discountAmount = promoVm.getNormalPromoDiscount(
                        item,
                        orderItems,
                        item.promId
                    )

                    // With no free row, only the discount is spread, and it works on the current
                    // deliveredItems rather than on the orderItems parameter.
                    val discountOnItem = promoVm.getNewLisDistributingTotalDiscount(
                        discountAmount,
                        item.promId,
                        orders = viewModel.deliveredItems!!
                    )
                    viewModel.deliveredItems = discountOnItem.toMutableList()
                    adapter.submitItems(viewModel.deliveredItems!!)

                }
            }
        }
        // Runs on every path, including promotion types that matched no branch.
        calculateOtherDisAndPrepareTotal(viewModel.deliveredItems)

    }


    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts each time the view reaches STARTED, and first() takes just one
            // non-loading state per start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Handles the first promotion state that is no longer loading
                val state = viewModel.dataPromotions.first { it !is RequestState.Loading }
                when (state) {
                    is RequestState.Loading, RequestState.Idle -> {}
                    is RequestState.Success -> {
                        progressDialog.dismiss()
                        promoVm.dataPromos = state.data.dataPromo.toMutableList()
                        promoVm.dataSlabs = state.data.dataSlab.toMutableList()
                        // The normal-promotion list is replaced only when the new one has entries,
                        // so an empty or null result keeps the previous list.
                        if (!state.data.dataNormalPromo.isNullOrEmpty()) {
                            promoVm.dataNormalPromos = state.data.dataNormalPromo.toMutableList()
                        }
                    }

                    is RequestState.Error -> {
                        progressDialog.dismiss()
                        toastyError(state.error)
                    }
                }
            }
        }
    }


    /**
     * Writes each item's on-delivery discount fields as a side effect and then sums them, so it
     * must run after any change to delivery quantities. A null list shows zeros.
     */
    private fun calculateOtherDisAndPrepareTotal(items: List<OrderList>?) {
        var grossAmount = 0.0
        var discountAmount = 0.0
        items?.forEach {

            when (it.deliveryQty) {
                // Full delivery keeps both discounts. Partial delivery drops the special discount
                // and prorates the default one by deliveryAmount/(orderQty × itemRate). For
                // example, a discount of 50 on 10 × 20 = 200, with 100 delivered, gives 25. A zero
                // default discount leaves the old value in place.
                it.orderQty -> {
                    it.specialDiscountOnDelivery = it.specialDiscount
                    it.defaultDiscountOnDelivery = it.defaultDiscount
                }

                else -> {
                    it.specialDiscountOnDelivery = 0.0
                    if (it.defaultDiscount > 0.0) {
                        it.defaultDiscountOnDelivery =
                            (it.defaultDiscount * it.deliveryAmount) / (it.orderQty * it.itemRate)
                    }
                }
            }
            loge(it.promotionalDiscountOnDelivery, "prepareTotal: promo: ")
            loge(it.specialDiscountOnDelivery, "prepareTotal: special: ")
            loge(it.defaultDiscountOnDelivery, "prepareTotal: default: ")

            grossAmount += it.deliveryAmount
            // A null promotional discount counts as zero.
            discountAmount += (it.promotionalDiscountOnDelivery ?: 0.0) +
                    it.specialDiscountOnDelivery + it.defaultDiscountOnDelivery
        }


        // Each figure is rounded separately for display, so the shown payable can differ from the
        // shown gross minus the shown discount by one rounding unit.
        val payableAmountBeforeRound = grossAmount - discountAmount

        binding.apply {
            tvGrossAmount.text = grossAmount.roundTo().toString()
            tvDiscountAmount.text = discountAmount.roundTo().toString()
            tvPayableAmountBeforeRound.text = payableAmountBeforeRound.roundTo().toString()
        }
    }


    private fun setupListener() {
        binding.btnBack.setBounceClickListener { dismiss() }
        binding.btnSelect.setBounceClickListener {
            // The order is looked up again at click time, so a cache change after opening is taken
            // into account.
            val data = viewModel.cachedItemsCancelled.find { it.ordmOrnm == orderNo }
            if (data == null) {
                toastyError(getString(R.string.no_order_found))
                return@setBounceClickListener
            }
            // The host is notified before the dialog closes, so it can refresh while the selection
            // is already recorded.
            viewModel.addOrRemoveCancelledSelection(data, true)
            onSelection?.invoke()
            dismiss()
        }

        binding.btnUndoBounce.setBounceClickListener {
            reverseSelectedOrders()
        }

    }

    private fun reverseSelectedOrders() {
        val data = viewModel.cachedItemsCancelled.find { it.ordmOrnm == orderNo }
        if (data == null) {
            toastyError(getString(R.string.no_order_found))
            return
        }

        // The request body is a JSON array with this single order.
        val reverseOrders = mutableListOf<OrderHistory.Data>().apply { add(data) }
        val response = viewModel.reverseOrders(reverseOrders.toJson())
        // Each tap creates a new LiveData and a new observer tied to the view lifecycle, which
        // lasts until the view is destroyed.
        response.observe(viewLifecycleOwner) {
            when (it) {
                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(it.error)
                }

                is RequestState.Loading -> {
                    progressDialog.show()
                }

                is RequestState.Success -> {
                    progressDialog.dismiss()
                    if (it.data.success) {
                        toastySuccess(getString(R.string.undo_bounce_successful))
                        // The order leaves the cancelled selection only when the server reports
                        // success.
                        viewModel.addOrRemoveCancelledSelection(data, false)
                    } else {
                        toastyError(getString(R.string.something_went_wrong))
                    }
                    // The callback and the dismissal happen on every Success state, including one
                    // whose success flag is false.
                    onUndoSuccess?.invoke()
                    dismiss()
                }

                else -> {}
            }
        }

    }


}
