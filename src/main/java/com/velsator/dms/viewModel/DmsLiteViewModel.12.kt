/*
 * Holds the filter state and listener hooks for date-based reports and loads three report lists
 * from ApiService into shared flows. Each fetch method launches in viewModelScope, emits Loading,
 * then emits either the service's RequestState result or an Error built from the caught exception.
 * Date listeners are stored here so that a picker can call back into whichever screen registered
 * them, and registering a range listener also switches the filter into range mode. Default dates
 * are computed from the current clock using 86400000 ms, which is one day.
 */
package com.velsator.dms.viewModel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.loge
import com.velsator.core.utils.toDateServer
import com.velsator.dms.common.network.ApiService
import com.velsator.dms.model.DuesReport
import com.velsator.dms.model.OcChalan
import com.velsator.dms.model.OcChalanDetails
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DmsLiteViewModel(private val apiService: ApiService) : ViewModel() {

    private var tabSelectedPage = 0
    private var selectedDistributorIdList: List<Int>? = null
    private var csSelectedSrIdList: List<Int>? = null
    private var csSelectedRouteIdList: List<Int>? = null

    // Filter date data
    private var isDateRange = false

    fun isDateRange(): Boolean {
        return isDateRange
    }

    fun setDateRange(isDateRange: Boolean) {
        this.isDateRange = isDateRange
    }

    private var dateSelectedListener: DateSelectedListener? = null
    private var dateRangeSelectedListener1: DateRangeSelectedListener? = null
    private var dateRangeSelectedListener2: DateRangeSelectedListener? = null
    private var dateRangeSelectedListener3: DateRangeSelectedListener? = null
    /**
     * The default is a no-op lambda, so invoking it before a screen assigns a handler does nothing
     * instead of failing.
     */
    var dateRangeOnClick: (view: View) -> Unit = {}

    /**
     * Declaring invoke as an operator lets a holder call the listener like a function, for example
     * listener(date).
     */
    interface DateSelectedListener {
        operator fun invoke(date: Long)
    }

    fun getDateSelectedListener(): DateSelectedListener? {
        return dateSelectedListener
    }

    fun setDateSelectedListener(listener: DateSelectedListener?) {
        this.dateSelectedListener = listener
    }

    interface DateRangeSelectedListener {
        operator fun invoke(dateRange: Pair<Long, Long>)
    }

    /**
     * The three setOn variants also set isDateRange to true, whereas setDateRangeSelectedListener3
     * only stores the listener and leaves the mode unchanged.
     */
    fun setOnDateRangeSelectedListener1(listener: DateRangeSelectedListener) {
        this.isDateRange = true
        this.dateRangeSelectedListener1 = listener
    }

    fun setOnDateRangeSelectedListener2(listener: DateRangeSelectedListener) {
        this.isDateRange = true
        this.dateRangeSelectedListener2 = listener
    }

    fun getDateRangeSelectedListener3(): DateRangeSelectedListener? {
        return dateRangeSelectedListener3
    }

    fun setDateRangeSelectedListener3(listener: DateRangeSelectedListener?) {
        this.dateRangeSelectedListener3 = listener
    }

    fun setOnDateRangeSelectedListener3(listener: DateRangeSelectedListener) {
        this.isDateRange = true
        this.dateRangeSelectedListener3 = listener
    }

    /**
     * With days = 7 and endDateInclude = false, the range runs from seven days before now to one
     * day before now; with the default true, it ends at the current time.
     */
    private fun getDefaultDateRange(days: Int, endDateInclude: Boolean = true): Pair<Long, Long> {
        val today = System.currentTimeMillis()
        val endDate = if (endDateInclude) today else today - 86400000L
        val startDate = today - days * 86400000L
        return Pair(startDate, endDate)
    }

    /**
     * Tab 0 defaults to 15 days back; any other tab value defaults to the current time.
     */
    private fun getDefaultSelectedDate(): Long {
        val today = System.currentTimeMillis()
        return if (tabSelectedPage == 0) {
            today - (15 * 86400000L) // 15 days ago
        } else {
            today // Current date
        }
    }

    // This triggers data loading into the Flow
    fun fetchOcChalanList() {
        viewModelScope.launch {
            // Loading is emitted before the request so that collectors can show progress while the
            // call is suspended.
            _dataOcChalan.emit(RequestState.Loading)
            try {
                // Both range bounds are epoch milliseconds and are turned into server-format date
                // strings before they are sent.
                val ocSelectedFromDate = getDateRangeOc().first.toDateServer()
                val ocSelectedToDate = getDateRangeOc().second.toDateServer()
                val data = apiService.fetchOcChalanList(
                    ocSelectedFromDate,
                    ocSelectedToDate,
                    getCsSelectedSrIdList(),
                    getCsSelectedRouteIdList(),
                    getSelectedDistributorIdList(),
                )
                loge(data, "fetchOcChalanList: ")
                _dataOcChalan.emit(data)
            } catch (e: Exception) {
                // Any Exception becomes an Error state; when the exception has no message, the
                // fallback text "Unknown Error" is used.
                _dataOcChalan.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun fetchOcChalanListDetails(chalanNo: String) {
        viewModelScope.launch {
            // This follows the same Loading, result or Error sequence, keyed only by the chalan
            // number.
            _dataOcChalanDetails.emit(RequestState.Loading)
            try {
                val data = apiService.fetchOcChalanListDetails(chalanNo)
                loge(data, "fetchOcChalanListDetails: ")
                _dataOcChalanDetails.emit(data)
            } catch (e: Exception) {
                _dataOcChalanDetails.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun fetchDuesReportList() {
        viewModelScope.launch {
            _dataDuesReport.emit(RequestState.Loading)
            try {
                val data = apiService.fetchDuesReportList(
                    getCsSelectedSrIdList(),
                    getCsSelectedRouteIdList(),
                    getSelectedDistributorIdList()
                )
                loge(data, "fetchOcChalanListDetails: ")
                _dataDuesReport.emit(data)
            } catch (e: Exception) {
                _dataDuesReport.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    /**
     * With replay = 0, a collector that subscribes after an emission never receives it. The single
     * extra buffer slot lets one value wait for a slow collector without suspending emit.
     */
    private val _dataOcChalan =
        MutableSharedFlow<RequestState<List<OcChalan>>>(replay = 0, extraBufferCapacity = 1)

    private val _dataOcChalanDetails =
        MutableSharedFlow<RequestState<List<OcChalanDetails>>>(replay = 0, extraBufferCapacity = 1)

    private val _dataDuesReport =
        MutableSharedFlow<RequestState<List<DuesReport>>>(replay = 0, extraBufferCapacity = 1)

    /**
     * This range runs from seven days ago up to yesterday, both at the current time of day.
     */
    private fun getDefaultDateRangeOc(): Pair<Long, Long> {
        val today = System.currentTimeMillis()
        val startDate = today - 7 * 86400000L
        val endDate = today - 86400000L
        return Pair(startDate, endDate)
    }

    /**
     * Returns exactly one day ahead of now, at the same time of day.
     */
    fun getDefaultDateAfterToday(): Long {
        return System.currentTimeMillis() + 86400000L
    }

    /**
     * This range runs from thirty days ago up to yesterday, so it leaves out the last 24 hours.
     */
    private fun getDefaultDateRangeAnalytics(): Pair<Long, Long> {
        val today = System.currentTimeMillis()
        val startDate = today - 30 * 86400000L
        val endDate = today - 86400000L
        return Pair(startDate, endDate)
    }
}
