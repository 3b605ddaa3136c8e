/*
 * Holds the state for order taking: outlets, route data, the products chosen for the order,
 * filters, reasons and tab-switch signals. Each value is a private mutable flow with a public
 * read-only view, or a plain field that callers set. Most fields are lateinit, so each must be
 * assigned before it is first read. Products go through insertProduct, updateAllProducts and
 * removeProduct, which each replace the whole list in _selectedProducts. Outlet lists pass from
 * _outlets through getOutletsWithUpdatedState before the screen shows them.
 */
package com.velsator.order.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.domain.RequestState
import com.velsator.core.shared.model.Promotion
import com.velsator.core.shared.navigator.Order
import com.velsator.core.shared.navigator.OrderProduct
import com.velsator.core.shared.navigator.OrderRouteData
import com.velsator.core.shared.navigator.PromoSlab
import com.velsator.core.shared.navigator.RouteData
import com.velsator.order.presentation.models.FilterState
import com.velsator.order.presentation.models.OrderMenu
import com.velsator.order.presentation.models.Outlet
import com.velsator.order.presentation.models.SalesGroup
import com.velsator.order.presentation.models.SubDepo
import com.velsator.order.presentation.models.Thana
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderViewModel : ViewModel() {
    /**
     * Read by folderName, so it must be set before folderName is first read.
     */
    private lateinit var context: Context
    private lateinit var orderRouteData: OrderRouteData

    private lateinit var _outlets: MutableStateFlow<RequestState<List<Outlet>>>
    lateinit var tempOutlet: StateFlow<RequestState<List<Outlet>>>
    lateinit var lastVisitedOutlet: StateFlow<RequestState<List<Outlet>>> private set

    lateinit var subDepo: StateFlow<RequestState<List<SubDepo>>> private set
    lateinit var salesGroup: StateFlow<RequestState<List<SalesGroup>>> private set

    lateinit var savedOutlet: StateFlow<Outlet> private set

    private lateinit var _routeData: MutableStateFlow<RouteData>
    lateinit var routeData: StateFlow<RouteData> private set

    var selectedOutlet: Outlet? = null
    /**
     * Tri-state: insertProduct assigns a fresh order id only when this is exactly false, so null
     * behaves like true.
     */
    var isEditIntent: Boolean? = null
    var fromLastVisit: Boolean = false

    /**
     * The public getter with a private setter lets other classes emit into this flow but not
     * replace it.
     */
    lateinit var _switchToNextTab: MutableSharedFlow<Unit> private set
    lateinit var switchToNextTab: SharedFlow<Unit> private set

    lateinit var _switchToPreviousTab: MutableSharedFlow<Unit> private set
    lateinit var switchToPreviousTab: SharedFlow<Unit> private set

    var lastSearchQuery: String? = null
    lateinit var _orderMenu: MutableStateFlow<RequestState<List<OrderMenu>>> private set
    lateinit var orderMenu: StateFlow<RequestState<List<OrderMenu>>> private set
    lateinit var _reasonList: MutableStateFlow<List<String>> private set
    lateinit var reasonList: StateFlow<List<String>> private set
    lateinit var reasonIdList: List<String>
    lateinit var salesGroups: List<SalesGroup>
    lateinit var subDepoList: List<SubDepo>

    lateinit var orderProductList: List<OrderProduct>
    lateinit var focusItemsList: List<OrderProduct>
    lateinit var _orderProductList: MutableStateFlow<List<OrderProduct>>
    lateinit var orderProductListFlow: StateFlow<List<OrderProduct>>


    lateinit var _selectedProducts: MutableStateFlow<List<OrderProduct>> private set
    lateinit var selectedProducts: StateFlow<List<OrderProduct>> private set


    lateinit var categoryList: List<String>
    var latitude: Double? = null
    var longitude: Double? = null


    var freeProductQuantity: Int = 0

    lateinit var mandatoryOperation: List<OrderMenu>
    lateinit var selectedProduct: OrderProduct
    var promotions: List<Promotion>? = null
    lateinit var promoSlabs: List<PromoSlab>

    lateinit var orderMenus: List<OrderMenu>

    private lateinit var _filterState: MutableStateFlow<FilterState>
    lateinit var filterState: StateFlow<FilterState> private set

    lateinit var routeApproval: StateFlow<RequestState<String>> private set

    lateinit var thanaList: StateFlow<RequestState<List<Thana>>> private set

    lateinit var isOfflineMode: StateFlow<Boolean> private set
    lateinit var lastThanaDownloadTime: StateFlow<Long> private set

    /**
     * StateFlow ignores a value equal to the current one, so setting an equal FilterState does not
     * notify collectors.
     */
    fun setNewFilterState(newState: FilterState) {
        _filterState.value = newState
    }

    /**
     * Computed once, on first read, so later changes to the user or currentRouteDate do not change
     * it. A null user gives "null" as the id part of the string.
     */
    private val folderNameLazy = lazy { "${Storage.Local(context).getUser()?.userId}_${currentRouteDate}" }
    val folderName: String
        get() = folderNameLazy.value
    lateinit var photos: List<File> private set
    lateinit var photoPaths: List<String>

    lateinit var timerFlow: StateFlow<Long> private set

    var isShowingRouteWiseOutlets = false
    var outletPosition: Int = 0

    // Uses the stored distance when present, otherwise computes it from the user's position
    private fun Outlet.handleDistance(userLat: Double, userLon: Double) {
        // A stored nonzero kilometre value wins: for example, 1.5 km gives distanceInM = 1500.0.
        if (distanceInKm != null && distanceInKm != 0.0) {
            distanceInM = (distanceInKm ?: 0.0) * 1000.0
            return
        }
        // A zero coordinate is treated as no location fix, so distanceInM is left as it was.
        if (userLat == 0.0) return
        if (userLon == 0.0) return
        calculateDistanceOptimized(userLat, userLon)
    }


    /**
     * Each call builds a new StateFlow, and it stays active in viewModelScope after its first
     * subscriber. Idle is shown until _outlets emits. Loading and error states pass through
     * unchanged. For a Success, mapLatest cancels any build still running when a newer state
     * arrives, and the build runs on Dispatchers.Default.
     */
    fun getOutletsWithUpdatedState(filter: String = "All"): StateFlow<RequestState<List<Outlet>>> {
        return _outlets
            .mapLatest { state ->
                if (state !is RequestState.Success) return@mapLatest state
                withContext(Dispatchers.Default) {
                    buildOutletsWithUpdatedState(state, filter)
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = RequestState.Idle
            )
    }



    /**
     * Gives null when no selected product matches, or when the match has no order.
     */
    fun getOrderId(productId: Int): Int? {
        return _selectedProducts.value.find { it.product?.id == productId }?.order?.id
    }


    /**
     * Re-inserting a product moves it to the end of the list. The id is the last remaining entry's
     * id plus one, not the highest id. For example, re-inserting the product with id 2 from
     * [1,2,3] leaves [1,3], so it gets 4.
     */
    fun insertProduct(orderProduct: OrderProduct) {
        val currentList = _selectedProducts.value.toMutableList()

        // Remove duplicates by product ID
        currentList.removeAll { it.product?.id == orderProduct.product?.id }

        // Generate next ID
        val newId = if (currentList.isEmpty()) 1 else (currentList.last().order?.id ?: 0) + 1

        // Ensure order exists
        if (orderProduct.order == null) {
            // Needed so that the non-null assertion below cannot fail.
            orderProduct.order = Order()
        }

        // Assign new id only when not editing
        if (isEditIntent == false) {
            orderProduct.order!!.id = newId
        }

        // Add new product
        currentList.add(orderProduct)

        // Update StateFlow
        _selectedProducts.value = currentList
        // Runs only after the new list is published, so it works on the updated selection.
        updateOrdersWithStateFlow("insertProduct")
    }

    /**
     * Replaces the selection as given: there is no de-duplication, no id assignment and no
     * updateOrdersWithStateFlow call.
     */
    fun updateAllProducts(products: List<OrderProduct>) {
        _selectedProducts.value=products
    }

    /**
     * Removes every entry with that product id. The remaining order ids are not renumbered.
     */
    fun removeProduct(productId: Int) {
        _selectedProducts.value = _selectedProducts.value.filterNot { it.product?.id == productId }
    }

    fun getRouteData(context: Context, weekDay: String) {
        viewModelScope.launch {
            // Uses the context passed in, not the field. The suspend call is cancelled if the
            // ViewModel is cleared, and then _routeData keeps its old value.
            _routeData.value = getOrderRouteData().getRouteData(context, weekDay)
        }
    }

    /**
     * Needs orderRouteData to have been assigned first.
     */
    suspend fun setRouteIdIfNeeded(context: Context): Int {
        return orderRouteData.setRouteIdIfNeed(context)
    }
}
