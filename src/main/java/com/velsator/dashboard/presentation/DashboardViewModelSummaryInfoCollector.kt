/*
 * Flow collector that stores successful dashboard summary results in the view model's
 * savedStateHandle under a key chosen by the runtime type of their data, then re-emits them on
 * resultState.
 */
package com.velsator.dashboard.presentation

import com.velsator.core.domain.RequestState
import com.velsator.dashboard.domain.model.SummaryInfo
import com.velsator.dashboard.domain.model.SummaryInfoExtended
import com.velsator.dashboard.domain.model.UserCoverageInfo
import kotlinx.coroutines.flow.FlowCollector

class DashboardViewModelSummaryInfoCollector<T>(
    private val viewModel: DashboardViewModel,
): FlowCollector<RequestState<*>>{
    override suspend fun emit(value: RequestState<*>) {
        if (value is RequestState.Success<*>){
            // Data of any other type is not stored, but the success is still forwarded below.
            when(value.data){
                is SummaryInfo -> {
                    viewModel.savedStateHandle["summaryInfo"] = value.data
                }
                is SummaryInfoExtended -> {
                    viewModel.savedStateHandle["summaryInfoExtended"] = value.data
                }
                is UserCoverageInfo -> {
                    viewModel.savedStateHandle["userCoverageInfo"] = value.data
                }
            }
            viewModel.resultState.emit(Pair(value as RequestState<Any>, 4))
        }
        // This runs for every value, so a non-success state also ends refreshing.
        viewModel.setRefreshing(false)
    }
}
