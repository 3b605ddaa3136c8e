/*
 * Holds the state for a set of order and report screens. It exposes two network results as
 * StateFlows, counter sale products as a one-shot SharedFlow, and two paged lists built with
 * Paging. Per-screen date ranges live in SavedStateHandle so they survive process recreation. Each
 * fetch launches in viewModelScope, publishes Loading first, then either the API's result or an
 * Error built from the exception message. Paged lists read their filters inside the paging source
 * factory, and each date getter computes a default only when nothing is stored under its key.
 */
package com.velsator.dms.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import com.google.android.material.datepicker.CalendarConstraints
import com.velsator.core.domain.RequestState
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.utils.toDateServer
import com.velsator.dms.common.network.ApiService
import com.velsator.dms.model.CounterSaleProduct
import com.velsator.dms.model.SrVisitOrdersResponse
import com.velsator.dms.model.WeeklyReportResponse
import com.velsator.dms.paging.GrvPagingSource
import com.velsator.dms.paging.OutletPagingSource
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class DmsLiteViewModel @Inject constructor(
    private val apiService: ApiService,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A StateFlow keeps its latest value, so a screen that subscribes again sees the current state
     * at once; it stays Idle until the fetch is called.
     */
    private val _srVisitOrders = MutableStateFlow<RequestState<SrVisitOrdersResponse>>(RequestState.Idle)
    val srVisitOrders: StateFlow<RequestState<SrVisitOrdersResponse>> = _srVisitOrders

    private val _weeklyReport = MutableStateFlow<RequestState<WeeklyReportResponse>>(RequestState.Idle)
    val weeklyReport: StateFlow<RequestState<WeeklyReportResponse>> = _weeklyReport

    /**
     * Each call launches a new coroutine, and every one of them writes to the same flow.
     */
    fun fetchSrVisitOrders() {
        viewModelScope.launch {
            _srVisitOrders.value = RequestState.Loading
            try {
                // The API returns a RequestState itself, so its success or error form is published
                // unchanged.
                _srVisitOrders.value = apiService.fetchSrVisitOrders()
            } catch (e: Exception) {
                // When the exception has no message, the text falls back to "Unknown Error".
                _srVisitOrders.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    fun fetchWeeklyReport() {
        viewModelScope.launch {
            _weeklyReport.value = RequestState.Loading
            try {
                _weeklyReport.value = apiService.fetchWeeklyReport()
            } catch (e: Exception) {
                _weeklyReport.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }


    /**
     * Pager calls the factory lambda whenever it needs a new source, for example on refresh or
     * invalidation, so the search text, SR, route and distributor filters are read again at that
     * moment. cachedIn keeps loaded pages alive in viewModelScope. collectLatest drops work on
     * older PagingData when newer data arrives. The collection suspends this coroutine for as long
     * as the ViewModel lives.
     */
    fun fetchSiteList() {
        viewModelScope.launch {
            Pager(
                config = PagingConfig(pageSize = 50),
                pagingSourceFactory = {
                    OutletPagingSource(
                        searchKey = getSearchTextPartyLedger(),
                        selectedSR = getPlSelectedSrIdList(),
                        selectedRoute = getPlSelectedRouteIdList(),
                        apiService = apiService,
                        selectedDistributorIds = getSelectedDistributorIdList()
                    )
                }
            ).flow.cachedIn(viewModelScope)
                .collectLatest(fetchSiteListCollector(this@DmsLiteViewModel))
        }
    }

    /**
     * Built the same way as the site list, but each item is mapped to its GiItems field before
     * caching, so collectors receive only that field. getDateRangeGrv is read twice, once per
     * bound; both reads use the same saved pair, or the default from getDefaultDateRange(0) when
     * none is stored.
     */
    fun fetchGrvList() {
        viewModelScope.launch {
            Pager(
                config = PagingConfig(pageSize = 50),
                pagingSourceFactory = {
                    GrvPagingSource(
                        fromDate = getDateRangeGrv().first.toDateServer(),
                        toDate = getDateRangeGrv().second.toDateServer(),
                        customerName = getSearchKey(),
                        selectedSR = getSelectedGrvSrIdList(),
                        selectedRoute = getSelcetedGrvRouteIdList(),
                        apiService = apiService,
                        selectedDistributorIds = getSelectedDistributorIdList()
                    )
                }
            ).flow.let { base ->
                base.map { pagingData ->
                    pagingData.map { grvListItem ->
                        grvListItem.GiItems
                    }
                }
            }
                .cachedIn(viewModelScope)
                .collectLatest(fetchGrvListCollector(this@DmsLiteViewModel))
        }
    }


    /**
     * With replay = 0 and no extra buffer, an emission made while nothing is collecting is
     * dropped. A collector that subscribes later sees neither the earlier Loading nor the earlier
     * result.
     */
    private val _counterSaleProducts = MutableSharedFlow<RequestState<CounterSaleProduct>>(replay = 0)
    val counterSaleProducts: SharedFlow<RequestState<CounterSaleProduct>> = _counterSaleProducts

    /**
     * The three ids are passed to the API as given. Loading is emitted before the request, so
     * collectors see Loading and then either the result or an Error.
     */
    fun fetchCounterSaleProducts(srId: Int, srGroupId: Int, dealerId: Int) {
        viewModelScope.launch {
            _counterSaleProducts.emit(RequestState.Loading)
            try {
                val result = apiService.fetchCounterSaleProducts(srId, srGroupId, dealerId)
                _counterSaleProducts.emit(result)
            } catch (e: Exception) {
                _counterSaleProducts.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }



    /****************************************************** Global Functions *************************************************************************/

    private var deliveredItems: MutableList<OrderList>? = null

    /**
     * Replaces only the first item whose itemId matches, in place, keeping its position. Nothing
     * happens when the list is null or when no item matches.
     */
    fun replaceDeliveredItem(newItem: OrderList) {
        val index = deliveredItems?.indexOfFirst { it.itemId == newItem.itemId }
        if (index != null && index != -1) {
            deliveredItems?.set(index, newItem)
        }
    }

    /**
     * Chooses the default span for the undelivered range: 21 when true, 3 when false.
     */
    private var isSalesGroupIdNine = false

    /**
     * A stored range always wins. The default is computed again on every call and is never written
     * back, so it can shift between calls.
     */
    fun getDateRangeUndelivered(): Pair<Long, Long> =
        savedStateHandle.get<Pair<Long, Long>>(KEY_DATE_RANGE_UNDELIVERED)
            ?: getDefaultDateRange(if (isSalesGroupIdNine) 21 else 3, false)

    fun setDateRangeUndelivered(dateRange: Pair<Long, Long>) {
        savedStateHandle[KEY_DATE_RANGE_UNDELIVERED] = dateRange
    }

    fun getDateRangeDelivered(): Pair<Long, Long> =
        savedStateHandle.get<Pair<Long, Long>>(KEY_DATE_RANGE_DELIVERED)
            ?: getDefaultDateRange(0)

    fun setDateRangeDelivered(dateRange: Pair<Long, Long>) {
        savedStateHandle[KEY_DATE_RANGE_DELIVERED] = dateRange
    }

    fun getDateRangeCancelled(): Pair<Long, Long> =
        savedStateHandle.get<Pair<Long, Long>>(KEY_DATE_RANGE_CANCELLED)
            ?: getDefaultDateRange(0)

    fun setDateRangeCancelled(dateRange: Pair<Long, Long>) {
        savedStateHandle[KEY_DATE_RANGE_CANCELLED] = dateRange
    }

    fun getDateRangePartyLedger(): Pair<Long, Long> =
        savedStateHandle.get<Pair<Long, Long>>(KEY_DATE_RANGE_PARTY_LEDGER)
            ?: getDefaultDateRange(30, false)

    fun setDateRangePartyLedger(dateRange: Pair<Long, Long>) {
        savedStateHandle[KEY_DATE_RANGE_PARTY_LEDGER] = dateRange
    }

    fun getDateRangeAccountStatement(): Pair<Long, Long> =
        savedStateHandle.get<Pair<Long, Long>>(KEY_DATE_RANGE_ACCOUNT_STATEMENT)
            ?: getDefaultDateRange(30, false)

    fun setDateRangeAccountStatement(dateRange: Pair<Long, Long>) {
        savedStateHandle[KEY_DATE_RANGE_ACCOUNT_STATEMENT] = dateRange
    }

    fun getDateRangeGrv(): Pair<Long, Long> =
        savedStateHandle.get<Pair<Long, Long>>(KEY_DATE_RANGE_GRV)
            ?: getDefaultDateRange(0)

    fun setDateRangeGrv(dateRange: Pair<Long, Long>) {
        savedStateHandle[KEY_DATE_RANGE_GRV] = dateRange
    }

    /**
     * Its fallback comes from its own default helper, not from getDefaultDateRange.
     */
    fun getDateRangeOutletAnalytics(): Pair<Long, Long> =
        savedStateHandle.get<Pair<Long, Long>>(KEY_DATE_RANGE_OUTLET_ANALYTICS)
            ?: getDefaultDateRangeAnalytics()

    fun setDateRangeOutletAnalytics(dateRange: Pair<Long, Long>) {
        savedStateHandle[KEY_DATE_RANGE_OUTLET_ANALYTICS] = dateRange
    }

    fun getDateRangeOc(): Pair<Long, Long> {
        return savedStateHandle.get<Pair<Long, Long>>(KEY_DATE_RANGE_OC)
            ?: getDefaultDateRangeOc()
    }

    fun setDateRangeOc(dateRange: Pair<Long, Long>) {
        savedStateHandle[KEY_DATE_RANGE_OC] = dateRange
    }

    /**
     * Stores a single Long rather than a Pair; the fallback comes from getDefaultDateAfterToday.
     */
    fun getDateDoDelivery(): Long =
        savedStateHandle.get<Long>(KEY_DATE_DO_DELIVERY)
            ?: getDefaultDateAfterToday()

    fun setDateDoDelivery(date: Long) {
        savedStateHandle[KEY_DATE_DO_DELIVERY] = date
    }

    /**
     * Each screen needs its own key; two screens sharing a key would also share the stored range.
     */
    companion object {
        private const val KEY_DATE_RANGE_UNDELIVERED = "dateRangeUndelivered"
        private const val KEY_DATE_RANGE_DELIVERED = "dateRangeDelivered"
        private const val KEY_DATE_RANGE_CANCELLED = "dateRangeCancelled"
        private const val KEY_DATE_RANGE_PARTY_LEDGER = "dateRangePartyLedger"
        private const val KEY_DATE_RANGE_ACCOUNT_STATEMENT = "dateRangeAccountStatement"
        private const val KEY_DATE_RANGE_GRV = "dateRangeGrv"
        private const val KEY_DATE_RANGE_OUTLET_ANALYTICS = "dateRangeOutletAnalytics"
        private const val KEY_DATE_RANGE_OC = "dateRangeOc"
        private const val KEY_DATE_DO_DELIVERY = "dateDoDelivery"
    }

    /**
     * A plain field rather than a SavedStateHandle entry, so it lasts only as long as this
     * ViewModel instance.
     */
    var tabSelectedPage = 0
    /**
     * Only the year is changed, so the current month, day and time of day are kept. Run on 15
     * March, the bounds become 15 March 2023 and 15 March 2025 at the current clock time. Both are
     * computed once, when the ViewModel is created.
     */
    val year2023: Long = Calendar.getInstance().apply { set(Calendar.YEAR, 2023) }.timeInMillis
    val year2025: Long = Calendar.getInstance().apply { set(Calendar.YEAR, 2025) }.timeInMillis

    /**
     * The builder holds these start and end bounds; build() is not called here.
     */
    val constraintsBuilder = CalendarConstraints.Builder()
        .setStart(year2023)
        .setEnd(year2025)

    /**
     * Two nullable slots that receive a chosen range; nothing in this class calls them.
     */
    var dateRangeSelectedListener1: DateRangeSelectedListener? = null
    var dateRangeSelectedListener2: DateRangeSelectedListener? = null

    /**
     * Declaring invoke as an operator lets a holder call listener(range) as if it were a function.
     */
    interface DateRangeSelectedListener {
        operator fun invoke(dateRange: Pair<Long, Long>)
    }

}
