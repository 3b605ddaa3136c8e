/*
 * Exposes server data to the UI through state flows. Each flow is filled by a fetch method
 * launched in viewModelScope, so the work is cancelled when the ViewModel is cleared. Every
 * non-paged fetch follows the same order: it publishes Loading, obtains a RequestState, then
 * publishes that result, or publishes Error if anything throws. The undelivered-order fetch
 * instead builds a Pager over UndeliveredOrderPagingSource and keeps pushing each new PagingData
 * into its flow. Route lookups take their SR ids from the caller, while the note and
 * delivery-order type lists come from properties held at the end of the class rather than from
 * apiService.
 */
package com.velsator.dms.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toDateServer
import com.velsator.dms.common.network.ApiService
import com.velsator.dms.model.DealerDetailsResponse
import com.velsator.dms.model.DmsDealerMappingListResponse
import com.velsator.dms.model.DmsSrListResponse
import com.velsator.dms.model.DoNoteTypeListResponse
import com.velsator.dms.model.DoTypeListResponse
import com.velsator.dms.model.OrderCancelReasonDto
import com.velsator.dms.model.Route
import com.velsator.dms.paging.UndeliveredOrderPagingSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

// Coroutine-based fetch functions for undelivered orders, cancel reasons,
// dealer mappings, dealer SR lists, note and delivery-order types, and SR routes.
class DmsLiteViewModel(
    private val apiService: ApiService
) : ViewModel() {

    /**
     * Because this is lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var srIdList: List<Int>

    /**
     * The launched coroutine never finishes on its own: collectLatest keeps it suspended for as
     * long as the pager emits, until viewModelScope is cancelled.
     */
    fun fetchUndeliveredOrderHistoryOld() {
        viewModelScope.launch {
            val pagingConfig = PagingConfig(pageSize = 50)
            // The pager calls this factory for each new PagingSource, for example after
            // invalidation, so every source reads the date range, search text and selected SR,
            // route and distributor ids current at that moment; dates are converted with
            // toDateServer before being passed.
            val pagingSourceFactory = {
                UndeliveredOrderPagingSource(
                    fromDate = dateRangeUndelivered.first.toDateServer(),
                    toDate = dateRangeUndelivered.second.toDateServer(),
                    searchText = searchTextUndelivered,
                    srIdList = selectedSrIdList,
                    routeIdList = selectedRouteIdList,
                    distributorIdList = selectedDistributorIdList,
                    apiService = apiService
                )
            }

            val pagingFlow = Pager( config = pagingConfig, pagingSourceFactory = pagingSourceFactory ).flow
            // cachedIn keeps loaded pages in viewModelScope so collectors can reuse them instead
            // of reloading; the map is an identity step that returns each PagingData unchanged.
            val cachedFlow = pagingFlow.map { pagingData -> pagingData }.cachedIn(viewModelScope)
            // collectLatest drops handling of an older PagingData once a newer one arrives, so the
            // flow always holds the latest snapshot.
            cachedFlow.collectLatest { pagingData ->
                _undeliveredOrderHistory.value = pagingData
            }

        }
    }

    //Undelivered Order Flow Ended

    ///Cancel Reasons Start

    private lateinit var _orderCancelReasons: MutableStateFlow<RequestState<OrderCancelReasonDto>>
    private fun fetchOrderCancelReasons() {
        viewModelScope.launch {
            // Loading is set before the network call so observers see the request as in progress;
            // it is then replaced by either the response or an Error.
            _orderCancelReasons.value = RequestState.Loading
            try {
                val response = apiService.fetchCancelReasons()
                _orderCancelReasons.value = response
            } catch (e: Exception){
                // An exception with a null message still yields a readable Error through the
                // "Unknown Error" fallback.
                _orderCancelReasons.value =RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    private lateinit var _dealerMappingList: MutableStateFlow<RequestState<DmsDealerMappingListResponse>>
    fun fetchDealerMappingList() {
        viewModelScope.launch {
            _dealerMappingList.value = RequestState.Loading
            try {
                val response = apiService.dealerMappings()
                _dealerMappingList.value = response
            } catch (e: Exception){
                _dealerMappingList.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    private lateinit var _dealerSrList: MutableStateFlow<RequestState<DmsSrListResponse>>
    fun fetchDealerSrList() {
        viewModelScope.launch {
            _dealerSrList.value = RequestState.Loading
            try {
                val response = apiService.fetchDealerSrList()
                _dealerSrList.value = response
            } catch (e: Exception){
                _dealerSrList.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    private lateinit var _doNoteTypeList: MutableStateFlow<RequestState<DoNoteTypeListResponse>>
    fun fetchDoNoteTypeList() {
        viewModelScope.launch {
            _doNoteTypeList.value =RequestState.Loading
            try {
                // Reading fakeNoteTypeData before it is set throws inside the try, so observers
                // receive an Error instead of an uncaught exception.
                _doNoteTypeList.value = RequestState.Success(fakeNoteTypeData)
            } catch (e: Exception){
                _doNoteTypeList.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    private lateinit var _doTypeList: MutableStateFlow<RequestState<DoTypeListResponse>>
    fun fetcheDoTypeList() {
        viewModelScope.launch {
            _doTypeList.value = RequestState.Loading
            try {
                // As with the note types, an unset fakeData becomes an Error state instead of an
                // uncaught exception.
                _doTypeList.value = RequestState.Success(fakeData)
            } catch (e: Exception){
                _doTypeList.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    private lateinit var _srRouteList: MutableStateFlow<RequestState<List<Route>>>
    /**
     * The parameter shadows the srIdList property, so the call below uses the ids passed in, not
     * the field.
     */
    fun fetchSrRouteList(srIdList: List<Int>) {

        viewModelScope.launch {
            _srRouteList.value = RequestState.Loading
            try {
                val response = apiService.fetchSrRoutes(srIdList)
                _srRouteList.value = response
            } catch (e: Exception){
                _srRouteList.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /**
     * These three can be read from outside but assigned only within this class; fakeData and
     * fakeNoteTypeData are the sources read by the two type-list fetches.
     */
    lateinit var fakeData : DoTypeListResponse
        private set
    lateinit var fakeDealerDetails: DealerDetailsResponse
        private set
    lateinit var fakeNoteTypeData: DoNoteTypeListResponse
        private set

}
