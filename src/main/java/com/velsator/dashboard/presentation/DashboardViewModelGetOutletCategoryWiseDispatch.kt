/*
 * Loads outlet category wise dispatch data for dateRange and keeps OWN and other results under
 * separate savedStateHandle keys. The key is nulled and the repository result is emitted on
 * resultState. The key is then set to the data or, for any non-success result, to an empty
 * OutletCategoryWiseDispatch, and refreshing is turned off at the end.
 */
package com.velsator.dashboard.presentation

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.log
import com.velsator.dashboard.presentation.DashboardViewModel.CallType

internal suspend fun DashboardViewModel.loadOutletCategoryWiseDispatch(type: CallType) {
    if (type == CallType.OWN) {
        savedStateHandle["outletCategoryWiseDispatchOwn"] = null
    } else {
        savedStateHandle["outletCategoryWiseDispatch"] = null
    }
    log("Emitting loading state for OutletCategoryWiseDispatch before", "DashboardViewModel")
    log("Emitted loading state for OutletCategoryWiseDispatch after", "DashboardViewModel")

    val result = repo.getOutletCategoryWiseDispatch(
        startDate = dateRange.first.toDateServer(),
        endDate = dateRange.second.toDateServer(),
        userBasicInfo = userBasicInfo,
        type = type.id
    )
    resultState.emit(Pair(result, 13))
    // Unlike the ND report, every non-success state here ends with an empty object instead of
    // null, not only errors.
    if (result is RequestState.Success) {
        if (type == CallType.OWN) {
            savedStateHandle["outletCategoryWiseDispatchOwn"] = result.data
        } else {
            savedStateHandle["outletCategoryWiseDispatch"] = result.data
        }
    } else {
        if (type == CallType.OWN) {
            savedStateHandle["outletCategoryWiseDispatchOwn"] = com.velsator.dashboard.domain.model.OutletCategoryWiseDispatch()
        } else {
            savedStateHandle["outletCategoryWiseDispatch"] = com.velsator.dashboard.domain.model.OutletCategoryWiseDispatch()
        }
    }
    setRefreshing(false)
}
