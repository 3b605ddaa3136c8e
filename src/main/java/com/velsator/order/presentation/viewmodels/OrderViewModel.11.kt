/*
 * Holds the products picked for an order in a state flow and derives cart totals from it: price,
 * cartons, pieces and conversions between them using each product's itemFactor. It turns each
 * selected product, joined with the selected outlet, into a checkout entry stored through
 * orderRouteData under the outlet code, and it reads those entries back. It also forwards today's
 * work note, merchandise, stock and asset lookups to their repositories and marks notes or
 * merchandise as completed. Every lateinit field must be assigned before a method that reads it
 * runs, and selectedOutlet must be set for the checkout methods to do anything.
 */
package com.velsator.order.presentation.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import com.velsator.core.user
import com.velsator.core.roomDb.entity.AssetTrackingEntity
import com.velsator.core.roomDb.entity.MerchandiseEntity
import com.velsator.core.roomDb.entity.StockTakingEntity
import com.velsator.core.roomDb.entity.WorkNoteEntity
import com.velsator.core.roomDb.repository.MerchandiseRepository
import com.velsator.core.roomDb.repository.StockTakingRepository
import com.velsator.core.roomDb.repository.WorkNoteRepository
import com.velsator.core.shared.navigator.OrderProduct
import com.velsator.core.shared.navigator.OrderRouteData
import com.velsator.core.shared.navigator.SiteWiseOrderDetails
import com.velsator.core.utils.toDateServer
import com.velsator.order.presentation.models.Outlet
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The totals methods read a snapshot of the product list, while the checkout methods also depend
 * on the outlet and route data.
 */
class OrderViewModel : ViewModel() {
    // Order Product state flow for real-time updates
    private lateinit var _selectedProducts: MutableStateFlow<List<OrderProduct>>
    /**
     * Read-only view of the product list that the total methods sum over.
     */
    private lateinit var selectedProducts: StateFlow<List<OrderProduct>>

    // Repositories for work notes, merchandise and stock taking
    private lateinit var workNoteRepository: WorkNoteRepository
    private lateinit var merchandiseRepository: MerchandiseRepository
    private lateinit var stockTakingRepository: StockTakingRepository

    // Order data for navigation
    private lateinit var orderRouteData: OrderRouteData
    /**
     * While this is null, checkout updates are skipped, and getCartItems and getWorkNoteList throw
     * because they force it non-null.
     */
    private var selectedOutlet: Outlet? = null

    // Context reference
    private lateinit var context: Context

    /**
     * Get total price of all items
     */
    fun getTotalPrice(): Double {
        // Each item adds cartons converted to pieces plus loose pieces, both at the unit price.
        // For example, ctn 2, itemFactor 12, price 1.5 and pcs 3 give 36 + 4.5 = 40.5.
        var totalPrice = 0.0
        selectedProducts.value.forEach { item ->
            val product = item.product!!
            val order = item.order!!
            val baseItemPrice = order.ctn * product.itemFactor * product.price
            val baseExtraPrice = order.pcs * product.price
            totalPrice += (baseItemPrice + baseExtraPrice)
        }
        // The sum is formatted to the country's round digit, stripped of its symbol and parsed
        // back. With roundDigit 2, 40.567 returns 40.57.
        return getPriceFormatWithoutSymbol(totalPrice).toDouble()
    }

    // Currency symbol followed by the price rounded to the country's round digit
    fun getPriceFormat(price: Double): String {
        // roundDigit is used as the number of decimal places.
        val roundDigit = user.appCountry.roundDigit
        Log.e("PriceFormatting", "VatRounded: $roundDigit")
        return user.currencySymbol + getDigitFigure(price, roundDigit)
    }

    fun getDigitFigure(value: Double, digit: Int): String {
        return String.format(Locale.ENGLISH, "%.${digit}f", value) // Use Locale.ENGLISH to avoid "." to ","
    }

    /**
     * Price without the currency symbol
     */
    fun getPriceFormatWithoutSymbol(price: Double): String {
        // Every occurrence of the symbol is removed, then surrounding whitespace is trimmed,
        // leaving only the rounded number.
        return getPriceFormat(price).replace(user.currencySymbol, "").trim()
    }

    /**
     * Get total carton of all items
     */
    fun getTotalCtn(): Double {
        // These are raw carton counts, with no conversion by itemFactor. An item with a null order
        // throws.
        var totalCtn = 0.0
        selectedProducts.value.forEach { item ->
            totalCtn += item.order?.ctn!!
            Log.e("TEST110", "order.getCtn(): ${item.order?.ctn!!}")
        }
        return totalCtn
    }

    /**
     * Get total pcs of all items
     */
    fun getTotalPcs(): Double {
        var totalPcs = 0.0
        selectedProducts.value.forEach { item ->
            totalPcs += item.order?.pcs!!
        }
        return totalPcs
    }


    /**
     * Get total carton of all items in pcs
     */
    fun getTotalCtnInPcs(): Double {
        var totalCtnInPcs = 0.0
        selectedProducts.value.forEach { item ->
            val product = item.product!!
            val order = item.order!!

            // Going through toString turns itemFactor into a Double whatever its numeric type. For
            // example, 3 cartons with itemFactor 24 give 72 pieces.
            val totalCtn = order.ctn * product.itemFactor.toString().toDouble()
            totalCtnInPcs += totalCtn
        }
        return totalCtnInPcs
    }

    /**
     * Get total pcs of all items in ctn
     */
    fun getTotalPcsInCtn(): Double {
        var totalPcsInCtn = 0.0
        selectedProducts.value.forEach { item ->
            val product = item.product!!
            val order = item.order!!

            // This is floating division, so 6 pcs with itemFactor 24 give 0.25 cartons. An
            // itemFactor of zero yields Infinity, or NaN when pcs is also zero, rather than
            // throwing.
            val totalPcs = order.pcs / product.itemFactor.toString().toDouble()
            Log.e("TEST110", "order.getPcs(): ${order.pcs / product.itemFactor.toString().toDouble()}")
            totalPcsInCtn += totalPcs
        }
        return totalPcsInCtn
    }

    /**
     * Pushes every selected product to the checkout of the selected outlet
     */
    fun updateOrdersWithStateFlow(from : String = "") {
        // The current value is read once, so changes made during the loop do not affect which
        // items are pushed.
        val currentList = _selectedProducts.value

        // Log when no products to update
        if (currentList.isEmpty()) {
            Log.d("UpdateStateFlow", "No products to update for checkout from: $from")
            return
        }

        // Log how many products we're updating
        Log.d("UpdateStateFlow", "Updating ${currentList.size} products for checkout from: $from")
        // Items are sent one at a time. An item that fails validation is skipped without stopping
        // the rest.
        currentList.forEach { orderProduct ->
            updateToCheckout(orderProduct,from)
        }
    }

    /**
     * Helper method to update checkout for a specific order product
     * @param orderProduct The order product to update
     * @param from Optional tracking information about which method called this
     */
    private fun updateToCheckout(orderProduct: OrderProduct, from: String = "") {
        // Get order and product from the OrderProduct object
        val order = orderProduct.order
        // The three null checks below each end the update for this item after logging, so no
        // checkout entry is built from partial data.
        val product = orderProduct.product

        // Get the currently selected outlet
        val outlet = selectedOutlet

        // Log the source and product name if available
        Log.d("UpdateToCheckout", "Source: $from, Product: ${product?.name ?: "N/A"}")

        // Validate the data before proceeding
        if (order == null) {
            Log.e("UpdateToCheckout", "Order is null for OrderProduct. Skipping update. From: $from")
            return
        }

        if (product == null) {
            Log.e("UpdateToCheckout", "Product is null for OrderProduct. Skipping update. From: $from, Order ID: ${order.id}")
            return
        }

        if (outlet == null) {
            Log.e("UpdateToCheckout", "SelectedOutlet is null. Skipping update. From: $from, Order ID: ${order.id}")
            return
        }

        // Log the ID and default discount for debugging
        Log.d("UpdateToCheckout", "Order ID: ${order.id}, Default Discount: ${order.defaultDisc}")

        // originalDiscount is always empty. promotionRuleMet is 1 only when the order total is
        // exactly 0.0, such as a fully discounted item, and 0 otherwise. The site code and name
        // come from the outlet, not the order.
        val orderItem = SiteWiseOrderDetails.OrderIdLists(
            orderApiId = order.id,
            skuCode = product.skuCode,
            productApiId = product.id,
            productName = product.name,
            itemPrice = product.price,
            originalItemPrice = product.oldPrice,
            totalAmount = order.totalPrice,
            discount = product.defaultDiscountPercent,
            defaultDisc = order.defaultDisc,
            promoDisc = order.promoDisc,
            manualDisc = order.specialDisc,
            originalDiscount = "",
            quantity = order.quantity,
            promoRef = order.promoRef,
            promotionRuleMet = if (order.totalPrice == 0.0) 1 else 0,
            freeItemDiscountValueShow = order.freeItemDiscountValueShow,
            siteCode = outlet.code,
            siteName = outlet.name
        )

        // Call the insertOrUpdateCheckoutItem method from OrderRouteData
        orderRouteData.insertOrUpdateCheckoutItem(context, orderItem, outlet.code)
        // The outcome of insertOrUpdateCheckoutItem is not checked, hence "attempted".
        Log.d("UpdateToCheckout", "Attempted to insert/update checkout item for Order ID: ${order.id}")
    }


    /**
     * Get checkout items of the selected outlet
     */
    fun getCartItems(): List<SiteWiseOrderDetails.OrderIdLists> {
        // Checkout items are looked up by outlet code, the same key used when they were written.
        return orderRouteData.getChackOutItem(
            context,
            selectedOutlet?.code!!
        )
    }

    /**
     * Remove items by promoRef
     * This removes items from the StateFlow whose order has the given promoRef
     */
    fun removeItemByPromoRef(promoRefToRemove: Int) {
        val currentList = _selectedProducts.value
        // Items whose order is null have a null promoRef, which never equals the Int, so they are
        // kept.
        val filteredList = currentList.filterNot { it.order?.promoRef == promoRefToRemove }

        // Only update if something was actually removed
        if (filteredList.size != currentList.size) {
            _selectedProducts.value = filteredList

            Log.d("StateFlowRemovePromo", "Removed items with promoRef: $promoRefToRemove. New list size: ${filteredList.size}")
        } else {
            Log.d("StateFlowRemovePromo", "No items found with promoRef: $promoRefToRemove. List unchanged.")
        }
    }

    // Call when you want to go back to the previous order module
    fun navigateToPreviousOrderModule() {
        // Uses the stored context, so it must be assigned first.
        orderRouteData.navigateToPreviousOrderModule(context)
    }

    // ===== WORK NOTE METHODS =====

    /**
     * Get work note list of the selected outlet for today
     */
    suspend fun getWorkNoteList(): List<WorkNoteEntity> {
        // Today's date in server format limits the query to the current day.
        val currentDate = toDateServer(System.currentTimeMillis())

        // Work notes are keyed by the outlet id passed as siteCode, whereas checkout entries use
        // the outlet code.
        return workNoteRepository.getWorkNotesListBySiteCode(
            siteCode = selectedOutlet?.id!!,
            currentDate = currentDate
        )
    }

    /**
     * Get merchandise list for today
     */
    suspend fun getMerchandiseList(outletId: Int): List<MerchandiseEntity> {
        val currentDate = toDateServer(System.currentTimeMillis())

        // Unlike getWorkNoteList, the outlet id comes from the caller rather than selectedOutlet.
        return merchandiseRepository.getMerchandiseListByOutletId(
            siteCode = outletId,
            currentDate = currentDate
        )
    }

    /**
     * Get stock list for today
     */
    suspend fun getStockList(outletId: Int): List<StockTakingEntity> {
        val currentDate = toDateServer(System.currentTimeMillis())

        return stockTakingRepository.getStockListByOutletId(
            siteCode = outletId,
            currentDate = currentDate
        )
    }

    suspend fun getAssetTrackingList(outletId: Int): List<AssetTrackingEntity> {
        // No date filter is applied, so asset entries for every day are returned.
        return workNoteRepository.getAssetTrackingListByOutletId(outletId)
    }

    /**
     * Update work note completion status
     */
    suspend fun updateWorkNote(workNote: WorkNoteEntity): Boolean {
        // A copy with isCompleted set to 1 is saved, leaving the caller's object unchanged. The
        // Boolean is whatever the repository reports.
        return workNoteRepository.updateWorkNote(workNote.copy(isCompleted = 1))
    }

    /**
     * Update merchandise completion status
     */
    suspend fun updateMerchandise(merchandise: MerchandiseEntity): Boolean {
        // Same pattern as updateWorkNote: a completed copy is sent and the argument is left
        // untouched.
        return merchandiseRepository.updateMerchandise(merchandise.copy(isCompleted = 1))
    }
}
