/*
 * Collects manager note results into the view model's backing state, each emission replacing the
 * last; onManagerActivitiesFailure covers thrown errors.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult
import com.velsator.search.data.ManagerNote

import kotlinx.coroutines.flow.FlowCollector

internal class ManagerActivitiesCollector(
    private val viewModel: AroundMeViewModel
) : FlowCollector<ApiResult<ManagerNote>> {
    override suspend fun emit(value: ApiResult<ManagerNote>) {
        viewModel._managerActivities.value = value
    }
}
