/*
 * Fetches dashboard info for one call type into a per-type saved-state key. It clears the key,
 * queries the repository, emits the result on resultState with tag 0, and stores the data or an
 * empty DashboardInfo.
 */
package com.velsator.dashboard.presentation

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.loge
import com.velsator.core.utils.toDateServer
import com.velsator.dashboard.domain.model.DashboardInfo
import com.velsator.dashboard.presentation.DashboardViewModel.CallType

internal suspend fun DashboardViewModel.loadDashboardInfo(type: CallType) {
    if (type == CallType.OWN) {
        savedStateHandle.set<DashboardInfo>("dashboardInfoOwn", null)
    } else {
        savedStateHandle.set<DashboardInfo>("dashboardInfo", null)
    }
    // OWN sends selectedDate as both bounds; other types send dateRange.first and
    // dateRange.second, followed by userBasicInfo and the channel id.
    val result = repo.getDashboardInfo(
        (if (type == CallType.OWN)
            selectedDate
        else
            dateRange.first).toDateServer(),
        (if (type == CallType.OWN)
            selectedDate
        else
            dateRange.second).toDateServer(),
        userBasicInfo,
        type.id
    )
    resultState.emit(Pair(result, 0))
    if (result is RequestState.Success) {
        if (type == CallType.OWN) {
            savedStateHandle["dashboardInfoOwn"] = result.data
        } else {
            savedStateHandle["dashboardInfo"] = result.data
        }
    } else {
        // An Error result has its error detail logged as well, while every non-success result is
        // logged whole on the next line.
        if (result is RequestState.Error) {
            loge("dashboardInfo: error specific: ${result.error}", "dashboardInfo")
        }
        loge("dashboardInfo: error: $result", "dashboardInfo")
        if (type == CallType.OWN) {
            // An empty DashboardInfo replaces null, so the key has a value once the call ends.
            savedStateHandle["dashboardInfoOwn"] = DashboardInfo()
        } else {
            savedStateHandle["dashboardInfo"] = DashboardInfo()
        }
    }
    // This is reset only after the key is written, whether the request succeeded or failed.
    setRefreshing(false)
}
