/*
 * Drives the work-note screens. Each fetch method launches a coroutine in viewModelScope, sets its
 * state flow to Loading, awaits an ApiService call, then stores the returned RequestState, or an
 * Error built from the exception message. The string set by setAssignedToMe acts as a mode switch:
 * when it equals "AssignedToMe", the date range and selected date are read from and written to the
 * Undelivered keys of the SavedStateHandle, and otherwise to the Delivered keys. Set the mode
 * before reading or writing dates and before fetching reports or comments. Selected users are kept
 * both in a state flow and in preferences under a per-day key.
 */
package com.velsator.work_note.viewModel

import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.getUser
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.getTodayDateFormatted
import com.velsator.core.utils.loge
import com.velsator.core.utils.makePhoneCallOrWhatsApp
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toJson
import com.velsator.core.utils.datastore.getPref
import com.velsator.work_note.common.network.ApiService
import com.velsator.work_note.model.AroundUserResponseDto
import com.velsator.work_note.model.NoteCommentDto
import com.velsator.work_note.model.WorkNoteReport
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WorkNoteViewModel @Inject constructor(
    private val apiService: ApiService,
    @ApplicationContext private val context: Context,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Each of the three request flows starts in Loading, so a collector sees Loading before the
     * first fetch completes.
     */
    private val _aroundUsers =
        MutableStateFlow<RequestState<AroundUserResponseDto>>(RequestState.Loading)
    private val _workNoteReports =
        MutableStateFlow<RequestState<WorkNoteReport>>(RequestState.Loading)
    private val _noteComments =
        MutableStateFlow<RequestState<NoteCommentDto>>(RequestState.Loading)


    //============================For FindUser Api Calling============================//

    fun fetchUsers(
        lat: Double,
        lon: Double,
        roleId: Int? = 0,
        districtCode: String? = null,
        thanaCode: String? = null,
        wardCode: String? = null,
        searchQuery: String,
        userType: String
    ) {
        loge("fetchNoteTypes", "WorkNoteFragment")
        viewModelScope.launch {
            // Resetting to Loading on every call lets a new search replace any earlier result or
            // error.
            _aroundUsers.value = RequestState.Loading
            try {
                // A null roleId is sent as 0, the same value as the default.
                val result = apiService.getUsers(
                    lat = lat,
                    lon = lon,
                    roleId = roleId ?: 0,
                    districtCode = districtCode,
                    thanaCode = thanaCode,
                    wardCode = wardCode,
                    searchQuery = searchQuery,
                    userType = userType
                )
                _aroundUsers.value = result
            } catch (e: Exception) {
                // Exceptions never escape the coroutine, and a null message becomes "Unknown
                // Error".
                _aroundUsers.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }


    //============================For Work_Report Api Calling============================//

    fun fetchWorkReport(empId: Int, countryId: Int) {
        viewModelScope.launch {
            _workNoteReports.value = RequestState.Loading  // মানে হলো লোডিং হচ্ছে

            try {
                // Location is fetched first, so a failure there lands in the catch block and the
                // report request is never sent.
                val latLon = getCurrentLocationSuspend(context)

                // getDateRange is read at call time, so the range depends on whichever mode is set
                // right now. dateWise carries the mode string itself, which is empty until
                // setAssignedToMe is called.
                val result = apiService.getWorkNoteReport(
                    empId = empId,
                    countryId = countryId,
                    dateRangeStartDate = getDateRange().first.toDateServer(),
                    dateRangeEndDate = getDateRange().second.toDateServer(),
                    dateWise = isAssignedToMe(),
                    latitude = latLon?.first!!,
                    longitude = latLon.second
                )
                _workNoteReports.value = result

            } catch (e: Exception) {

                Log.e("fetchWorkReport", "fetchWorkReport: ${e.localizedMessage}")
                _workNoteReports.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }



    //============================For Note_Comments Api Calling============================//

    fun fetchNoteComments(noteId: Int?) {
        viewModelScope.launch {
            _noteComments.value = RequestState.Loading
            try {
                // A null noteId is sent as 0, and empId is always 0. The date range follows the
                // current mode, as in fetchWorkReport.
                val result = apiService.getNoteComments( noteId = noteId ?: 0,
                    empId = 0,
                    dateRangeStartDate = getDateRange().first.toDateServer(),
                    dateRangeEndDate = getDateRange().second.toDateServer())
                _noteComments.value = result
            } catch (e: Exception) {
                _noteComments.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /**
     * Every date getter and setter compares this against "AssignedToMe". Any other value,
     * including the initial empty string, selects the Delivered keys.
     */
    private var isAssignedToMe: String = ""

    fun isAssignedToMe(): String {
        return isAssignedToMe
    }

    fun setAssignedToMe(isAssignedToMe: String) {
        this.isAssignedToMe = isAssignedToMe
    }


    // Date range handling
    fun getDateRange(): Pair<Long, Long> {
        return if (isAssignedToMe == "AssignedToMe") {
            // A stored pair survives process recreation through SavedStateHandle. When nothing is
            // stored, the default is returned but not written back.
            savedStateHandle["dateRangeUndelivered"] ?: getDefaultDateRange()
        } else {
            savedStateHandle["dateRangeDelivered"] ?: getDefaultDateRange()
        }
    }

    /**
     * This overload takes a pair and stores the range under the current mode's key. Unlike the
     * Boolean overload below, it leaves isDateRange untouched.
     */
    fun setDateRange(dateRange: Pair<Long, Long>) {
        if (isAssignedToMe == "AssignedToMe") {
            savedStateHandle["dateRangeUndelivered"] = dateRange
        } else {
            savedStateHandle["dateRangeDelivered"] = dateRange
        }
    }

    fun getSelectedDate(): Long {
        return if (isAssignedToMe == "AssignedToMe") {
            // With nothing saved, this falls back to getDefaultSelectedDate, which differs by
            // mode.
            savedStateHandle["selectedDateUndelivered"] ?: getDefaultSelectedDate()
        } else {
            savedStateHandle["selectedDateDelivered"] ?: getDefaultSelectedDate()
        }
    }

    fun setSelectedDate(date: Long) {
        if (isAssignedToMe == "AssignedToMe") {
            savedStateHandle["selectedDateUndelivered"] = date
        } else {
            savedStateHandle["selectedDateDelivered"] = date
        }
    }

    var dateRangeSelectedListener: DateRangeSelectedListener? = null
    var dateSelectedListener: DateSelectedListener? = null

    /**
     * Records whether the picker works on a range or a single date. Both listener setters below
     * change it as a side effect, so the listener set last decides the mode.
     */
    private var isDateRange: Boolean = false
    fun isDateRange(): Boolean {
        return isDateRange
    }

    fun setDateRange(isDateRange: Boolean) {
        this.isDateRange = isDateRange
    }

    /**
     * Defaults to a no-op, so callers can invoke it before any handler is set.
     */
    private var dateRangeOnClick: (View) -> Unit = {}

    fun getDateRangeOnClick(): (View) -> Unit {
        return dateRangeOnClick
    }

    fun setDateRangeOnClick(dateRangeOnClick: (View) -> Unit) {
        this.dateRangeOnClick = dateRangeOnClick
    }


    /**
     * These operator invoke interfaces let a listener instance be called directly with the chosen
     * range or date.
     */
    interface DateRangeSelectedListener {
        operator fun invoke(dateRange: Pair<Long, Long>)
    }

    interface DateSelectedListener {
        operator fun invoke(date: Long)
    }

    fun setOnDateRangeSelectedListener(listener: DateRangeSelectedListener) {
        isDateRange = true
        this.dateRangeSelectedListener = listener
    }

    fun setOnDateSelectedListener(listener: DateSelectedListener) {
        isDateRange = false
        this.dateSelectedListener = listener
    }

    /**
     * Both modes yield the same pair, with start and end equal to the current time in
     * milliseconds.
     */
    private fun getDefaultDateRange(): Pair<Long, Long> {
        val today = System.currentTimeMillis()
        return if (isAssignedToMe == "AssignedToMe") {
            Pair(today, today)
        } else {
            Pair(today, today)
        }
    }

    private fun getDefaultSelectedDate(): Long {
        val today = System.currentTimeMillis()
        // In AssignedToMe mode the default is 15 days earlier: 15*24*60*60*1000 = 1,296,000,000
        // ms. That product still fits in Int before it is subtracted from the Long.
        return if (isAssignedToMe == "AssignedToMe") today - (15 * 24 * 60 * 60 * 1000) else today
    }

    //==============For Common Phone Call Or WhatsApp Call Making Function==============//
    fun makePhoneCallOrWhatsappCall(context: Context, number: String) {
        // Uses the countryId of the user returned by getUser. The context is the caller's, not the
        // injected application context.
        makePhoneCallOrWhatsApp(context, number, getUser().countryId)
    }

    //===========================For User Selection============================//
    private val _selectedUserFlow = MutableStateFlow<List<AroundUserResponseDto.Data>>(emptyList())
    /**
     * getSelectedUserFlow hands out this read-only view, so callers cannot replace the list
     * directly.
     */
    private val selectedUserFlow: StateFlow<List<AroundUserResponseDto.Data>> =
        _selectedUserFlow.asStateFlow()

    fun getSelectedUserFlow(): StateFlow<List<AroundUserResponseDto.Data>> {
        return selectedUserFlow
    }

    fun saveSelectedUser(list: List<AroundUserResponseDto.Data>) {
        loge(list, "saveSelectedUser")
        val pref = getPref()
        // The key is "note" plus today's formatted date, so each day has its own entry and a
        // second save on the same day overwrites the first.
        val currentDate = getTodayDateFormatted()
        val saveUser = list.toJson()
        pref.editor.putString("note$currentDate", saveUser)
        pref.editor.apply()
        // The flow is updated only after the preference write is requested, so collectors receive
        // the same list that was just serialized.
        _selectedUserFlow.value = list
    }

}
