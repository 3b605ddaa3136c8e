/*
 * Fetches the journey plan deviation for either the OWN scope or the wider scope, and keeps one
 * savedStateHandle key for each scope. The key is cleared first and the repository result is
 * pushed to resultState. The key is then refilled on success or set back to null, and refreshing
 * is switched off last.
 */
package com.velsator.dashboard.presentation

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toDateServer
import com.velsator.dashboard.presentation.DashboardViewModel.CallType

internal suspend fun DashboardViewModel.loadJourneyPlanDeviation(type: CallType) {
    if (type == CallType.OWN){
        savedStateHandle["journeyPlanDeviationOwn"] = null
    }else{
        savedStateHandle["journeyPlanDeviation"] = null
    }
    val data = repo.getJourneyPlanDeviation(
        startDate = if (type == CallType.OWN){
            this.selectedDate.toDateServer()
        }else{
            this.dateRange.first.toDateServer()
        },
        endDate = if (type == CallType.OWN){
            this.selectedDate.toDateServer()
        }else{
            this.dateRange.second.toDateServer()
        },
        type = type.id,
        userBasicInfo = this.userBasicInfo
    )
    resultState.emit(Pair(data, 10))
    if (type == CallType.OWN){
        if (data is RequestState.Success){
            savedStateHandle["journeyPlanDeviationOwn"] = data.data
        }else{
            savedStateHandle["journeyPlanDeviationOwn"] = null
        }
    }else{
        if (data is RequestState.Success){
            savedStateHandle["journeyPlanDeviation"] = data.data
        }else{
            savedStateHandle["journeyPlanDeviation"] = null
        }
    }
    setRefreshing(false)
}
