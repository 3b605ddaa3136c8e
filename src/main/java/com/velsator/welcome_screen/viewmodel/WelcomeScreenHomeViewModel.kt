/*
 * Holds the data and actions for the welcome home screen. Each remote dataset gets a private
 * MutableStateFlow that starts at RequestState.Idle and a read-only StateFlow for the UI. Each
 * fetch method launches in viewModelScope, emits Loading, then emits either the use case's own
 * RequestState or an Error built from the thrown exception. One leaderboard call fills three flows
 * at once. The date helpers build the yyyy-MM-dd strings that callers pass as start and end dates
 * to the summary fetches. The class also reads the language setting and hands order actions to
 * OrderNavigator.
 */
package com.velsator.welcome_screen.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.user
import com.velsator.core.domain.RequestState
import com.velsator.core.shared.navigator.OrderNavigator
import com.velsator.core.utils.loge
import com.velsator.core.utils.datastore.store
import com.velsator.welcome_screen.data.models.CategoryWiseOrderSummary
import com.velsator.welcome_screen.data.models.OrderVsDeliverySummary
import com.velsator.welcome_screen.data.models.QuestProgressItem
import com.velsator.welcome_screen.data.models.SalesResult
import com.velsator.welcome_screen.data.models.VisitedShopInfo
import com.velsator.welcome_screen.domain.usecases.AchievementUseCase
import com.velsator.welcome_screen.domain.usecases.LeaderZoneListUseCase
import com.velsator.welcome_screen.domain.usecases.QuestInfoUseCase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class WelcomeScreenHomeViewModel @Inject constructor(
    private val leaderBoardZoneListUseCase: LeaderZoneListUseCase,
    private val questInfoUseCase: QuestInfoUseCase,
    private val achievementUseCase: AchievementUseCase,
    private val orderNavigator : OrderNavigator,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The zone, national and master flows are always moved together by getLeaderBoardZoneList, so
     * they share the same Loading and Error timing.
     */
    private val _leaderBoardZoneList =
        MutableStateFlow<RequestState<List<SalesResult>>>(RequestState.Idle)
    val leaderBoardZoneList: StateFlow<RequestState<List<SalesResult>>> = _leaderBoardZoneList

    private val _leaderBoardNationList =
        MutableStateFlow<RequestState<List<SalesResult>>>(RequestState.Idle)
    val leaderBoardNationalList: StateFlow<RequestState<List<SalesResult>>> =
        _leaderBoardNationList

    private val _leaderBoardMasterList =
        MutableStateFlow<RequestState<List<SalesResult>>>(RequestState.Idle)
    val leaderBoardMasterList: StateFlow<RequestState<List<SalesResult>>> =
        _leaderBoardMasterList

    /**
     * Public and mutable, so code outside this class can emit to it directly, and top3Leader is a
     * var that can be pointed at another flow.
     */
    val _top3Leader = MutableStateFlow<RequestState<List<SalesResult>>>(RequestState.Idle)
    var top3Leader: StateFlow<RequestState<List<SalesResult>>> = _top3Leader


    private val _questInfo = MutableStateFlow<RequestState<QuestProgressItem>>(RequestState.Idle)

    val questInfo: StateFlow<RequestState<QuestProgressItem>> = _questInfo

    private val _visitedShopInfo = MutableStateFlow<RequestState<VisitedShopInfo>>(RequestState.Idle)
    val visitedShopInfo: StateFlow<RequestState<VisitedShopInfo>> = _visitedShopInfo

    private val _categoryWiseSummaryData = MutableStateFlow<RequestState<CategoryWiseOrderSummary>>(RequestState.Idle)
    val categoryWiseSummaryData: StateFlow<RequestState<CategoryWiseOrderSummary>> = _categoryWiseSummaryData

    private val _primarySalesVsDeliverySummary = MutableStateFlow<RequestState<OrderVsDeliverySummary>>(RequestState.Idle)
    val primarySalesVsDeliverySummary: StateFlow<RequestState<OrderVsDeliverySummary>> = _primarySalesVsDeliverySummary

    /**
     * Starts with no value, so observers see null until something sets it.
     */
    var isNextButtonClicked = MutableLiveData<Boolean>()


    /**
     * Every call launches a new coroutine, so overlapping calls can interleave and whichever
     * finishes last sets the final state: Idle, then Loading, then Success or Error.
     */
    fun getQuestInfo_2() {
        viewModelScope.launch {
            _questInfo.emit(RequestState.Loading)
            try {
                val response = questInfoUseCase.invoke()
                _questInfo.emit(response)
            } catch (e: Exception) {
                // An exception whose message is null still becomes an Error carrying "Unknown
                // Error", so the UI never stays stuck in Loading after a throw.
                _questInfo.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun getVisitedShopInfo_2() {
        viewModelScope.launch {
            _visitedShopInfo.emit(RequestState.Loading)
            try {
                val response = achievementUseCase.getVisitReport()
                _visitedShopInfo.emit(response)
            } catch (e: Exception) {
                _visitedShopInfo.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    /**
     * The dates go to the use case unchanged; callers normally take them from getDateStrings, so
     * they are in yyyy-MM-dd form.
     */
    fun getOrderVsDeliverySummary(startDate: String?, endDate: String?) {
        viewModelScope.launch {
            _primarySalesVsDeliverySummary.emit(RequestState.Loading)
            try {
                val response = achievementUseCase.getOrderVsDeliverySummary( startDate,endDate)
                _primarySalesVsDeliverySummary.emit(response)
            } catch (e: Exception) {
                _primarySalesVsDeliverySummary.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun getCategoryWiseOrderSummary(startDate: String?, endDate: String?) {
        viewModelScope.launch {
            _categoryWiseSummaryData.emit(RequestState.Loading)
            try {
                val response = achievementUseCase.getCategoryWiseOrderSummary( startDate,endDate)
                _categoryWiseSummaryData.emit(response)
            } catch (e: Exception) {
                _categoryWiseSummaryData.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }



    // Dates as yyyy-MM-dd; the "today" entry holds yesterday's date
    fun getDateStrings(): Map<String, String> {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // Each value uses a fresh Calendar, so all three are relative to the moment of the call.
        val today = sdf.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time)
        val oneWeekBeforeToday = sdf.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -7) }.time)
        // Calendar clamps month arithmetic, so on the 31st of a month that follows a 30-day month
        // this gives the 30th of the previous month.
        val oneMonthBeforeToday = sdf.format(Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time)
        return mapOf(
            "today" to today,
            "oneWeekBeforeToday" to oneWeekBeforeToday,
            "oneMonthBeforeToday" to oneMonthBeforeToday
        )
    }

    /**
     * Turns yyyy-MM-dd into "dd MMMM, yyyy" in English, so an input with month 01 and day 05 comes
     * out as "05 January, " followed by the year. On any failure it returns the input unchanged.
     */
    fun formatDisplayDate(dateString: String): String {
        try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH)

            // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
            // into the next year instead of failing. Text that cannot be parsed throws, and the
            // catch below handles it.
            val date = inputFormat.parse(dateString)

            return date?.let { outputFormat.format(it) } ?: dateString
        } catch (e: Exception) {
            val errorMessage = "Error parsing date: '$dateString'. Please ensure the format is yyyy-MM-dd."
            // Failures go to standard output only, and the caller still gets the raw string back.
            println(errorMessage)
            return dateString
        }
    }

    /**
     * One use case call feeds three flows, and all three show Loading first so their sections load
     * together.
     */
    fun getLeaderBoardZoneList_2() {
        viewModelScope.launch {
            _leaderBoardZoneList.emit(RequestState.Loading)
            _leaderBoardMasterList.emit(RequestState.Loading)
            _leaderBoardNationList.emit(RequestState.Loading)
            try {
                // Success and Error results write the flows. For Loading or Idle results
                // nothing is emitted, so the three flows stay at Loading.
                when (val response = leaderBoardZoneListUseCase.invoke()) {
                    is RequestState.Success -> {
                        val data = response.data
                        // response.data wraps a further data object, and that object holds the
                        // zone, master and national lists.
                        _leaderBoardZoneList.emit(RequestState.Success(data.data.zoneList))
                        _leaderBoardMasterList.emit(RequestState.Success(data.data.masterList))
                        _leaderBoardNationList.emit(RequestState.Success(data.data.nationalList))
                    }


                    is RequestState.Error -> {
                        _leaderBoardZoneList.emit(response)
                        _leaderBoardMasterList.emit(response)
                        _leaderBoardNationList.emit(response)
                    }
                    is RequestState.Loading -> {

                    }
                    is RequestState.Idle -> {

                    }
                }
            } catch (e: Exception) {
                // A thrown exception puts the same message into all three flows.
                _leaderBoardZoneList.emit(RequestState.Error(e.message ?: "Unknown Error"))
                _leaderBoardNationList.emit(RequestState.Error(e.message ?: "Unknown Error"))
                _leaderBoardMasterList.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    /**
     * Must be called from a coroutine. The read runs on Dispatchers.IO, and the method returns
     * "en" both when no language is stored and when reading fails.
     */
    suspend fun checkLanguage(): String {
        return withContext(Dispatchers.IO) { // Use IO for file operations
            val languageKey = "selected_language"
            val defaultLanguage = "en"

            return@withContext try {
                store.repo.readString(languageKey) ?: defaultLanguage // Return default if the stored value is null
            } catch (e: Exception) {
                loge("DataStore Error reading key '$languageKey': ${e.message}")
                defaultLanguage // Return default on any error
            }
        }
    }

    fun navigateToOrder(context: Context)
    {
        // Uses the employee id and module type of the shared user object at the moment of the
        // call. The literal 1 is passed through as is.
        orderNavigator.startOrderFlow(context,user.empId,1,moduleType = user.moduleType)
    }

    fun fetchAllData(context : Context,callBack:(String)-> Unit)
    {
        // Each string that OrderNavigator delivers is passed straight on to the caller's callback.
        orderNavigator.fetchAllData(context) {
            callBack(it)
        }
    }

}
