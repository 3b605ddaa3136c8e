/*
 * Holds the state behind a DMS screen flow: distributor OTP verification, OTP submission, dealer
 * order submission and a stock-maintain toggle. Each request runs in viewModelScope and publishes
 * Loading, then either the ApiService result or an Error, to its own shared flow. The SR, route
 * and distributor id selections are plain mutable fields that the screens fill, and resetValues
 * empties them together. Delivery counts and selected DO items live in state flows, which keep
 * their latest value for new collectors, unlike the shared flows.
 */
package com.velsator.dms.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.getUser
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.dms.common.network.ApiService
import com.velsator.dms.model.DMItemListStockResponse
import com.velsator.dms.model.OrderResponse
import com.velsator.dms.model.OtpVerifyResponse
import com.velsator.dms.model.RequestDoData
import com.velsator.dms.model.StockMaintainResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DmsLiteViewModel(
    private val apiService: ApiService
) : ViewModel() {

    var csSelectedSrIdList: MutableList<Int> = mutableListOf()
    var csSelectedRouteIdList: MutableList<Int> = mutableListOf()
    var selectedRouteNameList: List<String> = listOf()

    var srIdList: MutableList<Int> = mutableListOf()
    var routeIdList: MutableList<Int> = mutableListOf()

    private val _undeliveredCount = MutableStateFlow(0)
    private val _deliveredCount = MutableStateFlow(0)
    private val _cancelledCount = MutableStateFlow(0)

    /**
     * These shared flows have no replay. A collector that subscribes after an emission misses both
     * Loading and the result, and emit waits until the active collectors have taken each value.
     */
    private val _dealerOrderSubmit =
        MutableSharedFlow<RequestState<OrderResponse>>()

    private val _verifyDistributorPhoneNumber =
        MutableSharedFlow<RequestState<OtpVerifyResponse>>()

    private val _submittedOtpResponse =
        MutableSharedFlow<RequestState<UploadResponse>>()

    /**
     * Nullable list that starts empty; resetSelectDoItems sets it back to an empty ArrayList, not
     * to null.
     */
    private val _selectedDoItems =
        MutableStateFlow<List<DMItemListStockResponse.DMItemListStockResponseItem>?>(
            emptyList()
        )

    private var selectedDistributorIdList: MutableList<Int> = mutableListOf()

    /**
     * verify distributor
     */
    fun verifyDistributorUsingOTP(code: String) {
        viewModelScope.launch {
            _verifyDistributorPhoneNumber.emit(RequestState.Loading)
            try {
                val response = apiService.verifyDistributorUsingOTP(code)
                _verifyDistributorPhoneNumber.emit(response)
            } catch (e: Exception) {
                // A thrown exception becomes an Error carrying its message, or "Unknown Error"
                // when the message is null; the other request methods follow the same pattern.
                _verifyDistributorPhoneNumber.emit(
                    RequestState.Error(
                        e.message ?: "Unknown Error"
                    )
                )
            }
        }
    }

    fun submitDoOrder(requestData: RequestDoData) {
        viewModelScope.launch {
            _dealerOrderSubmit.emit(RequestState.Loading)
            try {
                val response = apiService.submitDealerOrder(requestData)
                _dealerOrderSubmit.emit(response)
            } catch (e: Exception) {
                _dealerOrderSubmit.emit(
                    RequestState.Error(
                        e.message ?: "Unknown Error"
                    )
                )
            }
        }
    }

    fun submitOtp(otp: String, distributorCode: String) {
        viewModelScope.launch {
            _submittedOtpResponse.emit(RequestState.Loading)
            try {
                val response = apiService.submitOtp(
                    otp = otp, code = distributorCode
                )
                _submittedOtpResponse.emit(response)
            } catch (e: Exception) {
                _submittedOtpResponse.emit(
                    RequestState.Error(
                        e.message ?: "Unknown Error"
                    )
                )
            }
        }
    }

    /**
     * stock maintain check
     */
    private val _submittedDealerStockMaintainResponse =
        MutableSharedFlow<RequestState<StockMaintainResponse>>()

    fun stockMaintainCheck(isChecked: Boolean) {
        viewModelScope.launch {
            _submittedDealerStockMaintainResponse.emit(RequestState.Loading)
            try {
                // The API takes the flag as an integer, so true sends 1 and false sends 0.
                val check = if (isChecked) 1 else 0
                val response = apiService.stockMaintain(check = check)
                // The stored user value and setStockMaintain run only after stockMaintain returns
                // without throwing, so a failed request leaves the local setting unchanged.
                getUser().checkStock = check
                setStockMaintain(isChecked)
                _submittedDealerStockMaintainResponse.emit(response)
            } catch (e: Exception) {
                _submittedDealerStockMaintainResponse.emit(
                    RequestState.Error((e.message ?: "Unknown Error"))
                )
            }
        }
    }

    fun resetSelectDoItems() {
        _selectedDoItems.value = ArrayList()
    }

    /**
     * Clears the id lists in place, so any other holder of these same list instances sees them
     * emptied; the route name list is replaced instead. Counts and selected DO items are left as
     * they are.
     */
    fun resetValues() {
        csSelectedSrIdList.clear()
        srIdList.clear()
        selectedDistributorIdList.clear()
        csSelectedRouteIdList.clear()
        routeIdList.clear()
        selectedRouteNameList = emptyList()
    }

    fun updateUndeliveredCount(count: Int) {
        _undeliveredCount.value = count
    }

    fun updateDeliveredCount(count: Int) {
        _deliveredCount.value = count
    }

    fun updateCancelledCount(count: Int) {
        _cancelledCount.value = count
    }

    // Interfaces
    interface DateSelectedListener {
        /**
         * The invoke operator lets a listener be called like a function, as in listener(date).
         */
        operator fun invoke(date: Long)
    }

    interface DateRangeSelectedListener {
        operator fun invoke(dateRange: Pair<Long, Long>)
    }
}
