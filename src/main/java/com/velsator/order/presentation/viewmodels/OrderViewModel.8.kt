/*
 * Holds order-screen state for one outlet: the products chosen for an order, filtered product
 * lists, reason ids and temporary outlet data, exposed through state flows or plain lists. Work
 * that calls the route data or the API runs in viewModelScope coroutines, so results reach the
 * flows asynchronously and stop when the ViewModel is cleared. Order submission and navigation go
 * through orderRouteData, passing the stored context and, where needed, fields of the selected
 * outlet. orderProductList and focusItemsList must be filled before filterByCategory is called,
 * since filtering reads them directly.
 */
package com.velsator.order.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.domain.RequestState
import com.velsator.core.shared.navigator.OrderProduct
import com.velsator.core.shared.navigator.OrderRouteData
import com.velsator.core.utils.loge
import com.velsator.order.data.source.ApiService
import com.velsator.order.presentation.models.Outlet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class OrderViewModel(
    val context: Context,
    val apiService: ApiService,
    val orderRouteData: OrderRouteData
    ) : ViewModel() {

    /**
     * Starts as Loading so observers show progress until fetchTempOutlet replaces it with the API
     * response or an Error.
     */
    private val _tempOutlets = MutableStateFlow<RequestState<List<Outlet>>>(RequestState.Loading)

    /**
     * Products picked for the order; submitOrder reads its current value and clearAllProducts
     * resets it to an empty list.
     */
    val _selectedProducts = MutableStateFlow<List<OrderProduct>>(
        listOf())

    var orderProductList = mutableListOf<OrderProduct>()

    var focusItemsList = mutableListOf<OrderProduct>()

    /**
     * Reset to null together with cachedOutlets in clearCache, so both are dropped at the same
     * time.
     */
    private var lastFetchParams: Triple<Int, Int, Int>? = null

    private var cachedOutlets: List<Outlet>? = null

    /**
     * navigateToPoCopy and navigateToStatement require this to be non-null; toCoreOutelt and
     * fetchAllDataAndNavigate tolerate null.
     */
    private var selectedOutlet: Outlet? = null

    fun submitOrder(
        name: String,
        id: Int,
        outletmobile: String,
        latitude: Double,
        longitude: Double,
        userlatitude: Double,
        userlongitude: Double
    )  {
        viewModelScope.launch {
        val selectedProducts = _selectedProducts.value
        // Copies the snapshot into a mutable list before handing it on; an empty selection submits
        // nothing.
        val trimmedList = selectedProducts.toMutableList()
            if (trimmedList.isNotEmpty()) {
                orderRouteData.submitOrder(
                    context,
                    trimmedList,
                    name,
                    id,
                    outletmobile,
                    latitude,
                    longitude, userlatitude, userlongitude
                )
            }
        }
    }

    fun filterByCategory(category: String = "" ,tag:String="") {
        viewModelScope.launch {
            // Deduplicates by product id so repeated entries show once; entries with a null
            // product all share the null key, so only the first of them is kept.
            val uniqueProducts = orderProductList
                .distinctBy { it.product?.id }

            // A non-blank tag takes precedence over category: "all" publishes every unique
            // product, and any other tag keeps products whose itemTag equals it exactly.
            if (tag.isNotBlank()) {
                if(tag == "all"){
                    for (i in uniqueProducts.distinctBy { it.product?.id }) {
                        i.product?.let { loge(it.id, "productId") }
                    }
                    _orderProductList.value = uniqueProducts
                }else{
                    _orderProductList.value = uniqueProducts
                        .filter { it.product?.itemTag == tag }
                }
            } else {
                loge(category, "asdCate")
                // With a blank tag, "msp" reads from focusItemsList instead, "offer" keeps
                // products whose promoId is above 0 (a null promoId counts as 0), and any other
                // value, including the default empty string, keeps products whose category equals
                // it.
                if (category == "msp") {
                    _orderProductList.value = focusItemsList
                        .distinctBy { it.product?.id }
                } else if (category == "offer") {
                    _orderProductList.value = uniqueProducts
                        .filter { (it.product?.promoId ?: 0) > 0 }
                } else {
                    _orderProductList.value = uniqueProducts
                        .filter { it.product?.category == category }
                }
            }
        }
    }

    fun clearCache() {
        cachedOutlets = null
        lastFetchParams = null
    }

    fun getProductCategoryList() {
        viewModelScope.launch {
            setCategoryList(orderRouteData.getProductCategoryList(context))
        }
    }

    fun clearAllProducts() {
        _selectedProducts.value = emptyList()
    }

      fun getOutletsShortData(outlets: List<Outlet>) {
        viewModelScope.launch {
            getOutletsShortData1(outlets)
        }
    }

    fun Outlet.toCoreOutlet() : com.velsator.core.model.Outlet{
        // Copies only these six fields; address and paymentType are not carried into the core
        // model.
        return let { com.velsator.core.model.Outlet(
            id = it.id,
            name = it.name,
            code = it.code,
            lat = it.lat,
            lon = it.lon,
            mobile = it.mobile
        ) }
    }

    /**
     * Returns null when no outlet is selected.
     */
    fun toCoreOutelt() =selectedOutlet?.let {
        it.toCoreOutlet()
    }

    fun goToGrv() {
        orderRouteData.navigateToGrv(context)
    }

    fun goToReport() {
        orderRouteData.navigateToReport(context)
    }

    fun navigateToPoCopy() {
        orderRouteData.navigateToPoCopy(
            context,
            selectedOutlet!!.id
        )
    }

    fun navigateToCollection() {
        orderRouteData.navigateToCollection(context)
    }

    fun navigateToStatement() {
        orderRouteData.navigateToStatement(
            context,
            selectedOutlet!!.name,
            selectedOutlet?.address ?: "",
            selectedOutlet!!.id,
            selectedOutlet!!.code, selectedOutlet!!.paymentType
        )
    }

    fun fetchAllDataAndNavigate(onComplete: () -> Unit) {
        selectedOutlet?.id?.let { loge(it, "selected_outlet id") }
        // Falls back to outlet id 0 when nothing is selected; onComplete is passed through
        // unchanged.
        orderRouteData.fetchAllDataWithCallback(context, selectedOutlet?.id?:0,onComplete)
    }

    var reasonIdList = mutableListOf<String>()

    fun getReasonList_2() {
        viewModelScope.launch {
            _reasonList.value = orderRouteData.getReasonList(context)
            reasonIdList = orderRouteData.getReasonIdList(context).toMutableList()
            // A leading "0" entry is dropped from the reason ids
            if (reasonIdList.isNotEmpty()) {
                // Only one leading "0" is removed, so ["0", "0", "5"] becomes ["0", "5"].
                if (reasonIdList.first() == "0") {
                    reasonIdList.removeAt(0)
                }
            }
        }
    }


    fun fetchTempOutlet() {
        viewModelScope.launch {
            _tempOutlets.value = RequestState.Loading
            try {
                // Call the API to fetch the temporary outlet data
                val response = apiService.fetchTempOutlet()
                _tempOutlets.value = response
            } catch (e: Exception) {
                // Any exception becomes an Error holding its toString text, so a thrown failure
                // leaves the flow in Error rather than Loading.
                _tempOutlets.value = RequestState.Error(e.toString())
            }
        }
    }

}
