/*
 * Holds the dashboard state for one selected user across several report screens and survives
 * process recreation by keeping almost everything in savedStateHandle. A typical loader reads
 * dateRange or selectedDate, converts the bounds with toDateServer, and fetches from repo for
 * userBasicInfo inside viewModelScope. It then emits the RequestState on resultState with a
 * numeric tag, writes the success data under a handle key that a getStateFlow property exposes,
 * and calls setRefreshing(false). Other loaders are extension functions in nearby files. The
 * backstack of viewed users decides userBasicInfo, and the date setters keep dateRange and
 * selectedDate consistent while tagged listeners are told of changes.
 */
package com.velsator.dashboard.presentation

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.velsator.core.getUser
import com.velsator.core.getUserNullable
import com.velsator.core.domain.RequestState
import com.velsator.core.domain.model.PairParcelize
import com.velsator.core.domain.model.toParcelablePair
import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.utils.IO
import com.velsator.core.utils.isTrue
import com.velsator.core.utils.log
import com.velsator.core.utils.toDateServer
import com.velsator.dashboard.domain.model.AttendanceReport
import com.velsator.dashboard.domain.model.CategoryOrder
import com.velsator.dashboard.domain.model.CategoryOrderExtended
import com.velsator.dashboard.domain.model.DashboardExtended
import com.velsator.dashboard.domain.model.DashboardInfo
import com.velsator.dashboard.domain.model.JourneyPlanDeviation
import com.velsator.dashboard.domain.model.NDReport
import com.velsator.dashboard.domain.model.OutletCategoryWiseDispatch
import com.velsator.dashboard.domain.model.OutletInfo
import com.velsator.dashboard.domain.model.OutletSummary
import com.velsator.dashboard.domain.model.OutletType
import com.velsator.dashboard.domain.model.PMReport
import com.velsator.dashboard.domain.model.SummaryInfo
import com.velsator.dashboard.domain.model.SummaryInfoExtended
import com.velsator.dashboard.domain.model.SummaryReport
import com.velsator.dashboard.domain.model.Timeline
import com.velsator.dashboard.domain.model.TimelineOrder
import com.velsator.dashboard.domain.model.UserCoverageInfo
import com.velsator.dashboard.domain.model.UserLocation
import com.velsator.dashboard.domain.model.UserOrderHistory
import com.velsator.dashboard.domain.model.UserSummary
import com.velsator.dashboard.domain.model.ZoneWiseSales
import com.velsator.dashboard.domain.repo.DashboardRepo
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/**
 * Most state is stored in savedStateHandle under string keys, so a key written in a method must
 * exactly match the key given to getStateFlow, or collectors never see the write.
 */
class DashboardViewModel @Inject constructor(
    internal val repo: DashboardRepo,
    internal val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * These two are plain fields, not stored in savedStateHandle, so they return to their defaults
     * when the view model is rebuilt after process death.
     */
    var selectedUserType: String = ""
    var isMyOwn: Boolean = false
    /**
     * The getter falls back to getUser().toUserBasicInfo() when nothing was saved, but that
     * fallback is never written back, so each read rebuilds it.
     */
    var userBasicInfo: UserBasicInfo
        get() = savedStateHandle["userBasicInfo"] ?: getUser().toUserBasicInfo()
        set(value) {
            // The old value is read straight from the handle, not through the getter, so on the
            // first assignment it is null; any new value whose userName is non-null then counts as
            // a change and clears the timeline state.
            val oldUserName = savedStateHandle.get<UserBasicInfo>("userBasicInfo")
            savedStateHandle["userBasicInfo"] = value
            value.log("userBasicInfo")
            // Only userName is compared, so assigning an info with the same userName but other
            // fields changed keeps the cached timeline state.
            if (oldUserName?.userName != value.userName) {
                notifyUserChanged()
            }
        }

    /**
     * Starts with just the logged-in user, or an empty list when getUserNullable returns null;
     * every change is a new list written under "backstack", which updates this flow.
     */
    val backstack: StateFlow<List<UserBasicInfo>> =
        savedStateHandle.getStateFlow(
            "backstack",
            listOfNotNull(getUserNullable()?.toUserBasicInfo())
        )

    var isOnDeepBackstack: Boolean
        get() = savedStateHandle["isOnDeepBackstack"] ?: false
        set(value) {
            savedStateHandle["isOnDeepBackstack"] = value
        }

    /**
     * Removing an equal entry before appending moves a revisited user to the end. distinctBy then
     * keeps the first entry for each empId, so for [A(1), B(2)], adding an unequal B'(2) gives [A,
     * B, B'], which filters back to [A, B] and leaves B' out.
     */
    fun addBackstack(userBasicInfo: UserBasicInfo) {
        isOnDeepBackstack = true
        val oldList = backstack.value.toMutableList()
        oldList.remove(userBasicInfo)
        oldList.add(userBasicInfo)
        val filteredList =
            oldList.distinctBy { it.empId }

        savedStateHandle["backstack"] = filteredList
    }

    /**
     * Resets the list to the logged-in user alone and leaves the deep-backstack mode;
     * userBasicInfo itself is not changed here.
     */
    fun clearBackstack() {
        isOnDeepBackstack = false
        savedStateHandle["backstack"] = listOfNotNull(getUserNullable()?.toUserBasicInfo())
    }

    /**
     * The new last entry becomes userBasicInfo through its setter, so going back to a user with a
     * different userName also clears the timeline state.
     */
    fun popBackstack() {
        val currentList = backstack.value
        if (currentList.isNotEmpty()) {
            val updatedList = currentList.dropLast(1)
            savedStateHandle["backstack"] = updatedList
            updatedList.lastOrNull()?.let { userBasicInfo = it }
        }
    }

    /**
     * After the key is removed, the getter falls back to the logged-in user; the setter does not
     * run, so notifyUserChanged is not called.
     */
    fun resetUserBasicInfo() {
        savedStateHandle.remove<UserBasicInfo>("userBasicInfo")
    }

    /**
     * Replay 1 lets a collector that subscribes late still get the latest result, and the extra
     * buffer slot lets emit return without waiting for slow collectors. The Int tags the source: 1
     * extended category orders, 2 user summary, 3 outlet summary, 4 attendance, 5 extended
     * dashboard, 6 zone sales, 7 orders, 8 outlets, 9 timeline orders, 14 PM report.
     */
    internal val resultState = MutableSharedFlow<Pair<RequestState<Any>, Int>>(1, 1)

    /**
     * Returns the mutable flow itself, so callers can emit into it as well as collect.
     */
    fun getResultState(): MutableSharedFlow<Pair<RequestState<Any>, Int>> =
        resultState

    val noDataFoundState: StateFlow<Boolean> = savedStateHandle.getStateFlow("noDataFound", false)
    /**
     * Reads come from the StateFlow and writes go through the handle, so both always agree.
     */
    var noDataFound
        get() = noDataFoundState.value
        set(value) {
            savedStateHandle["noDataFound"] = value
        }

    val isCategoryChildVisible: StateFlow<Boolean> =
        savedStateHandle.getStateFlow("isCategoryChildVisible", false)
    /**
     * In these flows null means not loaded yet or cleared for a reload; loaders set their key to
     * null first so screens can show a loading state.
     */
    val dashboardInfo: StateFlow<DashboardInfo?> = savedStateHandle.getStateFlow("dashboardInfo", null)
    val dashboardInfoOwn: StateFlow<DashboardInfo?> =
        savedStateHandle.getStateFlow("dashboardInfoOwn", null)
    val dashboardExtended: StateFlow<DashboardExtended?> =
        savedStateHandle.getStateFlow("dashboardExtended", null)
    val outletCategoryWiseDispatch = savedStateHandle.getStateFlow<OutletCategoryWiseDispatch?>(
        "outletCategoryWiseDispatch", null
    )
    val outletCategoryWiseDispatchOwn = savedStateHandle.getStateFlow<OutletCategoryWiseDispatch?>(
        "outletCategoryWiseDispatchOwn", null
    )
    val userSummary: StateFlow<List<UserSummary>?> =
        savedStateHandle.getStateFlow("userSummary", null)
    val userSummarySearch: StateFlow<List<UserSummary>?> =
        savedStateHandle.getStateFlow("userSummarySearch", null)
    val outletSummary: StateFlow<List<OutletSummary.Summary>?> =
        savedStateHandle.getStateFlow("outletSummary", null)
    val attendanceReports: StateFlow<List<AttendanceReport>?> =
        savedStateHandle.getStateFlow("attendanceReports", null)
    val currentAttendList: StateFlow<List<AttendanceReport.Attendance>?> =
        savedStateHandle.getStateFlow("currentAttendList", null)
    val journeyPlanDeviation: StateFlow<JourneyPlanDeviation?> =
        savedStateHandle.getStateFlow("journeyPlanDeviation", null)
    val journeyPlanDeviationOwn: StateFlow<JourneyPlanDeviation?> =
        savedStateHandle.getStateFlow("journeyPlanDeviationOwn", null)
    val pmReport: StateFlow<PMReport?> =
        savedStateHandle.getStateFlow("pmReport", null)
    val categoryWiseOrder: StateFlow<CategoryOrder?> =
        savedStateHandle.getStateFlow("categoryWiseOrder", null)
    val categoryWiseOrderOwn: StateFlow<CategoryOrder?> =
        savedStateHandle.getStateFlow("categoryWiseOrderOwn", null)
    val categoryWiseOrderExtended: StateFlow<CategoryOrderExtended?> =
        savedStateHandle.getStateFlow("categoryWiseOrderExtended", null)
    val categoryWiseOrderOwnExtended: StateFlow<CategoryOrderExtended?> =
        savedStateHandle.getStateFlow("categoryWiseOrderOwnExtended", null)
    /**
     * Private because it is only read through dashboardCombineState2.
     */
    private val zoneWiseSales: StateFlow<ZoneWiseSales?> =
        savedStateHandle.getStateFlow("zoneWiseSales", null)
    val ndReport: StateFlow<NDReport?> =
        savedStateHandle.getStateFlow("ndReport", null)
    val ndReportMyOwn: StateFlow<NDReport?> =
        savedStateHandle.getStateFlow("ndReportMyOwn", null)

    /**
     * Filled only by getReportSummary; it is not read back from the "summaryReport" handle key
     * when the view model is created.
     */
    private val _summaryReport = MutableLiveData<SummaryReport.UsersSummery?>()
    val summaryReport: LiveData<SummaryReport.UsersSummery?>
        get() = _summaryReport

    /**
     * Emits only once both sources are non-null. Because stateIn keeps the last value, clearing
     * one source to null for a reload leaves the previous pair in place until a new complete pair
     * arrives. Lazily starts on the first subscriber and keeps running for the life of
     * viewModelScope.
     */
    val dashboardCombineState: StateFlow<PairParcelize<DashboardInfo, CategoryOrder>?> =
        combineTransform<DashboardInfo?, CategoryOrder?, PairParcelize<DashboardInfo, CategoryOrder>?>(
            dashboardInfo,
            categoryWiseOrder
        ) { info, order ->
            if (info != null && order != null) emit(Pair(info, order).toParcelablePair())
        }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Pairs dashboardInfoOwn with categoryWiseOrder, the same order flow used by
     * dashboardCombineState.
     */
    val dashboardOwnCombineState:
            StateFlow<PairParcelize<DashboardInfo, CategoryOrder>?> =
        combineTransform<DashboardInfo?, CategoryOrder?, PairParcelize<DashboardInfo, CategoryOrder>?>(
            dashboardInfoOwn,
            categoryWiseOrder
        ) { info, order ->
            if (info != null && order != null) emit(Pair(info, order).toParcelablePair())
        }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Same emit-when-both-present rule, pairing the dashboard info with zone sales from
     * getZoneWiseSales.
     */
    val dashboardCombineState2:
            StateFlow<PairParcelize<DashboardInfo, ZoneWiseSales>?> =
        combineTransform<DashboardInfo?, ZoneWiseSales?, PairParcelize<DashboardInfo, ZoneWiseSales>?>(
            dashboardInfo,
            zoneWiseSales
        ) { info, sales ->
            if (info != null && sales != null) emit(Pair(info, sales).toParcelablePair())
        }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    val summaryInfo: StateFlow<SummaryInfo?> = savedStateHandle.getStateFlow("summaryInfo", null)
    val summaryInfoExtended: StateFlow<SummaryInfoExtended?> =
        savedStateHandle.getStateFlow("summaryInfoExtended", null)
    /**
     * Has a default UserCoverageInfo() instead of null, so collectors get a value before any load.
     */
    val userCoverageInfo: StateFlow<UserCoverageInfo> =
        savedStateHandle.getStateFlow("userCoverageInfo", UserCoverageInfo())

    /**
     * Holds both order lists returned by getOrders; currentOrderList holds the one currently
     * shown.
     */
    val ordersCombineState: StateFlow<PairParcelize<List<UserOrderHistory.Data>, List<UserOrderHistory.Data>>?> =
        savedStateHandle.getStateFlow("ordersCombineState", null)
    val currentOrderList: StateFlow<List<UserOrderHistory.Data>?> =
        savedStateHandle.getStateFlow("currentOrderList", null)
    /**
     * Set by the loaders that take a CallType before they launch, so it holds the latest requested
     * type.
     */
    var currentCallType: CallType = CallType.All

    /**
     * Holds the last paging flow from getTimeline; notifyUserChanged drops it along with the
     * timeline user and date.
     */
    private var timelineFlow: Flow<PagingData<Timeline>>? = null
    val timelineOrder: StateFlow<TimelineOrder?> =
        savedStateHandle.getStateFlow("timelineOrder", null)
    val outletList: StateFlow<List<OutletInfo.Outlet>?> =
        savedStateHandle.getStateFlow("outletList", null)
    val outletListFiltered: StateFlow<List<OutletInfo.Outlet>?> =
        savedStateHandle.getStateFlow("outletListFiltered", null)

    /**
     * Starts as true, so a fresh screen shows refreshing until the first loader calls
     * setRefreshing(false).
     */
    var isRefreshing: StateFlow<Boolean> = savedStateHandle.getStateFlow("isRefreshing", true)

    private var currentTimelineUser: String? = null
    private var currentTimelineDate: String? = null

    /**
     * loadDashboardInfo (GetDashboardInfo.kt) does the work for the type; nothing is emitted or
     * stored in this method itself.
     */
    fun getDashboardInfo(type: CallType = CallType.All) {
        currentCallType = type
        viewModelScope.launch {
            loadDashboardInfo(type)
        }
    }

    fun getDashboardExtendedInfo() {
        viewModelScope.launch {
            // Clearing first makes observers see null during the request.
            savedStateHandle["dashboardExtended"] = null
            val res = repo.getDashboardExtendedInfo(
                dateRange.first.toDateServer(),
                dateRange.second.toDateServer(),
                userBasicInfo
            )
            // The result is emitted before the handle is updated, so a collector reacting to tag 5
            // may still read the old or null value.
            resultState.emit(Pair(res as RequestState<Any>, 5))
            if (res is RequestState.Success) {
                savedStateHandle["dashboardExtended"] = res.data
            } else {
                // On any non-success, an empty DashboardExtended is stored so observers get a
                // non-null value and leave the loading state.
                savedStateHandle["dashboardExtended"] = DashboardExtended()
            }
            setRefreshing(false)
        }
    }

    fun getOutletCategoryWiseDispatch(type: CallType = CallType.All) {
        currentCallType = type
        viewModelScope.launch {
            loadOutletCategoryWiseDispatch(type)
        }
    }

    fun getCategoryWiseOrder(type: CallType = CallType.All) {
        currentCallType = type
        viewModelScope.launch {
            loadCategoryWiseOrder(type)
        }
    }

    /**
     * type.id is sent to the server (All is 1, OWN is 0), and the type also chooses which handle
     * key gets the result.
     */
    fun getCategoryWiseOrderExtended(type: CallType = CallType.All) {
        currentCallType = type
        viewModelScope.launch {
            val res = repo.getCategoryWiseOrderExtended(
                dateRange.first.toDateServer(),
                dateRange.second.toDateServer(),
                type.id,
                userBasicInfo
            )
            resultState.emit(Pair(res as RequestState<Any>, 1))
            if (res is RequestState.Success) {
                // On failure neither key is touched, so the previous extended data stays visible.
                if (type == CallType.OWN)
                    savedStateHandle["categoryWiseOrderOwnExtended"] = res.data
                else
                    savedStateHandle["categoryWiseOrderExtended"] = res.data
            }
            setRefreshing(false)
        }
    }

    fun getUserSummary() {
        viewModelScope.launch {
            // On failure the key stays null after the clear, so the list is empty and resultState
            // carries the error.
            savedStateHandle["userSummary"] = null
            val res = repo.getUserSummary(
                dateRange.first.toDateServer(),
                dateRange.second.toDateServer(),
                userBasicInfo
            )
            resultState.emit(Pair(res as RequestState<Any>, 2))
            if (res is RequestState.Success) {
                savedStateHandle["userSummary"] = res.data
            }
            setRefreshing(false)
        }
    }

    /**
     * A cold flow: each collection sends a new search request. Loading or other non-final states
     * emit nothing.
     */
    fun searchUserSummary(text: String): Flow<List<UserSummary>> = flow {
        val res = repo.searchUserSummary(
            dateRange.first.toDateServer(),
            dateRange.second.toDateServer(),
            text,
            userBasicInfo
        )
        if (res is RequestState.Success) {
            emit(res.data)
        } else if (res is RequestState.Error) {
            // An error is sent as a one-item list with a placeholder UserSummary that carries only
            // res.error, with zeros and nulls elsewhere, so a list observer can show the message.
            val msg = UserSummary("", "", 0, 0, "", "", "", "", 0.0, 0, 0, 0, 0, 0.0, 0.0, null, res.error, null, null)
            emit(listOf(msg))
        }
    }

    /**
     * Emits nothing on resultState and does not change the refreshing flag; failures leave the
     * previous report.
     */
    fun getReportSummary() {
        viewModelScope.launch {
            val res = repo.getReportSummary(
                dateRange.first.toDateServer(),
                dateRange.second.toDateServer(),
                userBasicInfo
            )
            if (res is RequestState.Success) {
                _summaryReport.value = res.data
                savedStateHandle["summaryReport"] = res.data
            }
        }
    }

    fun getOutletSummary() {
        viewModelScope.launch {
            savedStateHandle["outletSummary"] = null
            val res = repo.getOutletSummary(
                dateRange.first.toDateServer(),
                dateRange.second.toDateServer(),
                userBasicInfo
            )
            resultState.emit(Pair(res as RequestState<Any>, 3))
            if (res is RequestState.Success) {
                // The repo's success data is cast to OutletSummary, and only its outletSummery
                // list is kept.
                savedStateHandle["outletSummary"] = (res.data as OutletSummary).outletSummery
            }
            setRefreshing(false)
        }
    }

    fun getJourneyPlanDeviation(type: CallType = CallType.All) {
        currentCallType = type
        viewModelScope.launch {
            loadJourneyPlanDeviation(type)
        }
    }

    /**
     * Uses selectedDate for both bounds, so it asks for a single day, and writes straight to
     * currentAttendList instead of attendanceReports.
     */
    fun getAttendanceReportOwn() {
        viewModelScope.launch {
            savedStateHandle["currentAttendList"] = null
            val res = repo.getAttendanceReportOwn(
                selectedDate.toDateServer(),
                selectedDate.toDateServer(),
                userBasicInfo
            )
            resultState.emit(Pair(res as RequestState<Any>, 4))
            if (res is RequestState.Success) {
                savedStateHandle["currentAttendList"] =
                    (res.data as com.velsator.dashboard.domain.model.AttendanceReport).attnSummery
            }
            setRefreshing(false)
        }
    }

    /**
     * Shares tag 4 with getAttendanceReportOwn, so collectors cannot tell them apart by tag.
     */
    fun getAttendanceReportManager() {
        viewModelScope.launch {
            savedStateHandle["attendanceReports"] = null

            val res = repo.getAttendanceReportManager(
                dateRange.first.toDateServer(),
                dateRange.second.toDateServer(),
                userBasicInfo
            )
            resultState.emit(Pair(res as RequestState<Any>, 4))
            if (res is RequestState.Success) {
                savedStateHandle["attendanceReports"] = res.data
            }
            setRefreshing(false)
        }
    }

    /**
     * An out-of-range position or a missing report list gives an empty list rather than null;
     * position 3 of a two-item list yields [].
     */
    fun setCurrentAttendList(position: Int) {
        val attendances =
            attendanceReports.value?.getOrNull(position)?.attnSummery ?: listOf()
        savedStateHandle["currentAttendList"] = attendances
    }

    fun getZoneWiseSales() {
        viewModelScope.launch {
            savedStateHandle["zoneWiseSales"] = null
            val res = repo.getZoneWiseSales(
                dateRange.first.toDateServer(),
                dateRange.second.toDateServer(),
                userBasicInfo
            )
            resultState.emit(Pair(res as RequestState<Any>, 6))
            if (res is RequestState.Success) {
                savedStateHandle["zoneWiseSales"] = res.data
            }
            setRefreshing(false)
        }
    }

    fun getNDReport(type: CallType = CallType.All) {
        currentCallType = type
        viewModelScope.launch {
            loadNDReport(type)
        }
    }

    /**
     * aempId null with level 1 and category 0 are the defaults passed on to repo; later levels are
     * requested by calling again with other values.
     */
    fun getPMReport(aempId: Int? = null, categoryId: Int = 0, level: Int = 1) {
        viewModelScope.launch {
            savedStateHandle["pmReport"] = null
            val res = repo.getPMReport(
                dateRange.first.toDateServer(),
                dateRange.second.toDateServer(),
                userBasicInfo,
                aempId,
                level,
                categoryId
            )
            resultState.emit(Pair(res as RequestState<Any>, 14))
            if (res is RequestState.Success) {
                savedStateHandle["pmReport"] = res.data
            } else if (res is RequestState.Error) {
                Log.e("PM_REPORT", "getPMReport error: ${res.error}")
                // An error stores an empty PMReport so observers leave the loading state; any
                // other non-success state leaves null.
                savedStateHandle["pmReport"] = PMReport()
            }
            setRefreshing(false)
        }
    }

    /**
     * Runs only when the userName in userBasicInfo changes, dropping cached timeline data for the
     * previous user.
     */
    private fun notifyUserChanged() {
        currentTimelineDate = null
        currentTimelineUser = null
        timelineFlow = null
    }

    /**
     * Unlike the other loaders, the repo returns a flow that can emit several results, one for
     * each part of the summary.
     */
    fun getSummaryInfo() {
        viewModelScope.launch {
            savedStateHandle["summaryInfo"] = null
            savedStateHandle["summaryInfoExtended"] = null
            savedStateHandle["userCoverageInfo"] = UserCoverageInfo()
            repo.getSummaryCombineInfo(selectedDate.toDateServer(),
                selectedDate.toDateServer(),
                userBasicInfo
            ).collect { res ->
                if (res is RequestState.Success<*>) {
                    // Each success is routed by its runtime type to its key; data of any other
                    // type is ignored.
                    when (val data = res.data) {
                        is SummaryInfo -> savedStateHandle["summaryInfo"] = data
                        is SummaryInfoExtended -> savedStateHandle["summaryInfoExtended"] = data
                        is UserCoverageInfo -> savedStateHandle["userCoverageInfo"] = data
                    }
                }
                // Runs after every emission, whatever its state, so the refreshing flag turns off
                // on the first result.
                setRefreshing(false)
            }
        }
    }

    fun getOrders() {
        viewModelScope.launch {
            savedStateHandle["ordersCombineState"] = null
            savedStateHandle["currentOrderList"] = null
            val res = repo.getOrders(
                dateRange.first.toDateServer(),
                dateRange.second.toDateServer(),
                userBasicInfo
            )

            resultState.emit(Pair(res as RequestState<Any>, 7))
            if (res is RequestState.Success) {
                // res.data is a pair of lists; the whole pair goes to ordersCombineState and its
                // first list becomes the shown list.
                savedStateHandle["ordersCombineState"] = res.data.toParcelablePair()
                savedStateHandle["currentOrderList"] = res.data.first
            }
            setRefreshing(false)
        }
    }

    /**
     * Each call builds a new paging flow for the current selectedDate and user. cachedIn shares
     * the loaded pages with later collectors within viewModelScope.
     */
    fun getTimeline(): Flow<PagingData<Timeline>> {
        val date = selectedDate.toDateServer()
        userBasicInfo.userName

        return repo.getTimelineInfo(date, userBasicInfo)
            .cachedIn(viewModelScope).also {
                timelineFlow = it
            }
    }

    fun getTimelineOrderInfo() {
        viewModelScope.launch {
            savedStateHandle["timelineOrder"] = null
            val res = repo.getTimelineOrderInfo(selectedDate.toDateServer(), userBasicInfo)
            // The result is stored before it is emitted on tag 9, the reverse of most loaders, and
            // a failure stores an empty TimelineOrder instead of null.
            savedStateHandle["timelineOrder"] =
                if (res is RequestState.Success) res.data else TimelineOrder()
            resultState.emit(Pair(res as RequestState<Any>, 9))
        }
    }

    /**
     * search is passed to the server as is; null asks for the unfiltered list.
     */
    fun getOutlets(search: String? = null) {
        viewModelScope.launch {
            savedStateHandle["outletList"] = null
            savedStateHandle["outletListFiltered"] = null
            val res = repo.getOutlets(
                dateRange.first.toDateServer(),
                dateRange.second.toDateServer(),
                search,
                userBasicInfo
            )

            resultState.emit(Pair(res as RequestState<Any>, 8))
            if (res is RequestState.Success) {
                savedStateHandle["outletList"] = res.data
                // With its default All type, this copies the new full list into
                // outletListFiltered.
                filterOutlets()
            }
            setRefreshing(false)

        }
    }

    /**
     * All reuses the same list reference with no copy; any other type filters in a new coroutine,
     * so the filtered key updates after this method returns.
     */
    fun filterOutlets(type: OutletType = OutletType.All) {
        viewModelScope.launch {
            savedStateHandle["outletListFiltered"] = if (type == OutletType.All)
                outletList.value
            else IO {
                outletList.value?.filter {
                    // Matches outletType against the enum constant's name, ignoring case, so an
                    // outlet type of "retail" would match a constant named Retail.
                    it.outletType.equals(type.name, ignoreCase = true)
                }
            }
        }
    }

    /**
     * Stored in the handle so the range or single-date mode survives recreation; false when never
     * set.
     */
    var isDateRange: Boolean
        get() = savedStateHandle["isDateRange"] ?: false
        set(value) {
            savedStateHandle["isDateRange"] = value
        }

    /**
     * true also fires a one-shot signal on swipeRefresh, in its own coroutine. That flow has no
     * replay, so the signal is lost if nothing is collecting at that moment.
     */
    fun setRefreshing(isRefreshing: Boolean) {
        if (isRefreshing.isTrue()) {
            viewModelScope.launch {
                _swipeRefresh.emit(Unit)
            }
        }
        savedStateHandle["isRefreshing"] = isRefreshing
    }

    fun setCurrentOrderList(list: List<UserOrderHistory.Data>?) {
        savedStateHandle["currentOrderList"] = list
    }

    /**
     * A no-op until the screen assigns a handler.
     */
    var dateRangeOnClick: (View) -> Unit = { }

    private val _swipeRefresh = MutableSharedFlow<Unit>()
    val swipeRefresh: SharedFlow<Unit> = _swipeRefresh.asSharedFlow()

    fun updateCategoryChild(isItVisible: Boolean) {
        savedStateHandle["isCategoryChildVisible"] = isItVisible
    }

    /**
     * Only these three titles change the mode; any other title leaves isDateRange as it was.
     */
    fun setCurrentFragment(title: String) {
        when (title) {
            "MySummary", "Timeline" -> isDateRange = false
            "TeamDashboard" -> isDateRange = true
        }
    }

    /**
     * Each call returns a new LiveData that runs the request when it becomes active. Loading comes
     * first, and any Exception becomes an Error with its message or "Unknown error".
     */
    fun getUserLocation(empId: Int): LiveData<RequestState<UserLocation>> = liveData {
        try {
            emit(RequestState.Loading)
            val res = repo.getUserLocation(empId)
            emit(res)
        } catch (e: Exception) {
            emit(RequestState.Error(e.message ?: "Unknown error"))
        }
    }


    /**
     * Keyed by fragment tag, so registering again with the same tag replaces that tag's listener
     * instead of adding a second one.
     */
    private val dateRangeListeners = mutableMapOf<String, DateRangeSelectedListener>()
    private val dateSelectedListeners = mutableMapOf<String, DateSelectedListener>()

    private val dateRangeFragments = mutableSetOf<String>()
    private val dateSelectedFragments = mutableSetOf<String>()

    /**
     * When nothing is saved, the getter returns now-to-now built on each read, without storing it.
     * Setting (1000, 5000) also sets selectedDate to 1000, so single-date screens start at the
     * range start.
     */
    var dateRange
        get() = savedStateHandle.get<Pair<Long, Long>>("dateRange")
            ?: Pair(System.currentTimeMillis(), System.currentTimeMillis())
        set(value) {
            savedStateHandle["dateRange"] = value
            savedStateHandle["selectedDate"] = value.first
        }

    /**
     * These hold the most recent listener from any tag, separate from the per-tag maps used for
     * notifications.
     */
    var dateRangeSelectedListener: DateRangeSelectedListener? = null
    var dateSelectedListener: DateSelectedListener? = null

    fun setOnDateRangeSelectedListener(
        fragmentTag: String = "default",
        listener: DateRangeSelectedListener
    ) {
        dateRangeFragments.add(fragmentTag)
        dateRangeListeners[fragmentTag] = listener
        dateRangeSelectedListener = listener

        // Registering under "TeamDashboard" also switches to range mode, matching
        // setCurrentFragment.
        if (fragmentTag == "TeamDashboard") {
            isDateRange = true
        }
    }

    fun setOnDateSelectedListener(
        fragmentTag: String = "default",
        listener: DateSelectedListener
    ) {
        dateSelectedFragments.add(fragmentTag)
        dateSelectedListeners[fragmentTag] = listener
        dateSelectedListener = listener

        if (fragmentTag == "MySummary" || fragmentTag == "Timeline") {
            isDateRange = false
        }
    }

    /**
     * Listeners run in registration order, since mutableMapOf keeps insertion order. Only
     * IllegalStateException is swallowed; any other exception ends the loop. The range is not
     * stored here.
     */
    fun notifyDateRangeChanged(dateRange: Pair<Long, Long>) {
        dateRangeListeners.forEach {
            try {
                it.value.invoke(dateRange)
            } catch (e: IllegalStateException) {
                // a failing listener must not stop the others
            }
        }
    }

    fun notifyDateSelected(date: Long) {
        dateSelectedListeners.forEach {
            try {
                it.value.invoke(date)
            } catch (e: IllegalStateException) {
                // a failing listener must not stop the others
            }
        }
    }

    /**
     * Callers should call this when a tagged screen goes away, or its listeners keep being called.
     */
    fun removeListeners(fragmentTag: String) {
        dateRangeListeners.remove(fragmentTag)
        dateSelectedListeners.remove(fragmentTag)
        dateRangeFragments.remove(fragmentTag)
        dateSelectedFragments.remove(fragmentTag)
    }


    /**
     * Setting 7000 also stores the range (7000, 7000). Both setters write the handle directly, so
     * they do not call each other in a loop. When nothing is saved, the getter returns the current
     * time.
     */
    var selectedDate: Long
        get() = savedStateHandle["selectedDate"] ?: System.currentTimeMillis()
        set(value) {
            savedStateHandle["selectedDate"] = value
            savedStateHandle["dateRange"] = Pair(value, value)
        }

    /**
     * Null until a screen stores a query; it is kept in the handle so it survives recreation.
     */
    var searchQuery: String?
        get() = savedStateHandle["searchQuery"]
        set(value) {
            savedStateHandle["searchQuery"] = value
        }

    /**
     * The operator invoke lets a listener be called like a function, as in listener(range).
     */
    fun interface DateRangeSelectedListener {
        operator fun invoke(dateRange: Pair<Long, Long>)
    }

    fun interface DateSelectedListener {
        operator fun invoke(date: Long)
    }

    /**
     * id is the value sent to repo requests; OWN also sends extended category results to the Own
     * keys.
     */
    enum class CallType(val id: Int) {
        All(1),
        OWN(0)
    }
}
