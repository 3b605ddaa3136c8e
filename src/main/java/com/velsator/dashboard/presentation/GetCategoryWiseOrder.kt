/*
 * Fetches category-wise orders for one call type and stores them in saved state under a key chosen
 * by that type. It clears the key, queries the repository, emits the raw result on resultState
 * with tag 1, stores the outcome, and then clears refreshing.
 */
package com.velsator.dashboard.presentation

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.loge
import com.velsator.core.utils.toDateServer
import com.velsator.dashboard.domain.model.CategoryOrder
import com.velsator.dashboard.presentation.DashboardViewModel.CallType

internal suspend fun DashboardViewModel.loadCategoryWiseOrder(type: CallType) {
    // Setting the key to null first means readers see null rather than the previous period's data
    // while the request runs.
    if (type == CallType.OWN) {
        savedStateHandle.set<CategoryOrder>("categoryWiseOrderOwn", null)
    } else {
        savedStateHandle.set<CategoryOrder>("categoryWiseOrder", null)
    }
    // OWN uses selectedDate for both bounds, a single day; other types query from dateRange.first
    // to dateRange.second.
    val result = repo.getCategoryWiseOrder(
        startDate = (if (type == CallType.OWN)
            selectedDate
        else
            dateRange.first).toDateServer(),
        endDate = (if (type == CallType.OWN)
            selectedDate
        else
            dateRange.second).toDateServer(),
        type = type.id,
        userBasicInfo = userBasicInfo
    )
    resultState.emit(Pair(result, 1))
    if (type == CallType.OWN) {
        if (result is RequestState.Success) {
            savedStateHandle["categoryWiseOrderOwn"] = result.data
        } else {
            // On failure, an empty CategoryOrder is stored, so the key is never left null after
            // the call.
            savedStateHandle["categoryWiseOrderOwn"] = CategoryOrder()
        }
    } else {
        if (result is RequestState.Success) {
            loge("categoryWiseOrder: success", "categoryWiseOrder")
            loge("categoryWiseOrder: result.data: ${result.data.dateRangeData.size}", "categoryWiseOrder")
            savedStateHandle["categoryWiseOrder"] = result.data
        } else {
            savedStateHandle["categoryWiseOrder"] = CategoryOrder()
        }
    }
    setRefreshing(false)
}
