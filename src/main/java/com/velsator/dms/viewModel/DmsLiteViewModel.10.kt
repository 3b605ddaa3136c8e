/*
 * Loads promotions, distributor stock and paged outlet lists through ApiService inside
 * viewModelScope and publishes each result as a RequestState. Promotion and stock fetches write
 * state flows that start in Loading and are set back to Loading on every call. Stock uploads go
 * out on a shared flow instead. getDMItemStock fills cachedStocks, which the stock methods then
 * read together with selectedOrders, so stocks have to be loaded before any deduction can match
 * items. Outlet lists come from a Pager over OutletPagingSource, whose filters are read each time
 * a new source is created.
 */
package com.velsator.dms.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.promoRecal.PromoRecalculationResponse
import com.velsator.core.utils.loge
import com.velsator.core.utils.toJson
import com.velsator.dms.common.network.ApiService
import com.velsator.dms.model.DMItemListStockResponse
import com.velsator.dms.model.OrderHistory
import com.velsator.dms.model.UpdateStockModel
import com.velsator.dms.paging.OutletPagingSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DmsLiteViewModel(
    private val apiService: ApiService
) : ViewModel() {

    /**
     * Starts as Loading so collectors see a pending state before the first fetch finishes.
     */
    private val _dataPromotions =
        MutableStateFlow<RequestState<PromoRecalculationResponse>>(RequestState.Loading)
    private val _stocks =
        MutableStateFlow<RequestState<DMItemListStockResponse>>(RequestState.Loading)
    /**
     * A shared flow with no replay: each emission reaches only collectors that are active at that
     * moment, and a later subscriber does not receive the last result.
     */
    private val _updateStockCallback = MutableSharedFlow<RequestState<UploadResponse>>()

    /**
     * Rebuilt by updateItemStock on every call and holds one entry for each cached item with a
     * positive delivered quantity.
     */
    private val updatedStockList = mutableListOf<UpdateStockModel>()
    private var selectedOrders = listOf<OrderHistory.Data>()
    /**
     * Replaced only after a successful stock fetch, so a failed fetch leaves the previous list in
     * place. While it is null, updateItemStock adds no entries.
     */
    var cachedStocks: List<DMItemListStockResponse.DMItemListStockResponseItem>? =
        null


    // Fetch promotions data - Start
    fun fetchPromotionsInfo(promoIds: List<Int>) {
        viewModelScope.launch {
            _dataPromotions.value = RequestState.Loading

            try {
                // Duplicates are removed and the list is sent as its toString form, so [3, 5, 3]
                // becomes "[3, 5]".
                val response = apiService.fetchPromoRecalculationData(
                    promotionIds = promoIds.distinct().toString()
                )

                // A non-Success response leaves the state at Loading and does not touch the promo
                // fields. Only a thrown exception produces Error.
                if (response is RequestState.Success) {
                    _dataPromotions.value =
                        RequestState.Success(response.data)

                    dataPromosAdvance =
                        response.data.dataPromo

                    dataSlabsAdvance =
                        response.data.dataSlab

                    dataPromosNormal =
                        response.data.dataNormalPromo
                }
            } catch (e: Exception) {
                _dataPromotions.value =
                    RequestState.Error(
                        exception = e.message ?: "Unknown Error"
                    )
            }
        }
    }
    // Fetch promotions data - End


    fun updateItemStock() {
        // Cleared first so that repeated calls do not stack entries from earlier runs.
        updatedStockList.clear()

        // Aggregate deliveryQty by product ID
        val deliveredQtyMap = mutableMapOf<Int?, Int>()

        // Sums deliveryQty per itemId across all selected orders. For example, item 7 delivered 2
        // in one order and 3 in another gives 5.
        selectedOrders.forEach { order ->
            order.items.forEach { product ->
                deliveredQtyMap[product.itemId] =
                    (deliveredQtyMap[product.itemId] ?: 0) + product.deliveryQty
            }
        }

        // Update cachedStocks
        cachedStocks?.forEach { stockItem ->
            val qtyToDeduct = deliveredQtyMap[stockItem.itemId] ?: 0
            // Always computed from itemStock, which this method does not change, so running it
            // again with the same orders gives the same figures. With itemStock 20 and 5
            // delivered, updatedStockQty is 15.
            stockItem.updatedStockQty = stockItem.itemStock - qtyToDeduct
            stockItem.stockUpdated = qtyToDeduct > 0

            // Items with nothing delivered keep stockUpdated false and stay out of the upload
            // list. An item with a null itemId is skipped by return@forEach after its quantity has
            // been set.
            if (qtyToDeduct > 0) {
                updatedStockList.add(
                    UpdateStockModel(
                        amim_id = stockItem.itemId ?: return@forEach,
                        amim_stur = stockItem.updatedStockQty
                    )
                )
            }
        }

        loge(toJson(updatedStockList), "updateCachedStock: updatedStockList")
    }

    /**
     * Changes itemStock in place on the matching cached item, subtracting orderQty when
     * isStockReduce is true and adding it otherwise, and records the new figure for upload. Only
     * products with deliveryQty above 0 are counted. A product with no cached item starts from 0,
     * so reducing by 4 gives -4. Because itemStock has already changed, a second line for the same
     * item builds on the first.
     */
    private fun getUpdatedStockList(isStockReduce: Boolean): MutableList<UpdateStockModel> {
        val updatedStockList = mutableListOf<UpdateStockModel>()

        loge(toJson(selectedOrders), "updateCachedStock: selectedOrders")
        loge(toJson(cachedStocks), "updateCachedStock: cachedStocks")

        selectedOrders.forEach { order ->

            loge(toJson(order.items), "updateCachedStock: order.items")

            order.items.forEach { product ->
                loge(toJson(product), "updateCachedStock: product")
                if (product.deliveryQty > 0) {
                    val stockItem =
                        cachedStocks?.find { it.itemId == product.itemId }
                    loge(toJson(stockItem), "updateCachedStock: stockItem")

                    val currentStockQuantity = stockItem?.itemStock ?: 0

                    val newStockQuantity = if (isStockReduce) {
                        currentStockQuantity - product.orderQty
                    } else {
                        currentStockQuantity + product.orderQty
                    }

                    loge(newStockQuantity, "updateCachedStock: newStockQuantity")

                    stockItem?.apply {
                        itemStock = newStockQuantity
                    }.also {
                        if (it != null) {
                            loge(it, "updateCachedStock: newStockItem")
                        }
                    }

                    // Drops any earlier entry for this item, so the list keeps only the most
                    // recent quantity for each itemId.
                    updatedStockList.removeIf { existingProduct ->
                        existingProduct.amim_id == product.itemId
                    }

                    updatedStockList.add(
                        UpdateStockModel(
                            amim_id = product.itemId,
                            amim_stur = newStockQuantity
                        )
                    )

                    loge(
                        toJson(updatedStockList),
                        "updateCachedStock: updatedStockList"
                    )
                }
            }
        }
        loge(updatedStockList.size, "Updated_Stock_List Size")
        loge(toJson(updatedStockList), "Updated_Stock_List")

        return updatedStockList
    }

    // Update Stock - Start
    fun updateStock(lineData: String) {
        // Emits Loading, then the service's own RequestState. If the call throws, it emits Error
        // with the exception message.
        viewModelScope.launch {
            _updateStockCallback.emit(RequestState.Loading)
            try {
                val response = apiService.updateStock(lineData)
                _updateStockCallback.emit(response)
            } catch (e: Exception) {
                _updateStockCallback.emit(
                    RequestState.Error(
                        exception = e.message ?: "Unknown Error"
                    )
                )
            }
        }
    }
    // Update Stock - End


    // Get Stocks - Start
    fun getDMItemStock(distributorList: List<Int> = emptyList()) {
        // Any non-Success response is published as it is but leaves cachedStocks unchanged.
        viewModelScope.launch {
            _stocks.value = RequestState.Loading
            try {
                val response = apiService.fetchStocks(dataList = distributorList)
                _stocks.value = response

                if (response is RequestState.Success) {
                    cachedStocks = response.data
                }
            } catch (e: Exception) {
                _stocks.value =
                    RequestState.Error(exception = e.message ?: "Unknown Error")
            }
        }
    }
    // Get Stocks - End


    // Collecting pagination data for analytics screen - Start
    fun fetchOutletForanalytics() {
        viewModelScope.launch {

            // The factory runs each time a new paging source is needed, so the search text and
            // filter lists are read at that moment, not when this method is called. cachedIn keeps
            // loaded pages in viewModelScope.
            val outletListStream =
                Pager(
                    config = PagingConfig(pageSize = 50),
                    pagingSourceFactory = {
                        OutletPagingSource(
                            searchKey = searchTextOutletAnalytics,
                            apiService = apiService,
                            selectedSrEMPIds = anSelectedSrIdList,
                            selectedRouteIds = anSelectedRouteIdList,
                            selectedDistributorIds = selectedDistributorIdList
                        )
                    }
                ).flow.cachedIn(viewModelScope)

            // collectLatest cancels work on the previous PagingData when a newer one arrives. This
            // coroutine keeps collecting until viewModelScope is cancelled.
            outletListStream.collectLatest(outletAnalyticsCollector(this@DmsLiteViewModel))
        }
    }
    // Collecting pagination data for analytics screen - End


    // Collecting pagination data for Call-Sheet Start
    fun fetchOutletList() {
        viewModelScope.launch {

            // Same paging setup as the analytics list, but filtered by searchKey and the
            // call-sheet SR and route lists. Only the distributor filter is shared between the
            // two.
            val outletListStream =
                Pager(
                    config = PagingConfig(pageSize = 50),
                    pagingSourceFactory = {
                        OutletPagingSource(
                            searchKey = searchKey,
                            apiService = apiService,
                            selectedSrEMPIds = csSelectedSrIdList,
                            selectedRouteIds = csSelectedRouteIdList,
                            selectedDistributorIds = selectedDistributorIdList
                        )
                    }
                ).flow.cachedIn(viewModelScope)

            // Each PagingData emitted by the stream is handed to the collector built for this view
            // model.
            outletListStream.collectLatest(outletListCollector(this@DmsLiteViewModel))
        }
    }
    // Collecting pagination data for Call-Sheet End

}
