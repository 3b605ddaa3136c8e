/*
 * Loads the ND report for the current dateRange and stores it under ndReportMyOwn for the OWN type
 * or ndReport for any other type. The key is cleared before the call, the raw result goes to
 * resultState, and on success the data is stored.
 */
package com.velsator.dashboard.presentation

import android.util.Log
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toDateServer
import com.velsator.dashboard.presentation.DashboardViewModel.CallType

internal suspend fun DashboardViewModel.loadNDReport(type: CallType) {
    if (type == CallType.OWN) {
        savedStateHandle["ndReportMyOwn"] = null
    } else {
        savedStateHandle["ndReport"] = null
    }
    val data = repo.getNDReport(
        startDate = dateRange.first.toDateServer(),
        endDate = dateRange.second.toDateServer(),
        userBasicInfo = userBasicInfo,
        type = type.id,
    )
    resultState.emit(Pair(data, 12))
    if (data is RequestState.Success) {
        if (type == CallType.OWN) {
            savedStateHandle["ndReportMyOwn"] = data.data
        } else {
            savedStateHandle["ndReport"] = data.data
        }
    } else if (data is RequestState.Error) {
        Log.e("DashboardViewModel", "getNDReport error: ${data.error}")
        if (type == CallType.OWN) {
            savedStateHandle["ndReportMyOwn"] = com.velsator.dashboard.domain.model.NDReport()
        } else {
            savedStateHandle["ndReport"] = com.velsator.dashboard.domain.model.NDReport()
        }
    }
    setRefreshing(false)
}
