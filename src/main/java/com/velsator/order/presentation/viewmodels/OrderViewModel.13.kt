/*
 * Holds the state of an order-editing screen. updateEditedOrder turns the lines of an existing
 * order into a selected-products flow and records the old total and order number. updateOrderEdit
 * later sends all of these to orderRouteData.editOrder, along with outlet and location data. It
 * must therefore run after updateEditedOrder, and only once selectedOutlet, latitude and longitude
 * are non-null. Route-approval calls publish their result through a state flow, while switching
 * offline mode saves a preference and starts work in viewModelScope.
 */
package com.velsator.order.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.domain.RequestState
import com.velsator.core.roomDb.entity.DataAvailableEntity
import com.velsator.core.roomDb.repository.DataAvailableRepository
import com.velsator.core.shared.navigator.Order
import com.velsator.core.shared.navigator.OrderProduct
import com.velsator.core.shared.navigator.OrderRouteData
import com.velsator.core.shared.navigator.SiteWiseOrderDetails
import com.velsator.core.utils.loge
import com.velsator.core.utils.datastore.getPref
import com.velsator.order.data.source.ApiService
import com.velsator.order.presentation.models.Outlet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class OrderViewModel(
    val context: Context,
    private val orderRouteData: OrderRouteData,
    private val apiService: ApiService,
    private val dataAvailableRepository: DataAvailableRepository,
) : ViewModel() {
    // Total old amount for updating order
    private var totalOldAmount = 0.0

    // List to store selected products
    private val _selectedProducts = MutableStateFlow<List<OrderProduct>>(emptyList())

    // Order No
    private var updateOrderNo: String? = null

    // Route approval state flow
    private val _routeApproval =
        MutableStateFlow<RequestState<String>>(RequestState.Loading)

    // Offline mode state
    private val _isOfflineMode = MutableStateFlow(false)

    // Loads the lines of an existing order into the selected products for editing
    fun updateEditedOrder(orders: List<SiteWiseOrderDetails.OrderIdLists>) {
        val orderList = mutableListOf<OrderProduct>()
        // Reset before summing so that calling this again does not add the new order's lines on
        // top of an earlier total.
        totalOldAmount = 0.0

        // An order line whose amimId yields no product from getProduct is dropped and adds nothing
        // to the old total.
        orders.forEach { order ->
            getProduct(order.amimId)?.let { product ->
                val orderProduct = OrderProduct().apply {
                    this.product = product
                    this.product?.price = order.rate
                    this.product?.oldPrice = order.oldRate
                    this.product?.promoId = order.promoId
                    this.product?.defaultDiscountPercent = order.orddDfdPercentage
                    this.order = Order().apply {
                        id = order.lineId
                        quantity = order.qty
                        // Splits the quantity into cartons and loose pieces; with whole numbers,
                        // qty 25 and itemFactor 12 give ctn 2 and pcs 1.
                        ctn = order.qty / product.itemFactor
                        pcs = order.qty % product.itemFactor
                        tagId = order.promoId
                        freeItemDiscountValueShow = order.discountValueShow
                        promoRef = order.promoId
                        promoDisc = order.orddOpds
                        specialDisc = order.orddSpdo
                        defaultDisc = order.orddDfdo
                        // Free items count as zero; otherwise qty 25 at rate 10.0 gives 250.0, and
                        // this is the amount added to totalOldAmount below.
                        totalPrice = if (order.isFreeItem == 1) 0.0 else (order.qty * order.rate)
                        // Marks the line as already part of the order rather than newly added.
                        addedNew = 0
                        // Overwritten on every matched line, so the order number of the last
                        // matched line is the one kept.
                        this@OrderViewModel.updateOrderNo = order.ordmOrnm
                        this@OrderViewModel.totalOldAmount += totalPrice
                    }
                }
                orderList += orderProduct
            }
        }

        // Replaces the whole selection in one assignment, so observers see only the finished list.
        _selectedProducts.value = orderList
    }

    private var orders: List<Order>? = null

    fun setEditIntent(isEditIntent: Boolean) {
        this.isEditIntent = isEditIntent
    }

    private var isEditIntent: Boolean? = null

    private var selectedOutlet: Outlet? = null

    private var latitude: Double? = null
    private var longitude: Double? = null

    private var orderTypeId: Int = 0

    suspend fun updateOrderEdit(): Boolean {
        // Snapshot of the current selection, taken before any outlet updates.
        val products = _selectedProducts.value.toMutableList()
        // Throws NullPointerException if the outlet or either coordinate is unset. It also runs
        // before the empty check, so it happens even when the method returns false. Its outlet's
        // distanceInM is later passed as distance.
        selectedOutlet!!.calculateDistance(
            latitude!!,
            longitude!!
        )

        // Add If Selected Products is Not Empty
        if (products.isNotEmpty()) {

            // These logs record the outlet's status code before it is overwritten below.
            loge(orderTypeId, "OrderEdit_orderTypeId")
            loge(selectedOutlet!!.orderStatusCode, "OrderEdit_orderStatusCode")

            selectedOutlet!!.specialBlock = 0
            // Because this is set just before the call, editOrder always receives orderStatusCode
            // 1.
            selectedOutlet!!.orderStatusCode = 1

            // The method's result is exactly the Boolean returned by editOrder.
            return orderRouteData.editOrder(
                context = context,
                products = products,
                name = selectedOutlet!!.name,
                outletId = selectedOutlet!!.id,
                outletPhoneNumber = selectedOutlet!!.mobile,
                lat = selectedOutlet!!.lat,
                lon = selectedOutlet!!.lon,
                mLat = latitude!!,
                mLon = longitude!!,
                totalOldAmount = totalOldAmount,
                updateOrderNo = updateOrderNo,
                orderTypeId = orderTypeId,
                distance = selectedOutlet!!.distanceInM,
                orderStatusCode = selectedOutlet!!.orderStatusCode
            )
        } else {
            // An empty selection sends nothing and reports failure.
            return false
        }
    }

    // Remove Item from Cart
    fun removeFromCart() {
        val cartItemIds = getCartItems()
        cartItemIds.forEach { itemList ->
            orderRouteData.removeFromCart(
                context = context,
                id = itemList.amimId
            )
        }
    }

    fun requestRouteApproval(id: Int, newSlgpId: Int) {
        viewModelScope.launch {
            // Reset on every call so that observers see a new request starting.
            _routeApproval.value = RequestState.Loading
            try {
                val result = apiService.fetchRouteApproval(id, newSlgpId)
                _routeApproval.value = result
            } catch (e: Exception) {
                // Any exception becomes an Error state, using "Unknown error" when the exception
                // has no message.
                _routeApproval.value =
                    RequestState.Error(e.message ?: "Unknown error")
            }
        }
    }

    suspend fun getAvailableDataItem(): DataAvailableEntity? {
        // Waits for the first emission only; yields null if the flow completes without one.
        return dataAvailableRepository.isDataAvailable().firstOrNull()
    }

    suspend fun deleteAvailableDataTable() {
        dataAvailableRepository.deleteDataAvailable()
    }

    fun fetchSrThanaList(forceRefresh: Boolean = false) {
        viewModelScope.launch {
            this@OrderViewModel.fetchSrThanaListRequest(forceRefresh, context)
        }
    }

    fun setOfflineMode(isOffline: Boolean) {
        // Turning offline mode on requires the role check, while turning it off is always allowed.
        if (isOffline && !checkUserRoleAccess()) {
            // Offline mode requires role access
            return
        }
        _isOfflineMode.value = isOffline
        // Save to preferences
        getPref().editor.putBoolean("is_offline_mode", isOffline).apply()

        if (isOffline) {
            // Launched as its own coroutine, so it is not ordered relative to the steps below.
            fetchSrThanaList()
            // The four suspend calls run strictly one after another inside this coroutine.
            viewModelScope.launch {
                // First migrate existing offline data
                migrateExistingOfflineData()

                // Then validate integrity of offline data
                validateOfflineDataIntegrity()

                // Synchronize online and offline data
                synchronizeOnlineOfflineData()

                // Load nearby offline data
                triggerOfflineDataLoading()
            }
        } else {
            // When switching back to online mode, synchronize data
            viewModelScope.launch {
                // Only the sync step runs when leaving offline mode.
                synchronizeOnlineOfflineData()
            }
        }
    }

    /**
     * Loads nearby offline data
     */
    private suspend fun triggerOfflineDataLoading() {
        fetchOfflineNearByData(context)
    }

}
