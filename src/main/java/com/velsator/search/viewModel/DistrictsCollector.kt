/*
 * Collects district list results into the view model's backing state, each emission replacing the
 * last; onDistrictsFailure covers thrown errors.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult
import com.velsator.search.data.District

import kotlinx.coroutines.flow.FlowCollector

internal class DistrictsCollector(
    private val viewModel: AroundMeViewModel
) : FlowCollector<ApiResult<List<District>>> {
    override suspend fun emit(value: ApiResult<List<District>>) {
        viewModel._districts.value = value
    }
}
