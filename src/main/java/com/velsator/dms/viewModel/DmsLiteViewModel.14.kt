/*
 * Keeps screen state for outlet item history, two item-selection lists and a dealer-demand
 * submission, all reached through the injected ApiService. The history fetch and the submission
 * each run in viewModelScope and publish RequestState values: first Loading, then the API result
 * or an Error. Item history goes to a StateFlow that starts at Nothing, and the submission goes to
 * a SharedFlow. Each selection list is a StateFlow that is always replaced with a new list, never
 * changed in place, so collectors see every change. Items are matched by itemId.
 */
package com.velsator.dms.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.utils.loge
import com.velsator.core.utils.toDateServer
import com.velsator.dms.common.network.ApiService
import com.velsator.dms.model.CounterSaleProduct.ProductInfoData
import com.velsator.dms.model.DMItemListStockResponse.DMItemListStockResponseItem
import com.velsator.dms.model.OutletAnalyticsOrderHistoy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DmsLiteViewModel @Inject constructor(
    private val apiService: ApiService
) : ViewModel() {

    private var dayParam: Int=0

    // Outlet Analytics Order History
    private val _orderHistroy = MutableStateFlow<RequestState<OutletAnalyticsOrderHistoy?>>(RequestState.Nothing)
    private val _selectedItems = MutableStateFlow<List<DMItemListStockResponseItem>>(emptyList())
    /**
     * A null siteId is sent as 0. A dayParm above 0 takes the day-based call with empty start and
     * end dates. Zero or a negative value takes the date-range call with day 0 and both dates
     * formatted by toDateServer, so dayParm 7 takes the first branch and dayParm 0 the second.
     */
    fun fetchAnalyticsItemHistory(siteId: Int?, query: String = "",
                                  dayParm:Int = 0) {
        viewModelScope.launch {
            _orderHistroy.value = RequestState.Loading
             try {
                 val result =  if (dayParm > 0) {
                     loge("fetchAnalyticsItemHistory siteId = $siteId, dayParam = $dayParm, query = $query, start_date =" +
                             " , end_date = ")
                     //API call when user select days
                     apiService.fetchOutletAnalyticsItemHistory(
                         siteId = siteId ?: 0,
                         dayParam = getDayParam(),
                         query = query,
                         "", ""
                     )
                 } else {
                     //API call when user select day range
                     loge("fetchAnalyticsItemHistory siteId = $siteId, dayParam = $dayParm, query = $query, start_date =" +
                             " ${toDateServer(getDateRangeOutletAnalytics().first)}, end_date = ${toDateServer(getDateRangeOutletAnalytics().second)}")
                     apiService.fetchOutletAnalyticsItemHistory(
                         siteId = siteId ?: 0,
                         0,query,
                         toDateServer(getDateRangeOutletAnalytics().first),
                         toDateServer(getDateRangeOutletAnalytics().second)
                     )
                 }
                 // Emitting on a MutableStateFlow works like setting value, so an equal result
                 // replacing an equal current value reaches no collector.
                 _orderHistroy.emit(result)
             } catch (e: Exception) {
                 // Any exception becomes an Error, with "Unknown Error" when it has no message, so
                 // the state never stays at Loading after a failure.
                 _orderHistroy.value = RequestState.Error(e.message ?: "Unknown Error")
             }
        }
    }
/**
 * Exposes the history state under the read-only StateFlow type, so outside code cannot set values
 * on it.
 */
var itemHistoryResp : StateFlow<RequestState<OutletAnalyticsOrderHistoy?>> = _orderHistroy
    fun isItemSelected(item: DMItemListStockResponseItem):Boolean{
        // Matches on itemId rather than on object equality, so an updated copy of a selected item
        // still counts as selected.
        return _selectedItems.value.any{ it.itemId == item.itemId }
    }
    fun removeItemFromSelectedList(item: DMItemListStockResponseItem) {
        val currentList = _selectedItems.value.toMutableList()
        // Removes only the first item with a matching itemId; other copies stay in the list.
        currentList.find { it.itemId == item.itemId }?.let { currentList.remove(it) }
        _selectedItems.value = currentList
    }
    /**
     * Moves the item to the end and replaces any older copy with the new data, so [A,B,C] with an
     * updated B becomes [A,C,B'].
     */
    fun removeItemAndAddToSelectedList(item: DMItemListStockResponseItem) {
        val currentList = _selectedItems.value.toMutableList()
        currentList.find { it.itemId == item.itemId }?.let { currentList.remove(it) }
        currentList.add(item)
        _selectedItems.value = currentList
    }
    /**
     * Adds without checking itemId, so calling it twice puts the same item in the list twice.
     */
    fun addItemToSelectedList(item: DMItemListStockResponseItem) {
        val currentList = _selectedItems.value.toMutableList()
        currentList.add(item)
        _selectedItems.value = currentList
    }
    fun resetSelectedItems() {
        _selectedItems.value = emptyList()
    }

    // Selected Dealer Demand Items
    private var _selectedDealerDemandOrderItems: MutableStateFlow<List<ProductInfoData>> = MutableStateFlow(
        emptyList()
    )
    /**
     * Has no replay or buffer, so collectors that subscribe after an emission miss it, and
     * emissions made with no collectors are dropped.
     */
    private val _dealerDemandSubmit = MutableSharedFlow<RequestState<UploadResponse?>>()

    fun isDealerOrderItemExist(item: ProductInfoData): Boolean {
        return _selectedDealerDemandOrderItems.value.any { it.itemId == item.itemId }
    }
    fun removeDealerDemandItem(item: ProductInfoData){
        // Removes every entry with that itemId, not just the first.
        _selectedDealerDemandOrderItems.value = _selectedDealerDemandOrderItems.value.filter{ it.itemId != item.itemId}
    }

    fun isDOItemExist(item: DMItemListStockResponseItem):Boolean{
        return _selectedDoItems.value.any { it.itemId == item.itemId }
    }
    fun removeDOItem(item: DMItemListStockResponseItem){
        _selectedDoItems.value = _selectedDoItems.value.filter{ it.itemId != item.itemId}
    }
    /**
     * Always leaves exactly one copy of the item, placed at the end of the list.
     */
    fun toggleItemInSelectedList(item: ProductInfoData) {
        val currentList = _selectedDealerDemandOrderItems.value.toMutableList()
        currentList.removeAll { it.itemId == item.itemId }
        currentList.add(item)
        _selectedDealerDemandOrderItems.value = currentList
    }
    fun toggleDOItemInSelectedList(item: DMItemListStockResponseItem) {
        val currentList = _selectedDoItems.value.toMutableList()
        currentList.removeAll { it.itemId == item.itemId }
        currentList.add(item)
        _selectedDoItems.value = currentList
    }
    fun removeItemAtPosition(position: Int) {
        val currentList = _selectedDoItems.value
        // Positions outside the list are ignored without any change.
        if (position in currentList.indices) {
            val newList = currentList.toMutableList()
            newList.removeAt(position)
            _selectedDoItems.value = newList
        }
    }

    fun insertItemAtPosition(item: DMItemListStockResponseItem, position: Int) {
        val currentList = _selectedDoItems.value
        // Position equal to the size appends, so with two items position 2 appends and position 3
        // is ignored.
        if (position in 0..currentList.size) {
            val newList = currentList.toMutableList()
            newList.add(position, item)
            _selectedDoItems.value = newList
        }
    }
    fun resetSelectedDealerDemandItems() {
        _selectedDealerDemandOrderItems.value = emptyList()
    }

    fun submitDealerDemand(payload: String) {
        viewModelScope.launch {
            _dealerDemandSubmit.emit(RequestState.Loading)
            try {
                val result = apiService.submitCollection(payload)
                _dealerDemandSubmit.emit(result)
            } catch (e: Exception) {
                _dealerDemandSubmit.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

var dealerDemandSubmitResp : SharedFlow<RequestState<UploadResponse?>> = _dealerDemandSubmit
    // Do Module
    private val _selectedDoItems = MutableStateFlow<List<DMItemListStockResponseItem>>(emptyList())


}
