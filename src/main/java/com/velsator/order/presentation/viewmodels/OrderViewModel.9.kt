/*
 * Loads outlet lists into observable request states, either from ApiService or from the offline
 * outlet repository, and prices order lines against promotions. Outlet loads run in viewModelScope
 * and always publish Loading before Success or Error, except an empty offline selection, which
 * goes straight to Success. On the order side, updateOrder rewrites the matching order line, sums
 * every line, and passes the totals to updateOfferInfo. updateOfferInfo picks the product's
 * promotion and slab and either records a free quantity or hands a discount to updateDiscount.
 * updateDiscount spreads that discount over the same orders list, so orders and promotions must be
 * set before these calls.
 */
package com.velsator.order.presentation.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.domain.RequestState
import com.velsator.core.promoRecal.model.Product
import com.velsator.core.roomDb.repository.OfflineOutletRepository
import com.velsator.core.shared.model.Promotion
import com.velsator.core.shared.navigator.Order
import com.velsator.core.shared.navigator.OrderProduct
import com.velsator.core.shared.navigator.OrderRouteData
import com.velsator.core.shared.navigator.PromoSlab
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.loge
import com.velsator.order.data.source.ApiService
import com.velsator.order.presentation.models.Outlet
import com.velsator.order.presentation.models.toPresentationModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OrderViewModel : ViewModel() {


    /**
     * Set only by the foc branches of updateOfferInfo; it holds the free units earned on the last
     * foc calculation.
     */
    private var freeProductQuantity = 0
    var orderUId = 0
    private var parentProductId = 0

    internal val context: Context
    internal val apiService: ApiService
    private val orderRouteData: OrderRouteData
    internal val offlineOutletRepo: OfflineOutletRepository

    private val _outlets: MutableStateFlow<RequestState<List<Outlet>>>

    private val _lastVisitedOutlet: MutableStateFlow<RequestState<List<Outlet>>>

    private var promotions: List<Promotion>? = null
    private var promoSlabs: List<PromoSlab> = emptyList()
    /**
     * Receives a product id on every foc evaluation, so repeated updates append the same id again.
     */
    private val tagIdList: MutableList<Int> = mutableListOf()
    /**
     * Gets an order id each time updateOrder matches that order, so repeated edits add duplicates.
     */
    private val tagOrderIdList: MutableList<Int> = mutableListOf()

    private var orders: List<Order>? = emptyList()

    fun fetchLastVisitedOutlet() {
        viewModelScope.launch {
            _lastVisitedOutlet.value = RequestState.Loading
            try {
                _lastVisitedOutlet.value = apiService.fetchLastVisitedOutlet()
            } catch (e: Exception) {
                // Any exception becomes an Error carrying its toString text, and the coroutine
                // ends there.
                _lastVisitedOutlet.value = RequestState.Error(e.toString())
            }
        }
    }

    fun outletHasOrder(outletId: Int): Boolean {
        return orderRouteData.getOutletHasOrder(context, outletId)
    }

    fun getOutletsByThanaId(thanaId: String) {
        viewModelScope.launch {
            loadOutletsByThanaId(thanaId)
        }
    }

    // Last download time saved for a thana, or 0 if none
    fun getLastDownloadTimeForThana(thanaId: String): Long {
        // For thana "12" the key read is "thana_12_last_download".
        return getPref().preferences.getLong("thana_${thanaId}_last_download", 0L)
    }

    // Load offline outlets for selected thanas
    fun loadOfflineOutlets(selectedThanaIds: List<String>) {
        if (selectedThanaIds.isEmpty()) {
            _outlets.value = RequestState.Success(emptyList())
            return
        }

        viewModelScope.launch {
            _outlets.value = RequestState.Loading
            try {
                // first() takes a single snapshot of the repository flow, so later database
                // changes do not refresh _outlets until this is called again.
                val offlineOutlets = offlineOutletRepo.getOutletsByThanaIds(selectedThanaIds)
                    .first()
                    .map { entity -> entity.toPresentationModel()
                        .apply {
                            // Each outlet's visit status is looked up separately by its id and
                            // written onto the mapped model.
                            status = getVisitStatus(context, id)
                        } }

                _outlets.value = RequestState.Success(offlineOutlets)
            } catch (e: Exception) {
                e?.localizedMessage?.let {
                    loge(it.toString(), "loadOfflineOutlets description ")
                }
                _outlets.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /////////////////////For Order Placement//////////////////
    // Each call advances the counter and yields 100 * counter + 1
    fun getUID(): Int {
        // From the starting value 0 the calls return 101, 201, 301; assigning orderUId from
        // outside moves the sequence.
        orderUId++
        return 100 * orderUId + 1
    }

    fun updateOrder(orderProduct: OrderProduct) {

        var productTotalPrice = 0.0
        var productTotalQuantity = 0
        // The totals cover every order line, not only the matched one; with lines at 50 and 30,
        // matching the first at quantity 4 and price 10 gives 40 + 30 = 70.
        orders!!.forEach { order ->
            if (orderProduct?.product?.id == order.productId) {
                order.quantity = orderProduct?.order?.quantity ?: 0
                order.totalPrice = order.quantity * orderProduct?.product!!.price
                tagOrderIdList.add(order.id)
            }
            productTotalPrice += order.totalPrice
            productTotalQuantity += order.quantity
        }
        orderProduct?.product?.specialPromo = true
        updateOfferInfo(orderProduct?.product!!, productTotalQuantity, productTotalPrice)

    }


    private fun getApprSlab(totalPrice: Double): PromoSlab? {
        // The first slab in list order whose fromAmount is at most totalPrice wins, so the result
        // depends on how promoSlabs is ordered.
        promoSlabs.forEach { slab ->
            if (totalPrice >= slab.fromAmount) {
                return slab
            }
        }
        return null
    }
    private fun getApprSlabByQnt(qty: Double): PromoSlab? {
        promoSlabs.forEach { slab ->
            if (qty >= slab.fromQuantity) {
                return slab
            }
        }
        return null
    }

    fun updateOfferInfo(product: Product, selectedQuantity: Int, totalPrice: Double) {
        if (promotions == null) return
        var promotion: Promotion?
        promotion = promotions?.find { it.promoId == product?.promoId }
        if (promotion == null) return

        val promoCategory: String? = promotion?.qualifierCategory
        var discount = 0.0
        val slabbyQty = getApprSlabByQnt(selectedQuantity.toDouble())
        // Without a quantity slab every category returns here, including value promotions that
        // only use the price slab.
        if (slabbyQty == null) return
        val slab = getApprSlab(totalPrice)

        Log.e("CATEGORY", "updateOfferInfo: " + promoCategory)

        if (promoCategory == "foc" && slabbyQty!!.fromQuantity > 0) {
            parentProductId = product.id
            tagIdList?.add(product.id)

            // Integer division counts whole qualifying steps: 25 bought, fromQuantity 10 and slab
            // quantity 2 give 2 × 2 = 4 free.
            freeProductQuantity =
                (selectedQuantity / slabbyQty!!.fromQuantity) * (slabbyQty?.quantity ?: 0)
            return

        } else if (promoCategory == "foc" && slabbyQty.fromQuantity == 0) {
            if (!promoSlabs.isNullOrEmpty()) {
                parentProductId = product.id
                tagIdList?.add(product.id)

                // The free quantity is cleared before the price slab check, so no matching price
                // slab leaves 0; a total of 250 against fromAmount 100 gives 2.
                freeProductQuantity = 0
                if (slab == null) return
                freeProductQuantity = (totalPrice!! / slab.fromAmount).toInt()
            }
        } else if (promoCategory == "discount") {
            val getSelectedSlab = getApprSlabByQnt(selectedQuantity.toDouble())
            getSelectedSlab?.let {
                if (promotion?.discountType == "percent") {
                    // A 500 total with toAmount 5 gives a discount of 25; the amount form gives 25
                    // units, fromQuantity 10 and toAmount 3 as 2 × 3 = 6.
                    discount = totalPrice * getSelectedSlab.toAmount / 100
                } else if (promotion?.discountType == "amount") {
                    discount = (selectedQuantity / getSelectedSlab.fromQuantity).toDouble() *
                            getSelectedSlab?.toAmount!!
                } else {
                    discount = (selectedQuantity / getSelectedSlab.fromQuantity).toDouble() *
                            getSelectedSlab?.toAmount!!
                }

            }
            updateDiscount(totalPrice, discount, promotion.promoId)
        } else if (promoCategory == "value") {
            if (!promoSlabs.isNullOrEmpty() && slab != null) {
                if (promotion?.discountType == "percent") {
                    discount = totalPrice * slab.discount / 100
                } else if (promotion?.discountType == "amount") {
                    // A 250 total against fromAmount 100 counts 2 steps, each worth slab.discount.
                    val times = (totalPrice / slab.fromAmount).toInt()
                    discount = times * slab.discount
                }
                updateDiscount(totalPrice, discount, promotion.promoId)
            }
        }
    }


    private fun updateDiscount(totalPrice: Double, discount: Double, promoId: Int) {
        orders!!.forEach { order ->
            if (order.totalPrice > 0) {
                // Each priced line gets a share in proportion to its total: lines of 40 and 30
                // with totalPrice 70 and discount 7 get 4 and 3.
                order.promoDisc = order.totalPrice / totalPrice * discount
                order.promoRef = promoId
            }

        }
    }

}
