/*
 * Loads delivered, cancelled and dues order history and trip info from ApiService for the screens
 * of this module. Each fetch runs in viewModelScope and pushes Loading, then the service's result,
 * or an Error carrying the exception message, into its own shared flow. Trip info is returned as a
 * LiveData instead. The selection lists are held here so they survive between calls, but the fetch
 * methods only use the lists passed to them.
 */
package com.velsator.dms.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.loge
import com.velsator.dms.common.network.ApiService
import com.velsator.dms.model.DueHistory
import com.velsator.dms.model.OrderHistory
import com.velsator.dms.model.TripInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DmsLiteViewModel(
    private val apiService: ApiService
) : ViewModel() {

    /**
     * Public mutable selections that outlive a single fetch. The fetch methods never read them
     * directly; callers must pass them in.
     */
    var selectedSrIdList = mutableListOf<Int>()
    var selectedRouteIdList = mutableListOf<Int>()

    // Search text per category
    private var searchTextDelivered: String? = null
    private var searchTextCancelled: String? = null

    /**
     * Default shared flows with no replay, so a value emitted while nothing is collecting is
     * dropped and a late collector misses the last result.
     */
    private val _dataDues = MutableSharedFlow<RequestState<DueHistory>>()
    private val _dataDelivered = MutableSharedFlow<RequestState<OrderHistory>>()
    private val _dataCancelled = MutableSharedFlow<RequestState<OrderHistory>>()

    var selectedDistributorIdList = mutableListOf<Int>()


    fun fetchDeliveredOrderHistory(
        startDate: String, endDate: String, currentPage: Int,
        srList: List<Int>, routeList: List<Int>, distributorList: List<Int>
    ) {
        // Tied to viewModelScope, so the request is cancelled when the ViewModel is cleared.
        // Overlapping calls may emit in any order.
        viewModelScope.launch {
            _dataDelivered.emit(RequestState.Loading)
            try {
                // The delivered search text is read when the request starts, so a later change
                // applies only to the next fetch.
                val result = apiService.fetchDeliveredOrderHistory(
                    startDate, endDate, currentPage, getSearchTextDelivered(),
                    srList, routeList, distributorList
                )
                _dataDelivered.emit(result)
            } catch (e: Exception) {
                // A null exception message falls back to a fixed text, so the Error is never empty
                // of a message.
                _dataDelivered.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun fetchCancelledOrderHistory(
        startDate: String, endDate: String, currentPage: Int,
        srList: List<Int>, routeList: List<Int>, distributorList: List<Int>
    ) {
        viewModelScope.launch {
            _dataCancelled.emit(RequestState.Loading)
            try {
                val result = apiService.fetchCancelledOrderHistory(
                    startDate, endDate, currentPage, getSearchTextCancelled(),
                    srList, routeList, distributorList
                )
                _dataCancelled.emit(result)
            } catch (e: Exception) {
                _dataCancelled.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }


    /**
     * These parameters shadow the class fields of the same names, so the body uses only the
     * caller's lists.
     */
    fun fetchDuesHistory(
        startDate: String, endDate: String, currentPage: Int,
        selectedSrIdList: List<Int>, selectedRouteIdList: List<Int>, selectedDistributorIdList: List<Int>
    ) {
        viewModelScope.launch {
            _dataDues.emit(RequestState.Loading)
            try {
                // Last selected SR, else the first cached dealer SR, else 0
                val sr = if (selectedSrIdList.isNotEmpty()) {
                    selectedSrIdList.last()
                } else if((getCachedDealerSrList().isNotEmpty()==true)){
                    getCachedDealerSrList()[0].aempId
                }
                else{
                    0
                }
                // Both the whole SR list and the single sr value are sent.
                val result = apiService.fetchDuesHistory(
                    startDate, endDate, selectedSrIdList, sr as Int,
                    selectedRouteIdList, currentPage, selectedDistributorIdList
                )
                _dataDues.emit(result)
            } catch (e: Exception) {
                e.localizedMessage?.let { loge(it, "dateTimeToEng") }
                _dataDues.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }


    /**
     * Each call builds a new LiveData. Its block starts a fresh request when the LiveData becomes
     * observed.
     */
    fun getTrip(): LiveData<RequestState<TripInfo>> = liveData {
        try {
            emit(RequestState.Loading)
            val result = apiService.getTrip()
            emit(result)
        } catch (e: Exception) {
            emit(RequestState.Error(e.message ?: "Unknown error"))
        }
    }

}
