/*
 * Runs API calls in viewModelScope and publishes each outcome as a RequestState: Loading first,
 * then the response the service returns, or an Error built from the caught exception. GRV order
 * history, GRV collection and damage-return submission each use their own SharedFlow. Account
 * statement and party ledger share one StateFlow. The three id lists are set by the caller
 * beforehand and read only when the history request starts.
 */
package com.velsator.dms.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.utils.loge
import com.velsator.dms.common.network.ApiService
import com.velsator.dms.model.GrvHistoryResponse
import com.velsator.dms.model.PartyLedgerResponse
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class DmsLiteViewModel(private val apiService: ApiService) : ViewModel() {

    /**
     * Starts as Loading and keeps only the latest value. Both ledger fetches write here, so
     * whichever request finishes last decides what collectors see.
     */
    private val _partyledger = MutableStateFlow<RequestState<PartyLedgerResponse>>(RequestState.Loading)

    /**
     * With no replay, an emit only reaches collectors already subscribed at that moment. Late
     * subscribers miss earlier Loading or result values.
     */
    private val _grvResponse = MutableSharedFlow<RequestState<GrvHistoryResponse>>()

    private val _grvResponseCollect = MutableSharedFlow<RequestState<UploadResponse>>()


    private val _grvSubmitReturnCollect = MutableSharedFlow<RequestState<UploadResponse>>()

    /**
     * Empty by default. fetchGrvOrderHistory sends whatever these lists hold when its coroutine
     * calls the API, so set them before calling it.
     */
    var selectedGrvSrIdList: List<Int> = emptyList()

    var selcetedGrvRouteIdList: List<Int> = emptyList()

    var distributorIdLists: List<Int> = emptyList()

    fun fetchGrvOrderHistory(startDate: String, endDate: String, currentPage: Int, searchText: String) {
        viewModelScope.launch {
            // Loading goes out before the network call so collectors can show progress until a
            // result or Error follows.
            _grvResponse.emit(RequestState.Loading)
            try {
                val response = apiService.fetchGrvOrdersHistory(
                    startDate, endDate,
                    selectedGrvSrIdList,
                    selcetedGrvRouteIdList,
                    currentPage,
                    searchText,
                    distributorIdLists
                )

                loge(response, "fetchGrvOrderHistory: ")
                _grvResponse.emit(response)
            } catch (e: Exception) {
                // Emitting an Error here means collectors never stay stuck on Loading. A null
                // exception message becomes "Unknown Error".
                _grvResponse.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun collectGrvs(
        tripNo: String,
        dmId: String,
        vehicleName: String,
        payload: String
    ) {
        viewModelScope.launch {
            // Same Loading-then-result sequence as the history fetch, but on its own flow, so
            // collection results never mix with history results.
            _grvResponseCollect.emit(RequestState.Loading)
            try {
                val response = apiService.collectGrvs(
                    tripNo,
                    dmId,
                    vehicleName,
                    payload
                )

                loge(response, "PostGrvCollection: ")
                _grvResponseCollect.emit(response)
            } catch (e: Exception) {
                _grvResponseCollect.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun submitGrvDamageReturn(selectedReturnItems: String) {
        viewModelScope.launch {
            _grvSubmitReturnCollect.emit(RequestState.Loading)
            try {
                val response = apiService.submitGrvDamageReturn(
                    selectedReturnItems
                )
                _grvSubmitReturnCollect.emit(response)
            } catch (e: Exception) {
                _grvSubmitReturnCollect.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun fetchAccountStatement(
        startDate: String,
        endDate: String
    ) {

        viewModelScope.launch {
            // Setting value and calling emit have the same effect on a StateFlow. Both replace the
            // current state at once.
            _partyledger.value = RequestState.Loading

            try {
                val response = apiService.fetchAccountStatement(startDate, endDate)
                _partyledger.emit(response)
            } catch (e: Exception) {
                _partyledger.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }
    fun fetchPartyLedger(siteId: Int, siteCode: String, startDate: String, endDate: String) {
        // Logs on every call, before the coroutine starts, so it also records calls whose request
        // later fails.
        loge(this, "fetchPartyLedger: called")
        viewModelScope.launch {
            _partyledger.value = RequestState.Loading
            try {
                val response = apiService.fetchPartyledger(siteId, siteCode, startDate, endDate)
                loge(response, "fetchPartyLedger")
                _partyledger.emit(response)
            } catch (e: Exception) {
                _partyledger.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }



}
