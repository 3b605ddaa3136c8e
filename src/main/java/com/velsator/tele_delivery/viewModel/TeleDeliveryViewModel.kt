/*
 * Backs the tele-delivery screens by loading order history, dealers, dealer search results, cancel
 * reasons and promotion data through ApiService, and by submitting deliveries and cancellations.
 * Each load runs in viewModelScope and publishes Loading, then the service's RequestState or an
 * Error built from the exception message. Submissions return a fresh LiveData per call instead.
 * isUndeliveredMode decides which SavedStateHandle keys and defaults the date getters and setters
 * use, so it must be set before dates are read or written. Cancel reasons are requested once, from
 * init, as soon as the ViewModel is built.
 */
package com.velsator.tele_delivery.viewModel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.promoRecal.PromoRecalculationResponse
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.utils.loge
import com.velsator.tele_delivery.common.network.ApiService
import com.velsator.tele_delivery.model.Dealer
import com.velsator.tele_delivery.model.OrderCancel
import com.velsator.tele_delivery.model.OrderCancelReasonDto
import com.velsator.tele_delivery.model.OrderHistory
import com.velsator.tele_delivery.model.SearchedDealer
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TeleDeliveryViewModel @Inject constructor(
    private val apiService: ApiService,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Zero means no dealer is chosen; submitDelivery refuses to send when a dealer is required and
     * this is still 0.
     */
    var selectedDealerId = 0

    /**
     * Declaring invoke as an operator lets a holder call the listener like a function, for example
     * listener(range).
     */
    interface DateRangeSelectedListener {
        operator fun invoke(dateRange: Pair<Long, Long>)
    }

    interface DateSelectedListener {
        operator fun invoke(date: Long)
    }

    /**
     * Undelivered mode covers 48 hours ago to 24 hours ago, while delivered mode ends at the
     * current time. Each product such as 2 * 24 * 60 * 60 * 1000 = 172,800,000 fits in Int before
     * it is subtracted from the Long time. The range is recomputed on every call, so it moves with
     * the clock.
     */
    private fun getDefaultDateRange(): Pair<Long, Long> {
        val currentTime = System.currentTimeMillis()
        return if (isUndeliveredMode) {
            Pair(currentTime - 2 * 24 * 60 * 60 * 1000, currentTime - 24 * 60 * 60 * 1000)
        } else {
            Pair(currentTime - 2 * 24 * 60 * 60 * 1000, currentTime) // 2 days ago to today for delivered view
        }
    }

    private var dateRangeSelectedListener: DateRangeSelectedListener? = null
    private var dateSelectedListener: DateSelectedListener? = null

    /**
     * In undelivered mode the default date is 172,800,000 ms before now; in delivered mode it is
     * the current time.
     */
    private fun getDefaultSelectedDate(): Long {
        val currentTime = System.currentTimeMillis()
        return if (isUndeliveredMode) {
            currentTime - 2 * 24 * 60 * 60 * 1000
        } else {
            currentTime
        }
    }

    /**
     * Holds only what updateCacheItems last stored; no fetch here fills it.
     */
    private var cachedItems: List<OrderHistory.Data>? = null

    fun updateCacheItems(newItems: List<OrderHistory.Data>?) {
        cachedItems = newItems
    }

    fun getItems(): List<OrderHistory.Data>? = cachedItems


    /**
     * Starts as an empty Data rather than null, so submitDelivery's null check fails only if a
     * caller sets it to null. Its dealerId is sent as the outlet id.
     */
    var findItem: OrderHistory.Data? = OrderHistory.Data()

    var isSelectedDealerRequired: Boolean = true

    /**
     * With no replay, a value emitted while nothing is collecting is lost, so the screen must
     * collect before calling fetchUndeliveredOrderHistory. The StateFlows below instead keep their
     * latest value.
     */
    private val _dataUndelivered = MutableSharedFlow<RequestState<OrderHistory>>()
    val dataUndelivered: SharedFlow<RequestState<OrderHistory>> = _dataUndelivered.asSharedFlow()

    fun fetchUndeliveredOrderHistory(startDate: String, endDate: String) {
        viewModelScope.launch {
            _dataUndelivered.emit(RequestState.Loading)
            try {
                val response = apiService.fetchUndeliveredOrderHistory(
                    startDate,
                    endDate
                )
                _dataUndelivered.emit(response)
            } catch (e: Exception) {
                _dataUndelivered.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    private val _dataDelivered = MutableSharedFlow<RequestState<OrderHistory>>()
    val dataDelivered: SharedFlow<RequestState<OrderHistory>> = _dataDelivered.asSharedFlow()

    /**
     * Starts as Idle, so a new collector sees a defined state before any request is made.
     */
    private val _dataPromotions = MutableStateFlow<RequestState<PromoRecalculationResponse>>(RequestState.Idle)
    val dataPromotions: StateFlow<RequestState<PromoRecalculationResponse>> = _dataPromotions.asStateFlow()
    /**
     * Caches parts of the last successful promotion response, written by fetchPromotionsInfo.
     */
    var dataPromosAdvance = listOf<PromoRecalculationResponse.DataPromo>()
        get() = field
        set(value) {
            field = value
        }


    var dataSlabsAdvance = listOf<PromoRecalculationResponse.DataSlab>()
        get() = field
        set(value) {
            field = value
        }
    var dataPromosNormal: List<PromoRecalculationResponse.ModuleOnePromo>? = listOf()
        get() = field
        set(value) {
            field = value
        }


    private val _orderCancelReasons = MutableStateFlow<RequestState<OrderCancelReasonDto>>(RequestState.Idle)
    val orderCancelReasons: StateFlow<RequestState<OrderCancelReasonDto>> = _orderCancelReasons.asStateFlow()

    /**
     * Called only from init, so the reasons are loaded once per ViewModel.
     */
    private  fun fetchOrderCancelReasons() {
        viewModelScope.launch {
            _orderCancelReasons.value = RequestState.Loading
            try {
                val response = apiService.fetchCancelReasons()
                _orderCancelReasons.value = response
            } catch (e: Exception) {
                _orderCancelReasons.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    private val _dealers = MutableStateFlow<RequestState<Dealer>>(RequestState.Idle)
    val dealers: StateFlow<RequestState<Dealer>> = _dealers.asStateFlow()
    /**
     * A repeated call launches a separate request, and dealers ends up holding whichever response
     * is written last.
     */
    fun fetchDealers(agentId: Int, agentSalesGroupId: Int) {
        viewModelScope.launch {
            _dealers.value = RequestState.Loading
            try {
                val response = apiService.fetchDealers(
                    agentId,
                    agentSalesGroupId
                )
                _dealers.value = response
            } catch (e: Exception) {
                _dealers.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    private val _searchedDealers = MutableStateFlow<RequestState<SearchedDealer>>(RequestState.Idle)
    val searchedDealers: StateFlow<RequestState<SearchedDealer>> = _searchedDealers.asStateFlow()
    /**
     * Overlapping searches each set searchedDealers when they finish, so the displayed result is
     * the last one to complete.
     */
    fun dealerSearch(agentId: Int, agentSalesGroupId: Int, orderId: Int, searchQuery: String) {
        viewModelScope.launch {
            _searchedDealers.value = RequestState.Loading
            try {
                val response = apiService.dealerSearch(
                    agentId,
                    agentSalesGroupId,
                    orderId,
                    searchQuery
                )
                _searchedDealers.value = response
            } catch (e: Exception) {
                _searchedDealers.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }


    fun fetchDeliveredOrderHistory(startDate: String, endDate: String) {
        viewModelScope.launch {
            _dataDelivered.emit(RequestState.Loading)

            try {

                // Logs the current mode and the mode-dependent selected date before the request is
                // sent.
                loge(isUndeliveredMode, "DATE_BUG: isUndeliveredMode")
                loge(selectedDate, "DATE_BUG: dateRange.second.toDateServer()")

                val response = apiService.fetchDeliveredOrderHistory(
                    startDate,
                    endDate
                )
                _dataDelivered.emit(response)
            } catch (e: Exception) {
                _dataDelivered.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    /**
     * Kept in the ViewModel so they outlive recreation of the activity or fragment.
     */
    val photos = mutableListOf<File>()
    var photoPaths: List<String> = emptyList()

    init {
        fetchOrderCancelReasons()
    }

    /**
     * The liveData block runs when the result is first observed. It checks findItem first, then
     * the dealer rule, and returns an Error without any network call if either fails. For example,
     * with isSelectedDealerRequired true and selectedDealerId 0, only Loading and the "Dealer is
     * mandatory" error are emitted. When a dealer is not required, 0 is sent as dealerId.
     */
    fun submitDelivery(lineData: String, orderDate: String, imagePath: String): LiveData<RequestState<UploadResponse>> = liveData {
        try {
            emit(RequestState.Loading)

            if (findItem == null){
                emit(RequestState.Error ("Data has been lost. Please try again refreshing the data. "))
                return@liveData
            }

            if (isSelectedDealerRequired && selectedDealerId == 0){
                emit(RequestState.Error ("Dealer is mandatory. Please select a dealer and then try again."))
                return@liveData
            }

            val response = apiService.submitDelivery(
                dealerId = findItem?.dealerId ?: 0,
                newDealerId = selectedDealerId,
                lineData = lineData,
                orderDate = orderDate,
                imagePath = imagePath
            )

            emit(response)
        } catch (e: Exception) {
            emit(RequestState.Error(e.message ?: "Unknown error"))
        }
    }

    /**
     * Each call builds a new LiveData, so every cancellation is a separate request observed on its
     * own.
     */
    fun cancelOrder(orderNo: String, reasonId : Int): LiveData<RequestState<OrderCancel>> = liveData {
        try {
            emit(RequestState.Loading)

            val response = apiService.cancelOrder(
                orderNo = orderNo,
                reasonId = reasonId
            )

            emit(response)
        } catch (e: Exception) {
            emit(RequestState.Error(e.message ?: "Unknown error"))
        }
    }

    /**
     * Defaults to true. It switches the date keys and defaults between the undelivered and
     * delivered screens.
     */
    var isUndeliveredMode: Boolean = true

    /**
     * The duplicates are removed and the list's Kotlin string form is sent, so listOf(3, 5, 3)
     * becomes "[3, 5]". Every response replaces the flow value; only a Success response replaces
     * the three cached lists.
     */
    fun fetchPromotionsInfo(promoIds: List<Int>) {
        viewModelScope.launch {
            _dataPromotions.value = RequestState.Loading
            try {
                val response = apiService.fetchPromoRecalculationData(
                    promoIds.distinct().toString()
                )
                if(response is RequestState.Success) {
                    _dataPromotions.value = RequestState.Success(response.data)
                    dataPromosAdvance = response.data.dataPromo
                    dataSlabsAdvance = response.data.dataSlab
                    dataPromosNormal = response.data.dataNormalPromo

                } else {
                    _dataPromotions.value = response
                }
            } catch (e: Exception) {
                _dataPromotions.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /**
     * Stays null until a caller assigns a list, and replaceDeliveredItem changes nothing while it
     * is null.
     */
    var deliveredItems: MutableList<OrderList>? = null

    /**
     * Replaces the delivered item whose itemId matches the itemId of [newItem].
     * Nothing changes if no such item exists.
     * @param newItem the new order list
     */
    fun replaceDeliveredItem(newItem: OrderList) {
       // The result is null when deliveredItems is null and -1 when nothing matches. Only the
       // first item with the same itemId is replaced.
       val index = deliveredItems?.indexOfFirst { it.itemId == newItem.itemId }
        if (index != null && index != -1){
            deliveredItems?.set(index, newItem)
        }
    }


    // The date range, saved and retrieved per mode
    var dateRange: Pair<Long, Long>
        get() = if (isUndeliveredMode) {
            savedStateHandle.get<Pair<Long, Long>>("dateRangeUndelivered") ?: getDefaultDateRange()
        } else {
            savedStateHandle.get<Pair<Long, Long>>("dateRangeDelivered") ?: getDefaultDateRange()
        }

    /**
     * Only the current mode's key is written. After the mode is switched, the getter reads the
     * other key and may return that mode's default.
     */
    set(dateRange) {
        if (isUndeliveredMode) {
            savedStateHandle["dateRangeUndelivered"] = dateRange
        } else {
            savedStateHandle["dateRangeDelivered"] = dateRange
        }
    }

    // The selected date, saved and retrieved per mode
    var selectedDate: Long
        get() = if (isUndeliveredMode) {
            savedStateHandle.get<Long>("selectedDateUndelivered") ?: getDefaultSelectedDate()
        } else {
            savedStateHandle.get<Long>("selectedDateDelivered") ?: getDefaultSelectedDate()
        }

    set(date) {
        if (isUndeliveredMode) {
            savedStateHandle["selectedDateUndelivered"] = date
        } else {
            savedStateHandle["selectedDateDelivered"] = date
        }
    }

    /**
     * Defaults to a no-op until the screen assigns a click handler.
     */
    var dateRangeOnClick : (View) -> Unit = {}

    /**
     * Read from SavedStateHandle once at construction, defaulting to true. Later assignments do
     * not write back to the handle.
     */
    var isDateRange: Boolean = savedStateHandle["isDateRange"] ?: true

    /**
     * Listeners are ordinary fields, not stored in SavedStateHandle, so they stay null until a
     * screen sets them again.
     */
    fun getDateRangeSelectedListener(): DateRangeSelectedListener? {
        return dateRangeSelectedListener
    }

    fun setDateRangeSelectedListener(dateRangeSelectedListener: DateRangeSelectedListener?) {
        this.dateRangeSelectedListener = dateRangeSelectedListener
    }

    fun getDateSelectedListener(): DateSelectedListener? {
        return dateSelectedListener
    }

    fun setDateSelectedListener(dateSelectedListener: DateSelectedListener?) {
        this.dateSelectedListener = dateSelectedListener
    }

}
